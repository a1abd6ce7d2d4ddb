package app.account.ui;

import timber.log.Timber;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Stateless, so one shared INSTANCE serves every call. It logs only when task.isSuccessful() is true.
 */
public final class ProfileUpdateListener implements OnCompleteListener {
    public static final ProfileUpdateListener INSTANCE = new ProfileUpdateListener();

    @Override // OnCompleteListener
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            Timber.d("User profile updated.");
        }
    }
}
