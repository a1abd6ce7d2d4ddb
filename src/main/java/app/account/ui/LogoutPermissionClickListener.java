/*
 * Dialog button handler for MyAccountDocActivity. It launches the activity's
 * callPermissionLauncher with the CALL_PHONE permission name, then cancels the dialog given at
 * construction.
 */
package app.account.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fenmelia.drmind.doctor.my_account.MyAccountDocActivity;

public final class LogoutPermissionClickListener implements DialogInterface.OnClickListener {
    public final MyAccountDocActivity activity;
    public final AlertDialog dialog;

    public LogoutPermissionClickListener(MyAccountDocActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MyAccountDocActivity myAccountDocActivity = this.activity;
        AlertDialog alertDialog = this.dialog;
        myAccountDocActivity.callPermissionLauncher.launch(
                "android.permission.CALL_PHONE");
        // The cancel follows the launch, the same order CameraPermissionClickListener uses; each
        // instance serves one activity and one dialog.
        alertDialog.cancel();
    }
}
