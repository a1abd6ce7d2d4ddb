/*
 * Dismisses the given dialog on a click. Because it calls dismiss() rather than cancel(), no
 * cancel listener runs.
 */
package app.home.callbacks;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
