/*
 * Opens the link held in the fragment's companyEmail field, preferring the Instagram app and
 * falling back to any viewer for that URI; nothing happens when the field is null.
 */
package app.account.ui2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenmelia.drmind.my_account.AboutUsFragment;

public final class InstagramClickListener implements View.OnClickListener {

    public final AboutUsFragment fragment;

     public InstagramClickListener(AboutUsFragment fragment)
    {
        this.fragment =fragment;
    }
    @Override
    public final void onClick(View view)
        {
                if (fragment.companyEmail == null) {
                    return;
                }
                Uri uri = Uri.parse(fragment.companyEmail);
                Intent it = new Intent("android.intent.action.VIEW", uri);
                // Setting the package turns a missing app into ActivityNotFoundException, caught
                // below to retry without it; an exception from the retry is not caught here.
                it.setPackage("com.instagram.android");

                try
                {
                    fragment.startActivity(it);
                }
                catch(ActivityNotFoundException e1) {
                    // Instagram app not installed, open in any viewer instead
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fragment.companyEmail)));
                }
        }


}
