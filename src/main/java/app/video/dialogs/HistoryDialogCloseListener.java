package app.video.dialogs;

import android.view.View;

/**
 * This listener is called on the dialog close button.
 */
public final class HistoryDialogCloseListener implements View.OnClickListener {

    /**
     * Set once; the listener acts only on this dialog.
     */
    public final DeleteHistoryDialog dialog;

    /**
     * Creates a listener that dismisses the given dialog.
     *
     * @param dialog The dialog to register the listener for.
     */
    public HistoryDialogCloseListener(DeleteHistoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Closes without notifying the callback, like the Cancel button.
        this.dialog.dismiss();
    }
}
