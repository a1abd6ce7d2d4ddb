/*
 * Cancels the wrapped AlertDialog whenever any of its buttons is clicked; the index of the clicked
 * button is ignored.
 */
package app.account.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {

    public DialogCancelListener(
            AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface,
        int which) {

        // Calling cancel() rather than dismiss() also runs any cancel listener set on the dialog
        // before it closes.
        dialog.cancel();
    }

    public final AlertDialog dialog;
}
