/*
 * Dismisses the dialog and opens a fixed Play Store listing with a VIEW intent started from the
 * host MainActivity.
 */
package app.home.callbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.home.MainActivity;

import java.util.Objects;

public final class PlayStoreClickListener implements View.OnClickListener {
    public final DialogHost wrapper;
    public final AlertDialog dialog;


    public PlayStoreClickListener(DialogHost dialogHost, AlertDialog alertDialog) {
        this.wrapper = dialogHost;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        DialogHost dialogHost = this.wrapper;
        AlertDialog alertDialog = this.dialog;
        Objects.requireNonNull(dialogHost);
        alertDialog.dismiss();
        // The callback must be the MainActivity, or the cast throws ClassCastException.
        Activity mainActivity = (MainActivity) dialogHost.callback;
        // This check throws at once if the callback is null.
        Objects.requireNonNull(mainActivity);
        // No package is set, so the system chooses which app handles the https listing URL.
        mainActivity.startActivity(new Intent("android.intent.action.VIEW")
                .setData(Uri.parse("https://play.google.com/store/apps/details?id=com.fenmelia.wefeel")));
    }
}
