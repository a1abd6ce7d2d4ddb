package helpline.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Click listener for an {@link AlertDialog} that requests the call permission and closes the dialog
 *
 * @see CallListSheet
 * */
public final class CallPermissionDialogListener implements DialogInterface. OnClickListener {


    public final CallListSheet sheet;
    public final AlertDialog dialog ;

    /**
     * The sheet must already have created its permissionLauncher in p0 before this listener is
     * clicked.
     */
    public CallPermissionDialogListener( CallListSheet sheet, AlertDialog dialog) {
        this.sheet = sheet;
        this.dialog=dialog;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CallListSheet callSheet =sheet;
        AlertDialog alertDialog=dialog;
        // The request is asynchronous, and its result arrives in CallPermissionCallback after the
        // dialog is cancelled.
        callSheet.permissionLauncher.launch(Manifest.permission.CALL_PHONE,null);
        alertDialog.cancel();
    }
}
