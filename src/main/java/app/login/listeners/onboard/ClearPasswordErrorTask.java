/*
 * Runnable that clears the error message on the reset-password fragment's password input layout,
 * reading the fragment's binding at the moment it runs.
 */
package app.login.listeners.onboard;

import com.fenmelia.drmind.login.doctor_onboard.DoctorRestPasswordFragment;

public class ClearPasswordErrorTask implements Runnable {
    public final DoctorRestPasswordFragment fragment;

    public ClearPasswordErrorTask(final DoctorRestPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.binding.passwordInputLayout.setError(null);
    }
}
