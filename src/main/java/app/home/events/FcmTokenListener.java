package app.home.events;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.fenmelia.drmind.home.HomeActivity;

public class FcmTokenListener implements OnCompleteListener<String> {

    public final HomeActivity activity;

    public FcmTokenListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        // A failed fetch returns early and leaves the view model untouched.
        if (!task.isSuccessful()) {
            n.a.a.e(task.getException(), "Fetching FCM registration token failed");
            return;
        }

        String token = task.getResult();
        n.a.a.c("FCM TOKEN received");

        activity.viewModel6.setFcmToken(token);
        // Each completion adds another observer, tied to the activity's lifecycle, that caches
        // this token on success.
        activity.viewModel6.fcmTokenData.observe(activity, new FcmTokenObserver(token));
    }
}
