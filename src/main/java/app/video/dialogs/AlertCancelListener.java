package app.video.dialogs;

import android.app.AlertDialog;
import android.view.View;

/**
 * This callback is an onClick listener for the Cancel button.
 */
public final class AlertCancelListener implements View.OnClickListener {
    public final AlertDialog dialog;

    /**
     * Sets the AlertCancelListener for this dialog.
     *
     * @param dialog The dialog to register the listener for.
     */
    public AlertCancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // cancel() rather than dismiss(), so the dialog's cancel listener also fires.
        this.dialog.cancel();
    }
}
