/*
 * Shared stateless completion listener for a user-profile update task; it writes a debug log on
 * success and does nothing on failure.
 */
package app.login.listeners.onboard;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import timber.log.Timber;

public final class ProfileUpdateListener implements OnCompleteListener {
    public static final ProfileUpdateListener INSTANCE = new ProfileUpdateListener();

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            Timber.d("User profile updated.");
        }
    }
}
