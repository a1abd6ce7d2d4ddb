/*
 * Handles a click on a symptom category in DocSymptomCategoryFragment. The clicked entry of
 * symptomList becomes selectedSymptom in both the fragment's repository and the DoctorTakeTest's
 * repository. Navigation to the symptom test screen then runs from DoctorTakeTest's nav
 * controller.
 */
package app.doctor.callbacks;

import timber.log.Timber;

import androidx.navigation.fragment.NavHostFragment;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.views.DocSymptomCategoryFragment;
import com.fenmelia.drmind.doctor.views.DoctorTakeTest;

import app.home.listener.OnCategoryClickListener;

public final class SymptomCategoryClickListener implements OnCategoryClickListener {
    private final DocSymptomCategoryFragment fragment;

    public SymptomCategoryClickListener(DocSymptomCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCategoryClick(OnCategoryClickListener.CategoryClick event) {
        int position = event.position;
        Timber.i("onClickCategory SymptomAdapter%s", position);
        fragment.homeViewModel.repository.selectedSymptom = this.fragment.symptomList.get(position);
        // The fragment's listener must be a DoctorTakeTest, or this cast throws; the position must
        // be a valid index into symptomList.
        DoctorTakeTest test = (DoctorTakeTest) this.fragment.listener;
        test.homeViewModel.repository.selectedSymptom = fragment.symptomList.get(position);
        NavHostFragment.findNavController(test).navigate(R.id.action_doctorTakeTest_to_symptomTestFragment2, null, null);
    }
}
