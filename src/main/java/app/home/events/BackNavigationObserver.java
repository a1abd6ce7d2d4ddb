/*
 * Watches back-stack changes and hides the home icon when the current fragment is named
 * "HOME_FRAGMENT". It logs every change that carries a fragment name.
 */
package app.home.events;

import androidx.lifecycle.Observer;

import com.fenmelia.drmind.home.HomeActivity;

import app.model.BackStackModel;
import timber.log.Timber;

public final class BackNavigationObserver implements Observer<BackStackModel> {

    public final HomeActivity activity;

    public BackNavigationObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(BackStackModel backStack) {
        if (backStack != null) {
            if (backStack.currentFragmentName != null) {
                // Only the home entry hides the icon; any other fragment leaves its visibility
                // unchanged here.
                if (backStack.currentFragmentName.equals("HOME_FRAGMENT")) {
                    activity.setHomeIconVisible(false);
                }
                Timber.i("back %s", backStack.toString());
            }
        }
    }

}
