package app.home.callbacks;

import com.fenmelia.drmind.home.model.SymptomModel;
import com.fenmelia.drmind.home.view.HomeFragment;
import com.fenmelia.drmind.model.BaseViewModel;

import app.home.listener.OnCategoryClickListener;

/**
 * Stores the clicked category as the repository's selectedSymptom, then closes search and the
 * keyboard. position must be within symptomList, or get throws IndexOutOfBoundsException.
 */
public final class HomeCategoryClickListener
        implements OnCategoryClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onCategoryClick(OnCategoryClickListener.CategoryClick categoryClick) {
        int position = categoryClick.position;
        BaseViewModel viewModel = fragment.homeViewModel;
        SymptomModel model = fragment.symptomList.get(position);
        viewModel.repository.selectedSymptom = model;
        fragment.closeSearch();
        fragment.homeView.hideKeyboard();
        n.a.a.c("onClickCategory SymptomAdapter  %s", position);
    }

    public HomeCategoryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
