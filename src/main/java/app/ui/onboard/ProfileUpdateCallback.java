/*
 * Stateless completion listener for a profile update task: it logs a debug line only when the task
 * succeeds and does nothing on failure.
 */
package app.ui.onboard;

import com.fenmelia.drmind.login.patient_onboard.AccountCreateFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import timber.log.Timber;

public final class ProfileUpdateCallback implements OnCompleteListener<Void> {
    /**
     * One shared instance serves every call, since the listener keeps no state.
     */
    public static final ProfileUpdateCallback INSTANCE = new ProfileUpdateCallback();

    @Override
    public final void onComplete(Task<Void> task) {
        // the value is not used
        int initialFlag = AccountCreateFragment.initialFlag;
        if (task.isSuccessful()) {
            Timber.d("User profile updated.");
        }
    }
}
