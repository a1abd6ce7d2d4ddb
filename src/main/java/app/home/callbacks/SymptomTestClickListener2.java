/*
 * Routes a test tap on the symptom test screen by mode. In doctor mode it stores the test in the
 * doctor view model's repository and navigates to test details. Otherwise it stores the test in
 * the home view model's repository and opens details through the listener, with the tapped view as
 * the shared element.
 */
package app.home.callbacks;

import androidx.navigation.fragment.NavHostFragment;

import app.home.listener.OnCategoryClickListener;
import app.home.listener.OnCategoryClickListener.CategoryClick;
import app.home.model.SymptomTestModel;
import timber.log.Timber;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.home.view.SymptomTestFragment;
import com.fenmelia.drmind.model.BaseViewModel;

import java.util.Objects;

public final class SymptomTestClickListener2 implements OnCategoryClickListener {
    public final SymptomTestFragment fragment;

    @Override
    public final void onCategoryClick(CategoryClick categoryClick) {
        SymptomTestFragment symptomTestFragment = this.fragment;
        Objects.requireNonNull(symptomTestFragment);
        int i = categoryClick.position;
        // isDoctorMode picks both the view model that receives the selection and the way the
        // details screen is opened.
        if (symptomTestFragment.isDoctorMode) {
            BaseViewModel baseViewModel = symptomTestFragment.doctorViewModel;
            SymptomTestModel symptomTestModel = symptomTestFragment.symptomItems.get(i);
            baseViewModel.repository.selectedItem = symptomTestModel;
            // Navigation passes no arguments or options, so the selected test reaches the details
            // screen only through the repository.
            NavHostFragment.findNavController(symptomTestFragment).navigate(R.id.action_symptomTestFragment2_to_testDetailsFragment2, null, null);
        } else {
            BaseViewModel baseViewModel2 = symptomTestFragment.homeViewModel;
            SymptomTestModel symptomTestModel2 = symptomTestFragment.symptomItems.get(i);
            baseViewModel2.repository.selectedItem = symptomTestModel2;
            // The fixed transition name "symptomTestImage" matches the one HomeStateObserver uses
            // when it opens details from a deep link.
            symptomTestFragment.listener.openTestDetails(categoryClick.view, "symptomTestImage", symptomTestFragment);
        }
        // The position is logged after navigation in both branches.
        Timber.d("onClickCategory SymptomTestAdapter%s", i);
    }

    public SymptomTestClickListener2(SymptomTestFragment symptomTestFragment) {
        this.fragment = symptomTestFragment;
    }
}
