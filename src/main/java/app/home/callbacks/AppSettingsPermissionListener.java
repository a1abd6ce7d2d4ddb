/*
 * Opens the system app-details settings screen for this app, so the user can change permissions
 * from the test result screen.
 */
package app.home.callbacks;

import android.content.Intent;
import android.net.Uri;

import app.ui.callbacks.ActionCallback;

import com.fenmelia.drmind.home.view.TestResultFragment;

public class AppSettingsPermissionListener implements ActionCallback {
    public final TestResultFragment fragment;

    public AppSettingsPermissionListener(TestResultFragment testResultFragment) {
        this.fragment = testResultFragment;
    }

    @Override
    public void onAction() {
        // Does nothing when fragment.getActivity() returns null.
        if (fragment.getActivity() != null) {
            // The "package:" URI built from the host activity's package name selects which app's
            // details page the settings screen opens.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + fragment.getActivity().getPackageName()));
            intent.addCategory("android.intent.category.DEFAULT");
            // NEW_TASK starts the settings screen in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.startActivity(intent);
        }
    }
}
