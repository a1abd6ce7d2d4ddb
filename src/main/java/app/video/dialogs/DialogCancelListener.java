package app.video.dialogs;

import android.view.View;

/**
 * This callback is an onClick listener for the Cancel button.
 */
public final class DialogCancelListener implements View.OnClickListener {
    public final DeleteHistoryDialog dialog;

    public DialogCancelListener(DeleteHistoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {



        // Same call as the close icon; the delete callback is not notified.
        this.dialog.dismiss();
    }
}
