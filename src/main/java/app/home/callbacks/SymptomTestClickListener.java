package app.home.callbacks;

import com.fenmelia.drmind.home.view.HomeFragment;
import com.fenmelia.drmind.model.BaseViewModel;

import app.home.listener.OnCategoryClickListener;
import app.home.model.SymptomTestModel;

/**
 * Selects the clicked test both in the repository and through the view model, then opens details
 * from the clicked view.
 */
public final class SymptomTestClickListener
        implements OnCategoryClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onCategoryClick(OnCategoryClickListener.CategoryClick categoryClick) {
        int position = categoryClick.position;
        BaseViewModel viewModel = fragment.homeViewModel;
        // position must be a valid index into symptomTestList, or get throws
        // IndexOutOfBoundsException.
        SymptomTestModel model = fragment.symptomTestList.get(position);
        viewModel.repository.selectedSymptomTest = model;
        fragment.homeViewModel.setSelectedSymptomTest(fragment.symptomTestList.get(position));
        fragment.closeSearch();
        fragment.homeView.openTestDetails(categoryClick.view, "symptomTestImage", fragment);
        n.a.a.c("onClickCategory SymptomTestAdapter  %s", position);
    }

    public SymptomTestClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
