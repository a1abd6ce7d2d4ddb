package app.home.callbacks;

import androidx.lifecycle.Observer;

import app.model.BackStackModel;
import app.ui.AppUiHelper;
import app.util.LogHelper;

import com.fenmelia.drmind.home.view.HomeFragment;

import java.util.Objects;

public final class BackPressObserver implements Observer {
    public final HomeFragment homeFragment;

    @Override
    public final void onChanged(Object obj) {
        HomeFragment homeFragment2 = this.homeFragment;
        BackStackModel backStackModel = (BackStackModel) obj;
        Objects.requireNonNull(homeFragment2);
        LogHelper.debug("getBackPressCall %s ", backStackModel.toString() + "isAdded" + homeFragment2.d0());
        // The reset runs only when all three hold: back stack called, fragment.d0() true, and the
        // name exactly "HOME_FRAGMENT".
        if (backStackModel.isBackStackCalled && homeFragment2.d0() && backStackModel.currentFragmentName.equals("HOME_FRAGMENT")) {
            AppUiHelper.setDefaultStatusBarColor(homeFragment2.D());
            homeFragment2.listener.setSearchVisible(false);
            // Restores the default status bar, hides search, and clears the ads result.
            homeFragment2.viewModel.setAdsResult(null, null, null, false);
        }
    }

    public BackPressObserver(HomeFragment homeFragment2) {
        this.homeFragment = homeFragment2;
    }
}
