/*
 * When the observed Boolean is true, calls MainActivity.signOut(false) and then sets the
 * repository's force-logout flag back to false. False does nothing, and null throws from
 * requireNonNull.
 */
package app.home;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class LoadingObserver implements Observer<Boolean> {
    public final MainActivity activity;

    @Override
    public final void onChanged(Boolean it) {
        MainActivity activity = this.activity;
        Objects.requireNonNull(it);
        if (it) {

            activity.signOut(false);

            activity.viewModel.repository.setForceLogout(false);
        }
    }

    public LoadingObserver(MainActivity activity) {
        this.activity = activity;
    }
}
