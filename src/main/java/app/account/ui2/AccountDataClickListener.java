/*
 * Click handler on the account screen that requests consent data for the stored user id and hands
 * the result to a TermsObserver, which opens the terms screen.
 */
package app.account.ui2;

import android.view.View;

import com.fenmelia.drmind.my_account.AccountFragment;

public final class AccountDataClickListener implements View.OnClickListener {
    public final AccountFragment fragment;
    public AccountDataClickListener(AccountFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {

        AccountFragment fragment = this.fragment;
        String userId = fragment.userId;
          // A null or empty id skips the request; a non-numeric id would make parseInt throw
          // NumberFormatException.
          if(userId != null && !userId.isEmpty())
           {
                fragment.viewModel.getConsent(Integer.parseInt(fragment.userId)).observe(fragment.getViewLifecycleOwner(), new TermsObserver(fragment));
           }

    }

}
