/*
 * Resets the form through the fragment's listener when run; a null listener makes run throw
 * NullPointerException.
 */
package app.ui.onboard;

import com.fenmelia.drmind.login.patient_onboard.AccountCreatedFragment;

public final class AccountCreatedRunnable implements Runnable {
    public final AccountCreatedFragment fragment;
    public AccountCreatedRunnable(AccountCreatedFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public final void run()
    {
        this.fragment.listener.resetForm();
    }
}
