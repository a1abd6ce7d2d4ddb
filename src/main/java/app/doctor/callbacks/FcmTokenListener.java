/*
 * Receives the Firebase Cloud Messaging registration token and hands it to
 * DoctorHomeActivity.updateFcmToken.
 */
package app.doctor.callbacks;

import com.fenmelia.drmind.doctor.views.DoctorHomeActivity;

import timber.log.Timber;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class FcmTokenListener implements OnCompleteListener<String> {
    public final DoctorHomeActivity activity;

    public FcmTokenListener(DoctorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<String> task) {
        // On failure only a warning with the exception is logged, and updateFcmToken is not
        // called.
        if (!task.isSuccessful()) {
            Timber.w(task.getException(), "Fetching FCM registration token failed");
            return;
        }
        String token = task.getResult();
        // Only the fact of receipt is logged, not the token value.
        Timber.i("FCM TOKEN received");
        activity.updateFcmToken(token);
    }
}
