/*
 * Handles the result of a push-token fetch. A failure is logged and dropped. A token is sent
 * through the activity's view model, and an FcmTokenObserver is attached to store it once the
 * update succeeds.
 */
package app.home.events;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.fenmelia.drmind.home.HomeActivity;
import timber.log.Timber;

public class FcmTokenListener implements OnCompleteListener<String> {

    public final HomeActivity activity;

    public FcmTokenListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        if (!task.isSuccessful()) {
            Timber.w(task.getException(), "Fetching FCM registration token failed");
            return;
        }

        String token = task.getResult();
        Timber.i("FCM TOKEN received");

        activity.viewModel.updateFcmToken(token);
        // The activity is the lifecycle owner, so this observer stops receiving updates when the
        // activity is destroyed. A new observer is added for each completed fetch.
        activity.viewModel.fcmTokenResult.observe(activity, new FcmTokenObserver(token));
    }
}
