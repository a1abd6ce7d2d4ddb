package app.home.callbacks;

import com.fenmelia.drmind.home.model.SymptomModel;
import com.fenmelia.drmind.home.view.HomeFragment;
import com.fenmelia.drmind.model.BaseViewModel;

import app.home.listener.OnCategoryClickListener;
import timber.log.Timber;

/**
 * Stores the clicked category as the repository's selectedSymptom, closes search and opens the
 * category's tests. position must be within symptomList, or get throws IndexOutOfBoundsException.
 */
public final class HomeCategoryClickListener
        implements OnCategoryClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onCategoryClick(OnCategoryClickListener.CategoryClick categoryClick) {
        int position = categoryClick.position;
        BaseViewModel viewModel = fragment.viewModel;
        SymptomModel model = fragment.categorySymptoms.get(position);
        viewModel.repository.selectedSymptom = model;
        fragment.closeSearch();
        fragment.listener.updateSelection();
        Timber.i("onClickCategory SymptomAdapter  %s", position);
    }

    public HomeCategoryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
