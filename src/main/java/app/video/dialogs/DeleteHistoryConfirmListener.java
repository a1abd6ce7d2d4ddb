package app.video.dialogs;

import android.view.View;

/**
 * This callback is an onClick listener for the Delete button.
 */
public final class DeleteHistoryConfirmListener implements View.OnClickListener {
    public final DeleteHistoryDialog dialog;

    public DeleteHistoryConfirmListener(DeleteHistoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The callback runs before closing; a null callback throws here.
        dialog.callback.onDismiss();
        this.dialog.dismiss();
    }
}
