/*
 * Opens an email composer addressed to the fragment's companyName value, or reports an error
 * through the parent screen when that value is null or empty.
 */
package app.account.ui2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenmelia.drmind.my_account.AboutUsFragment;

public final class EmailSupportClickListener implements View.OnClickListener {
    public final AboutUsFragment fragment;
    public EmailSupportClickListener(AboutUsFragment fragment)
    {
        this.fragment =fragment;
    }
    @Override
    public final void onClick(View view)
    {

        AboutUsFragment fragment = this.fragment;
        String companyName = fragment.companyName;

        if(companyName != null && !companyName.equals(""))
        {
            // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, while the
            // recipient comes from EXTRA_EMAIL, which takes a String array.
            Intent it = new Intent(Intent.ACTION_SENDTO);
            it.setData(Uri.parse("mailto:"));
            it.putExtra(Intent.EXTRA_EMAIL, new String[]{fragment.companyName});
            it.putExtra(Intent.EXTRA_SUBJECT, "Customer Support");
            fragment.startActivity(Intent.createChooser(it, "Choose an Email client"));
        }
        else
        {
            fragment.parent.showError("No Email Id Found!!");
        }

    }

}
