/*
 * Cancels the wrapped AlertDialog on any click, whichever button or dialog reported it.
 */
package app.account.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class DialogCancelListener2 implements DialogInterface.OnClickListener {
    public DialogCancelListener2(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    public final AlertDialog dialog;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.dialog.cancel();
    }
}
