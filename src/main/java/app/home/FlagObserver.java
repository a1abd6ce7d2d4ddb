/*
 * Calls MainActivity.signOut(true) when the observed SignOutModel has logoutState true. A false
 * state does nothing, and a null value throws from requireNonNull.
 */
package app.home;

import androidx.lifecycle.Observer;

import java.util.Objects;

import app.model.SignOutModel;

public final class FlagObserver implements Observer<SignOutModel> {
    public final MainActivity activity;

    @Override
    public final void onChanged(SignOutModel it) {
        MainActivity activity = this.activity;
        Objects.requireNonNull(it);
        if (it.logoutState) {
            activity.signOut(true);
        }
    }

    public FlagObserver(MainActivity activity) {
        this.activity = activity;
    }
}
