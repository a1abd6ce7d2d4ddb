/*
 * Click handler that closes a given AlertDialog by cancelling it.
 */
package app.login.listeners;

import android.app.AlertDialog;
import android.view.View;

public final class DialogCancelClickListener implements View.OnClickListener
{
    public final AlertDialog dialog;

    public DialogCancelClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Uses cancel() rather than dismiss(), so any cancel listener set on the dialog also runs.
        dialog.cancel();
    }
}
