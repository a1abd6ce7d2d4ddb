/*
 * Dialog button handler that asks for the result fragment's storage permissions and then cancels
 * the dialog it was built with.
 */
package app.home.callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fenmelia.drmind.home.view.TestResultFragment;

public final class ReportDialogClickListener
        implements DialogInterface.OnClickListener {
    public final TestResultFragment fragment;
    public final AlertDialog dialog;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // The null second argument means no launch options; the request starts before the dialog
        // closes.
        fragment.storagePermissionLauncher.launch(fragment.storagePermissions, null);
        dialog.cancel();
    }

    public ReportDialogClickListener(TestResultFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
