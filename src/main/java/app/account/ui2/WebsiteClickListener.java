/*
 * Opens the fragment's webLink in any app that handles a VIEW intent for it, and does nothing when
 * the link is null.
 */
package app.account.ui2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenmelia.drmind.my_account.AboutUsFragment;

public final class WebsiteClickListener implements View.OnClickListener {

    public final AboutUsFragment fragment;
    public WebsiteClickListener(AboutUsFragment fragment)
    {
        this.fragment =fragment;
    }
    @Override
    public final void onClick(View view)
    {

        AboutUsFragment fragment = this.fragment;
        String webLink = fragment.webLink;

        if(webLink != null) {
            Uri uri = Uri.parse(webLink);
            // Catching Exception also covers ActivityNotFoundException when no app handles the
            // URI; the error is only printed, so the tap then has no visible effect.
            try
            {
                fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
            }
            catch (Exception e2)
            {
                e2.printStackTrace();
            }
        }
    }

}
