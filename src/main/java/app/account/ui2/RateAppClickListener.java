/*
 * Opens the store listing for a fixed package id through a market: URI, and only prints the stack
 * trace when no app can handle it.
 */
package app.account.ui2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenmelia.drmind.my_account.AboutUsFragment;

import java.util.Objects;

public final class RateAppClickListener implements View.OnClickListener {

    public final AboutUsFragment fragment;
    public RateAppClickListener(AboutUsFragment fragment)
    {
        this.fragment =fragment;
    }
    @Override
    public final void onClick(View v)
    {
        AboutUsFragment fragment = this.fragment;

        Objects.requireNonNull(fragment);
        // The market: scheme is resolved by an installed store app; no web fallback is tried, so
        // without one the tap has no visible effect.
        Uri uri = Uri.parse("market://details?id=com.example.app");
        Intent it = new Intent("android.intent.action.VIEW", uri);

        try {
            fragment.startActivity(it);
        } catch(ActivityNotFoundException e1) {
            e1.printStackTrace();
        }

    }

}
