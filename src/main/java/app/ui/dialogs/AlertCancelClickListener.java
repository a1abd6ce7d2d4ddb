/*
 * Calls cancel on the given AlertDialog; unlike dismiss, cancel also runs the dialog's cancel
 * listener.
 */
package app.ui.dialogs;

import android.app.AlertDialog;
import android.view.View;

public final class AlertCancelClickListener implements View.OnClickListener {
  public AlertCancelClickListener(AlertDialog dialog) {
    this.dialog = dialog;
  }

  public final AlertDialog dialog;

  @Override
  public final void onClick(View v) {
    dialog.cancel();
  }
}
