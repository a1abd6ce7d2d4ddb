/*
 * Reacts to back-stack changes for the home fragment. When a back press lands on the home screen
 * while the fragment is attached, it restores the default status bar colour, hides search and
 * clears the ad result state in the view model.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import app.model.BackStackModel;
import app.ui.AppUiHelper;
import timber.log.Timber;

import com.fenmelia.drmind.home.view.HomeFragment;

import java.util.Objects;

public final class BackPressObserver implements Observer {
    public final HomeFragment homeFragment;

    @Override
    public final void onChanged(Object obj) {
        HomeFragment homeFragment2 = this.homeFragment;
        // The observed value must be a BackStackModel, or the cast throws ClassCastException.
        BackStackModel backStackModel = (BackStackModel) obj;
        Objects.requireNonNull(homeFragment2);
        Timber.d("getBackPressCall %s ", backStackModel.toString() + "isAdded" + homeFragment2.isAdded());
        // The reset runs only when all three hold: back stack called, fragment.isAdded() true, and the
        // name exactly "HOME_FRAGMENT".
        if (backStackModel.isBackStackCalled && homeFragment2.isAdded() && backStackModel.currentFragmentName.equals("HOME_FRAGMENT")) {
            AppUiHelper.setDefaultStatusBarColor(homeFragment2.getActivity());
            homeFragment2.listener.setSearchVisible(false);
            // Passing nulls and false to setAdsResult clears the stored ad result when the user
            // returns home.
            homeFragment2.viewModel.setAdsResult(null, null, null, false);
        }
    }

    public BackPressObserver(HomeFragment homeFragment2) {
        this.homeFragment = homeFragment2;
    }
}
