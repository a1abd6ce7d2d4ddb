/*
 * Success callback of an app-update availability check, bound to a HomeController whose
 * updateManager and activity it uses. When the check allows it, it starts the update flow for a
 * result from the controller's activity with request code 580. Otherwise it only logs. In every
 * case it then logs the raw availability value.
 */
package app.home;

import android.content.IntentSender;
import timber.log.Timber;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;

public final class UpdateCheckListener implements OnSuccessListener {

    public final HomeController owner;

    @Override
    public final void onSuccess(Object obj) {
        HomeController owner = this.owner;
        // The success result must be an AppUpdateInfo, or the cast throws.
        AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
        // An update is requested only when an update is available and the immediate type is allowed.
        // Any other state is only logged.
        if (!(updateInfo.updateAvailability() != 2 || !updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1)))) {
            Timber.i("request Update");
            try {
                // Update type 1 matches the options checked above. The result comes back to
                // owner.activity under request code 580.
                owner.updateManager.startUpdateFlowForResult(updateInfo, 1, owner.activity, 580);
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only printed, and the final log line still runs.
                e.printStackTrace();
            }
        } else {
            Timber.i("request No Update");
        }
        Timber.i("request Update %s", updateInfo.updateAvailability());
    }

    public UpdateCheckListener(HomeController owner) {
        this.owner = owner;
    }
}
