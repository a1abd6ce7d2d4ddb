/*
 * Handles a tap on a search suggestion. When symptoms are loaded and the suggestion exists, it
 * selects that test by id, resets the motion layout, opens test details without a shared element
 * and clears the search text.
 */
package app.home.callbacks;

import android.view.View;
import android.widget.AdapterView;

import app.ui.AppUiHelper;
import timber.log.Timber;

import com.fenmelia.drmind.home.view.HomeFragment;

public final class SymptomSearchItemClickListener implements AdapterView.OnItemClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        HomeFragment homeFragment = this.fragment;
        // Both checks must pass: symptoms are loaded and the suggestion at this position is not
        // null.
        if (homeFragment.categorySymptoms.size() > 0 && homeFragment.searchSuggestions.get(i) != null) {
            Timber.d("searchSymptom CLick%s", homeFragment.searchSuggestions.get(i).toString());
            homeFragment.viewModel.selectSymptomById(homeFragment.searchSuggestions.get(i).getSymptomTestId());
            homeFragment.resetMotionLayout();
            homeFragment.listener.openTestDetails(null, null, null);
            homeFragment.searchSymptom.setText("");
        }
        // The keyboard is hidden on every tap, including ones that fail the checks.
        AppUiHelper.hideKeyboard(homeFragment.getActivity());
    }

    public SymptomSearchItemClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
