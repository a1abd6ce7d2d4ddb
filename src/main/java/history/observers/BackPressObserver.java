/*
 * Reacts to back-stack events while the history details fragment exists. When a back press is
 * reported, the fragment is attached and the current fragment is the details screen, it restores
 * the status bar colour according to the preferences version. Every back press that passes the
 * attachment check also clears the ad result held by the view model.
 */
package history.observers;

import androidx.lifecycle.Observer;

import app.model.BackStackModel;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.history.view.HistoryDetailsFragment;
import app.ui.AppUiHelper;
import timber.log.Timber;

public final class BackPressObserver implements Observer {
    public final HistoryDetailsFragment historyDetailsFragment;

    public BackPressObserver(HistoryDetailsFragment historyDetailsFragment) {
        this.historyDetailsFragment = historyDetailsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HistoryDetailsFragment historyDetailsFragment = this.historyDetailsFragment;
        BackStackModel backStackModel = (BackStackModel) obj;
        // Logs the back-stack model together with the fragment's attachment state.
        StringBuilder sb = new StringBuilder();
        sb.append(backStackModel.toString());
        sb.append("isAdded");
        sb.append(historyDetailsFragment.isAdded());
        Timber.i("getBackPressCall %s ", sb.toString());
        // This acts only when isBackStackCalled and isAdded() are both true.
        if (backStackModel.isBackStackCalled && historyDetailsFragment.isAdded()) {
            String str = backStackModel.currentFragmentName;
            Timber.i("backPress %s", str);
            // A null current fragment name skips the colour change but not the ad reset below.
            if (str != null && str.equals("HISTORY_DETAILS_FRAGMENT")) {
                // Version 1 gets the fixed top-view colour, and any other version resets the
                // status bar to its default.
                if (historyDetailsFragment.historyViewModel.getPreferencesVersion() == 1) {
                    AppUiHelper.setStatusBarColor(historyDetailsFragment.getResources().getColor(R.color.doctor_home_top_view), historyDetailsFragment.getActivity());
                } else {
                    AppUiHelper.resetStatusBarColor(historyDetailsFragment.getActivity());
                }
            }
            // Runs for every reported back press while attached, even when another fragment is
            // current.
            historyDetailsFragment.historyViewModel.setAdsResult(null, null, null, false);
        }
    }
}
