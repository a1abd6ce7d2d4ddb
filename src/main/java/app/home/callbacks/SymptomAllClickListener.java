/*
 * Handles a category tap on the all-symptoms screen. It stores the tapped SymptomModel as the
 * repository's selected symptom, then asks the fragment's listener to refresh the selection.
 */
package app.home.callbacks;

import app.home.listener.OnCategoryClickListener;
import app.home.listener.OnCategoryClickListener.CategoryClick;
import timber.log.Timber;

import com.fenmelia.drmind.home.model.SymptomModel;
import com.fenmelia.drmind.home.view.SymptomAllFragment;
import com.fenmelia.drmind.model.BaseViewModel;

import java.util.Objects;

public final class SymptomAllClickListener implements OnCategoryClickListener {
    public final SymptomAllFragment fragment;

    @Override
    public final void onCategoryClick(CategoryClick categoryClick) {
        SymptomAllFragment symptomAllFragment = this.fragment;
        Objects.requireNonNull(symptomAllFragment);
        int i = categoryClick.position;
        Timber.d("onClickCategory SymptomAdapter%s", i);
        BaseViewModel baseViewModel = symptomAllFragment.viewModel;
        // The click position indexes symptomModels; an out-of-range position throws
        // IndexOutOfBoundsException.
        SymptomModel symptomModel = symptomAllFragment.symptomModels.get(i);
        // The selection is stored before updateSelection() is called.
        baseViewModel.repository.selectedSymptom = symptomModel;
        symptomAllFragment.listener.updateSelection();
    }

    public SymptomAllClickListener(SymptomAllFragment symptomAllFragment) {
        this.fragment = symptomAllFragment;
    }
}
