/*
 * Shares a store link to the app through the system chooser when the view it is attached to is
 * clicked.
 */
package app.main.core.aboutus;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.fenmelia.drmind.my_account.AboutUsFragment;

/**
 * "Share app" on the about-us screen: offers the app's store link to any app that can send text.
 */
public final class SelectableItem implements View.OnClickListener {

    public final AboutUsFragment fragment;

    public SelectableItem(AboutUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The link is built from the clicked view's package name, so it always points at the
        // running app's own listing.
        String link = "https://play.google.com/store/apps/details?id=" + v.getContext().getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, link);
        // A missing handler is caught and printed instead of crashing the screen.
        try {
            fragment.startActivity(Intent.createChooser(intent, "Share"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
