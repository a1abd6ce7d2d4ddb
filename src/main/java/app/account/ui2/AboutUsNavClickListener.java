/*
 * Click handler on the account screen that moves from the account fragment to the About Us
 * destination through the fragment's NavController, with no arguments or options.
 */
package app.account.ui2;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.my_account.AccountFragment;

import java.util.Objects;

public final class AboutUsNavClickListener implements View.OnClickListener {
    public final AccountFragment fragment;
    public AboutUsNavClickListener(AccountFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        AccountFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // findNavController needs the fragment to sit inside a navigation host; otherwise it
        // throws IllegalStateException.
        NavHostFragment.findNavController(fragment).navigate(R.id.action_accountFragment_to_aboutUsFragmenrt, null, null);
    }

}
