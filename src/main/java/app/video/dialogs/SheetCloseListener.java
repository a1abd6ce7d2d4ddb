/*
 * Handles the decline button of BottomSheetAlertDialog by dismissing the sheet; no settings
 * request is made.
 */
package app.video.dialogs;

import android.view.View;

import app.home.BatteryDialogCallback;

public final class SheetCloseListener implements View.OnClickListener {
    public final BottomSheetAlertDialog dialog;

    public SheetCloseListener(BottomSheetAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        if (this.dialog.callback != null) {
           BatteryDialogCallback cb = ((BatteryDialogCallback) this.dialog.callback);
        }
        // Runs on every tap, whether or not the sheet has a callback.
        this.dialog.dismiss();
    }
}
