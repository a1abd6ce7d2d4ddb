/*
 * Stateless observer, shared through INSTANCE, that logs each non-null phone-auth force-resending
 * token it receives; it ignores null values and stores nothing.
 */
package app.login.listeners;

import androidx.lifecycle.Observer;

import com.google.firebase.auth.PhoneAuthProvider;
import timber.log.Timber;

public final class ResendTokenObserver implements Observer
{
    public static final ResendTokenObserver INSTANCE = new ResendTokenObserver();

    @Override
    public final void onChanged(Object value) {
        PhoneAuthProvider.ForceResendingToken forceResendingToken = (PhoneAuthProvider.ForceResendingToken) value;
        if (forceResendingToken != null) {
            Timber.i("forceResendingToken %s", forceResendingToken);
        }
    }
}
