/*
 * Starts the company-details fetch for the About Us fragment and attaches an AboutUsDataObserver
 * to the result, scoped to the fragment's lifecycle.
 */
package app.account.ui2;

import com.fenmelia.drmind.my_account.AboutUsFragment;

public final class AboutUsLoadRunnable implements Runnable {
    public final AboutUsFragment fragment;

    public AboutUsLoadRunnable(AboutUsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        AboutUsFragment fragment = this.fragment;

        fragment.action = 9;
        fragment.myAccountViewModel.fetchCompanyDetails();
        // With the fragment as lifecycle owner, delivery stops once that lifecycle is destroyed.
        fragment.myAccountViewModel.companyDetailsResult.observe(fragment, new AboutUsDataObserver(fragment));

    }

}
