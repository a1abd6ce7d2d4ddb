/*
 * Handles the submit button of the forgot-password bottom sheet: it reads the typed email, closes
 * the sheet, and then either requests a password-reset email or shows a toast explaining why not.
 * Both the toasts and the reset request go through the PhoneVerificationView held by the sheet's
 * listener, which is cast to DoctorLoginFragment. When that view is null, nothing is shown or
 * sent.
 */
package app.login.listeners;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.login.ForgotPasswordBottomSheetDialogFragment;
import com.fenmelia.drmind.login.doctor_onboard.DoctorLoginFragment;

import app.login.verification.PhoneVerificationView;
import app.ui.callbacks.ListCallback;
import timber.log.Timber;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final ForgotPasswordBottomSheetDialogFragment fragment;
    public final TextInputEditText emailInput;

    public ForgotPasswordClickListener(ForgotPasswordBottomSheetDialogFragment fragment, TextInputEditText emailInput) {
        this.fragment = fragment;
        this.emailInput = emailInput;
    }

    @Override
    public final void onClick(View view) {
        String email = emailInput.getEditableText().toString();
        Timber.i("");
        // The sheet is dismissed before validation, so it closes even when the input is rejected.
        fragment.dismiss();
        if (email.isEmpty()) {
            ListCallback listener = fragment.listener;
            if (listener != null) {
                String message = fragment.getString(R.string.txt_enter_email_address);
                PhoneVerificationView verificationView = ((DoctorLoginFragment) listener).listener;
                if (verificationView != null) {
                    verificationView.showToast(message);
                }
            }
        } else if (email.trim().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
            ListCallback listener = fragment.listener;
            String address = emailInput.getEditableText().toString().trim();
            // fragment.listener must be a DoctorLoginFragment or null; any other ListCallback
            // throws ClassCastException, which is not caught here.
            DoctorLoginFragment loginFragment = (DoctorLoginFragment) listener;
            Timber.i("email send %s", address);
            PhoneVerificationView verificationView = loginFragment == null ? null : loginFragment.listener;
            if (verificationView != null) {
                verificationView.sendPasswordResetEmail(address);
            }
        } else {
            ListCallback listener = fragment.listener;
            if (listener != null) {
                String message = fragment.getString(R.string.txt_invalid_email);
                PhoneVerificationView verificationView = ((DoctorLoginFragment) listener).listener;
                if (verificationView != null) {
                    verificationView.showToast(message);
                }
            }
        }
    }
}
