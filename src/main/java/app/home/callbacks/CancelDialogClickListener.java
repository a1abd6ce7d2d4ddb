/*
 * Dialog button handler that cancels the AlertDialog given at construction; the clicked dialog and
 * button index are ignored.
 */
package app.home.callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class CancelDialogClickListener
        implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialog.cancel();
    }

    public CancelDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
