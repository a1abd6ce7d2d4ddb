package app.home.callbacks;

import android.app.AlertDialog;
import android.view.View;

/**
 * A simple class that cancels a dialog when a view is clicked
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // cancel() runs any cancel listener, then dismisses the dialog.
        dialog.cancel();
    }
}
