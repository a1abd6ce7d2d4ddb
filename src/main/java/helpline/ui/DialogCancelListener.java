/*
 * Dialog button listener that cancels the AlertDialog stored at construction, whichever button or
 * DialogInterface triggered the click.
 */
package helpline.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface. OnClickListener { public final AlertDialog dialog;

public DialogCancelListener(AlertDialog dialog) {
    this.dialog = dialog;
}

@Override
public final void onClick(DialogInterface dialogInterface, int i) {
    AlertDialog alertDialog=dialog;
alertDialog.cancel();
}
}
