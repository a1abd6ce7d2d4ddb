/*
 * Receives the AppUpdateInfo from an update-info request. Only when updateAvailability() returns 3
 * does it start the update flow through HomeController's updateManager, with type 1, on
 * HomeController's activity and with request code 580. The result then returns to that activity
 * under request code 580, and any other availability value does nothing.
 */
package app.home;

import android.content.IntentSender;

import java.util.Objects;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class UpdateResultListener implements OnSuccessListener {
    public final HomeController activity;


    @Override
    public final void onSuccess(Object updateInfo) {
        final HomeController activity = UpdateResultListener.this.activity;
        AppUpdateInfo result = (AppUpdateInfo) updateInfo;
        Objects.requireNonNull(activity);
        if (result.updateAvailability() == 3) {
            try {
                activity.updateManager.startUpdateFlowForResult(result, 1, activity.activity, 580);
            } catch (IntentSender.SendIntentException e2) {
                e2.printStackTrace();
            }
        }

    }

    public UpdateResultListener(HomeController activity) {
        this.activity = activity;
    }
}
