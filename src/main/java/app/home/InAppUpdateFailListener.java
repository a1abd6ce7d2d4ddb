/*
 * Logs the message of a failed in-app update task through Timber and does nothing else.
 */
package app.home;

import timber.log.Timber;
import com.google.android.gms.tasks.OnFailureListener;

public class InAppUpdateFailListener implements OnFailureListener {
    public InAppUpdateFailListener(HomeController homeController) {
    }

    @Override
    public void onFailure(Exception e) {
        Timber.i("inAppUpdate Fail %s", e.getMessage());
    }
}
