/*
 * A retry dialog that is set up in two steps. create stores the context and listener, and show
 * inflates the layout, wires the close icon and retry button, and then creates and displays the
 * AlertDialog. The close icon calls onClose if a listener is set and then dismisses. The retry
 * button goes through RetryClickListener and calls onRetry without dismissing. dismiss does
 * nothing until show has run.
 */
package app.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.ViewHelpers;

import com.google.android.material.button.MaterialButton;
import com.fenmelia.drmind.R;

public class NetworkRetryDialog {
    public AlertDialog dialog;
    public Listener listener;
    public Context context;

    public interface Listener {

        void onClose();

        void onRetry();
    }

    public static NetworkRetryDialog create(Context context2, Listener listener2) {
        NetworkRetryDialog networkRetryDialog = new NetworkRetryDialog();
        networkRetryDialog.context = context2;
        networkRetryDialog.listener = listener2;
        return networkRetryDialog;
    }

    public void dismiss() {
        AlertDialog alertDialog = dialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_network_retry, null);
        MaterialButton materialButton = (MaterialButton) inflate.findViewById(R.id.btn_retry_server);
        ((AppCompatImageView) inflate.findViewById(R.id.img_close_something_went_wrong)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // The listener is read when the click happens, so a listener replaced after show
                // is the one notified.
                Listener listener2 = listener;
                if (listener2 != null) {
                    listener2.onClose();
                }
                dismiss();
            }
        });
        materialButton.setOnClickListener(new RetryClickListener(this));
        builder.setView(inflate);
        // Back presses and outside touches do not close it, so it stays up until code dismisses
        // it, such as the close icon handler.
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        // The dialog is stored before showing so dismiss can reach it; each call to show builds a
        // new dialog and replaces this reference.
        dialog = alertDialog;
        ViewHelpers.setWindowBackground(0, alertDialog.getWindow());
        // Dims the content behind the dialog to 85 percent.
        dialog.getWindow().setDimAmount(0.85f);
        dialog.show();
    }
}
