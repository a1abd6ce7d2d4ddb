/*
 * Click handler on the account screen that moves from the account fragment to the logout
 * destination through its NavController, passing no arguments or navigation options.
 */
package app.account.ui2;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.my_account.AccountFragment;

import java.util.Objects;

public final class LogoutClickListener implements View.OnClickListener {

    public final AccountFragment fragment;

    public LogoutClickListener(AccountFragment fragment)
    {
        this.fragment=fragment;
    }
    @Override
    public final void onClick(View view)
    {
        AccountFragment fragment = this.fragment;


        Objects.requireNonNull(fragment);
        // The action is defined on the account fragment, so this only works while that fragment is
        // the current destination; otherwise the NavController throws IllegalArgumentException.
        NavHostFragment.findNavController(fragment).navigate(R.id.action_accountFragment_to_logoutFragment, null, null);
    }
}
