/*
 * Handles the accept button of BottomSheetAlertDialog: when the sheet has a callback, it asks the
 * system to exempt the app from battery optimizations, using the HomeController held by that
 * callback, and then closes the sheet.
 */
package app.video.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import app.home.BatteryDialogCallback;
import app.home.HomeController;

public final class BatteryOptimizationListener implements View.OnClickListener {
    public final BottomSheetAlertDialog dialog;

    public BatteryOptimizationListener(BottomSheetAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        if (this.dialog.callback != null) {
            // The callback must be a BatteryDialogCallback here; its homeController supplies the
            // Context used both for the package name and to start the settings screen.
            HomeController homeController = ((BatteryDialogCallback) this.dialog.callback).homeController;
            // Ask the system to exempt this app from battery optimizations (API 23+).
            if (Build.VERSION.SDK_INT >= 23) {
                Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                intent.setData(Uri.parse("package:" + homeController.context.getPackageName()));
                homeController.context.startActivity(intent);
            }
        }
        // Runs on every tap, including when there is no callback or the API level is below 23.
        this.dialog.dismiss();
    }
}
