package history.observers;

import androidx.lifecycle.Observer;

import app.model.BackStackModel;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.history.view.HistoryDetailsFragment;
import app.ui.AppUiHelper;

/**
 * Restores the status bar color when the back stack reports the history details screen.
 */
public final class BackPressObserver implements Observer {
    public final HistoryDetailsFragment historyDetailsFragment;

    public BackPressObserver(HistoryDetailsFragment historyDetailsFragment) {
        this.historyDetailsFragment = historyDetailsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HistoryDetailsFragment historyDetailsFragment = this.historyDetailsFragment;
        BackStackModel backStackModel = (BackStackModel) obj;
        StringBuilder sb = new StringBuilder();
        sb.append(backStackModel.toString());
        sb.append("isAdded");
        sb.append(historyDetailsFragment.d0());
        n.a.a.c("getBackPressCall %s ", sb.toString());
        // This acts only when isBackStackCalled and d0() are both true.
        if (backStackModel.isBackStackCalled && historyDetailsFragment.d0()) {
            String str = backStackModel.currentFragmentName;
            n.a.a.c("backPress %s", str);
            if (str != null && str.equals("HISTORY_DETAILS_FRAGMENT")) {
                // Screen mode 1 gets the doctor_home_top_view color. Every other mode gets the
                // default color.
                if (historyDetailsFragment.historyViewModel.getScreenMode() == 1) {
                    AppUiHelper.setStatusBarColor(historyDetailsFragment.X().getColor(R.color.doctor_home_top_view), historyDetailsFragment.D());
                } else {
                    AppUiHelper.resetStatusBarColor(historyDetailsFragment.D());
                }
            }
            // Clears the stored back-stack event after handling, whatever fragment name was
            // reported, so a redelivered value is not acted on again.
            historyDetailsFragment.historyViewModel.updateBackStack(null, null, null, false);
        }
    }
}
