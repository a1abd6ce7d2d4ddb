/*
 * Logs a failed dynamic-link lookup with its exception and leaves the launch flow unchanged.
 */
package app.launch.listeners;

import com.fenmelia.drmind.launch.AppLauncher;
import com.google.android.gms.tasks.OnFailureListener;

import timber.log.Timber;

public class DynamicLinkFailureListener implements OnFailureListener {
    public DynamicLinkFailureListener(AppLauncher launcher) {
    }

    @Override
    public void onFailure(Exception e) {
        Timber.e(e, "getDynamicLink:onFailure");
    }
}
