/*
 * Opens test details for a tapped test on the all-symptoms screen. The test at the click position
 * becomes the repository's selected item and is passed to selectSymptom. The tapped view is then
 * handed to openTestDetails as the shared element.
 */
package app.home.callbacks;

import android.view.View;

import app.home.listener.HomeView;
import app.home.listener.OnCategoryClickListener;
import app.home.listener.OnCategoryClickListener.CategoryClick;
import app.home.model.SymptomTestModel;

import com.fenmelia.drmind.home.view.SymptomAllFragment;
import com.fenmelia.drmind.model.BaseViewModel;

import java.util.Objects;

public final class SymptomAllImageClickListener implements OnCategoryClickListener {
    public final SymptomAllFragment fragment;

    @Override
    public final void onCategoryClick(CategoryClick categoryClick) {
        SymptomAllFragment symptomAllFragment = this.fragment;
        Objects.requireNonNull(symptomAllFragment);
        int i = categoryClick.position;
        BaseViewModel baseViewModel = symptomAllFragment.viewModel;
        // The position indexes testSymptoms, a list separate from symptomModels used by
        // SymptomAllClickListener.
        SymptomTestModel symptomTestModel = symptomAllFragment.testSymptoms.get(i);
        baseViewModel.repository.selectedItem = symptomTestModel;
        symptomAllFragment.viewModel.selectSymptom(symptomAllFragment.testSymptoms.get(i));
        HomeView homeViewListener = symptomAllFragment.listener;
        View view = categoryClick.view;
        // The tapped view's own transition name is passed, so each item carries whatever name its
        // view was given.
        homeViewListener.openTestDetails(view, view.getTransitionName(), symptomAllFragment);
    }

    public SymptomAllImageClickListener(SymptomAllFragment symptomAllFragment) {
        this.fragment = symptomAllFragment;
    }
}
