/*
 * Opens the link stored in the fragment's companyPhone field, trying the Facebook app first and
 * falling back to any app that handles the URI; nothing happens when the field is null.
 */
package app.account.ui2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenmelia.drmind.my_account.AboutUsFragment;

public final class FacebookClickListener implements View.OnClickListener {

    public final AboutUsFragment fragment;
    public FacebookClickListener(AboutUsFragment fragment)
    {
        this.fragment =fragment;
    }
    @Override
    public final void onClick(View v)
    {
        AboutUsFragment fragment = this.fragment;
        String companyPhone = fragment.companyPhone;

        if(companyPhone != null) {
            Uri uri = Uri.parse(companyPhone);
            Intent it = new Intent("android.intent.action.VIEW", uri);
            // Pinning the package makes startActivity throw ActivityNotFoundException when that
            // app is absent, which triggers the fallback below; if no app handles the link either,
            // that second exception propagates.
            it.setPackage("com.facebook.android");

            try {
                fragment.startActivity(it);
            } catch(ActivityNotFoundException e1) {
                // Facebook app not installed, open in any viewer instead
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fragment.companyPhone)));
            }

        }
    }
}
