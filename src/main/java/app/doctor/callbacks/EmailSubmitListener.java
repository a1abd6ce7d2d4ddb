/*
 * Validates the add-email form when its submit button is clicked. The email and password are first
 * copied into the fragment's emailId and password fields, where later steps such as
 * AddEmailStateObserver read them. linkEmailCredential is called only when the email is present
 * and well formed and the password is non-empty.
 */
package app.doctor.callbacks;

import android.view.View;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.views.AddEmailFragment;

public final class EmailSubmitListener implements View.OnClickListener {
    private final AddEmailFragment fragment;

    public EmailSubmitListener(AddEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.emailId = fragment.binding.firstInput.getEditableText().toString();
        fragment.password = fragment.binding.secondInput.getEditableText().toString();
        boolean accept = true;
        String email = fragment.emailId;
        if (email.isEmpty()) {
            fragment.listener.showError(fragment.getString(R.string.txt_enter_email_address));
            accept = false;
        } else if (!email.trim().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
            fragment.listener.showError(fragment.getString(R.string.txt_invalid_email));
            accept = false;
        }

        if (accept) {
            // The password check runs only after the email passes, so at most one error is shown
            // per click.
            if (fragment.password != null && !fragment.password.isEmpty())
                fragment.linkEmailCredential();
            else {
                if (fragment.listener != null)
                    fragment.listener.showError("Please enter your Password");
            }
        }
    }
}
