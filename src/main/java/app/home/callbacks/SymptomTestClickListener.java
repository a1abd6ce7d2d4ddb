/*
 * Handles a tap on a popular test: it stores the test as the repository's selected item and as the
 * view model's selected symptom, closes search, then opens the test details.
 */
package app.home.callbacks;

import com.fenmelia.drmind.home.view.HomeFragment;
import com.fenmelia.drmind.model.BaseViewModel;

import app.home.listener.OnCategoryClickListener;
import app.home.model.SymptomTestModel;
import timber.log.Timber;

public final class SymptomTestClickListener
        implements OnCategoryClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onCategoryClick(OnCategoryClickListener.CategoryClick categoryClick) {
        int position = categoryClick.position;
        BaseViewModel viewModel = fragment.viewModel;
        // position must index popularTests, or get throws IndexOutOfBoundsException.
        SymptomTestModel model = fragment.popularTests.get(position);
        viewModel.repository.selectedItem = model;
        fragment.viewModel.selectSymptom(fragment.popularTests.get(position));
        fragment.closeSearch();
        // The tapped view and the "symptomTestImage" string are passed on together with the
        // fragment.
        fragment.listener.openTestDetails(categoryClick.view, "symptomTestImage", fragment);
        Timber.i("onClickCategory SymptomTestAdapter  %s", position);
    }

    public SymptomTestClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
