/*
 * Click handler for a dialog's cancel control. If the config holds a listener, it is cast to
 * LogoutActivity and sent to login, so any other listener type throws ClassCastException. The
 * dialog is then cancelled whether or not a listener is set.
 */
package app.ui.widget;

import android.app.AlertDialog;
import android.view.View;

import app.home.LogoutActivity;

public class DialogCancelListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final DialogConfig config;

    public DialogCancelListener(DialogConfig dialogConfig, AlertDialog alertDialog) {
        this.config = dialogConfig;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DialogConfig.Listener listener = this.config.listener;
        if (listener != null) {
            ((LogoutActivity) listener).goToLogin();
        }
        this.dialog.cancel();
    }
}
