/*
 * When the observed Boolean is true, calls LogoutActivity.logout(false, "") and then sets the
 * repository's force-logout flag back to false. False does nothing, and null throws.
 */
package app.home;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class StatusObserver implements Observer<Boolean> {
    public final LogoutActivity activity;

    @Override
    public final void onChanged(Boolean it) {
        LogoutActivity activity = this.activity;
        Objects.requireNonNull(it);

        if (it) {
            activity.logout(false, "");
            activity.viewModel.repository.setForceLogout(false);
        }
    }

    public StatusObserver(LogoutActivity activity) {
        this.activity = activity;
    }
}
