/*
 * Click handler that forwards a tap to the About Us fragment's submitFeedback call, so the view it
 * is attached to acts as the feedback submit button.
 */
package app.account.ui2;

import android.view.View;

import com.fenmelia.drmind.my_account.AboutUsFragment;

public final class AboutUsBackClickListener implements View.OnClickListener {
    public final AboutUsFragment fragment;
    public AboutUsBackClickListener(AboutUsFragment fragment)
    {
        this.fragment =fragment;
    }
    @Override
    public final void onClick(View v)
    {
        fragment.submitFeedback();
    }

}
