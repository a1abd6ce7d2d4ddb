/*
 * Dismisses the dialog and opens the dashboard URL stored in preferences, preferring Chrome and
 * falling back to a browser chooser. The host callback must be the MainActivity.
 */
package app.home.callbacks;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.home.MainActivity;

import java.util.Objects;

public final class DashboardBrowserClickListener implements View.OnClickListener {
    public final DialogHost wrapper;
    public final AlertDialog dialog;


    public DashboardBrowserClickListener(DialogHost dialogHost, AlertDialog alertDialog) {
        this.wrapper = dialogHost;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        DialogHost dialogHost = this.wrapper;
        Objects.requireNonNull(dialogHost);
        dialog.dismiss();
        // The cast throws ClassCastException if the callback is any other type.
        MainActivity mainActivity = (MainActivity) dialogHost.callback;
        String string = mainActivity.viewModel.preferences.sharedPreferences.getString("_wefeel_dashboard", null);
        // With no stored URL, the click only dismisses the dialog.
        if (string != null) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(string));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.android.chrome");
            try {
                mainActivity.startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                // If Chrome is not installed, clearing the package lets any app that handles VIEW
                // for this URL be offered in the chooser.
                intent.setPackage(null);
                mainActivity.startActivity(Intent.createChooser(intent, "Select Browser"));
            }
        }
    }
}
