/*
 * Opens the system settings page for this app, the action CallPermissionCallback offers after the
 * call permission is refused.
 */
package app.account.ui;

import android.content.Intent;
import android.net.Uri;

import com.fenmelia.drmind.doctor.my_account.MyAccountDocActivity;

import app.ui.callbacks.ActionCallback;

public class OpenAppSettingsAction implements ActionCallback {
    public OpenAppSettingsAction(MyAccountDocActivity activity) {
        this.activity = activity;
    }

    public final MyAccountDocActivity activity;

    @Override // app.ui.callbacks.ActionCallback
    public void onAction() {
        // The package: URI names which app's details page the settings screen shows.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + this.activity.getPackageName()));
        intent.addCategory("android.intent.category.DEFAULT");
        // The new-task flag starts the settings screen in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
    }
}
