/*
 * Handles completion of a task started from the doctor my-account fragment whose result carries no
 * value. Success shows a long toast saying a verification link was sent to the email. Failure
 * shows the error through the application's message display.
 */
package app.account.ui;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.my_account.DoctorMyAccountFragment;

public final class EmailVerificationListener implements OnCompleteListener<Void> {

    public EmailVerificationListener(
            DoctorMyAccountFragment fragment,
            String email) {
        this.fragment = fragment;
        this.email = email;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.msg_verify_link_send_to_email),
                    Toast.LENGTH_LONG).show();
        } else {
            // On failure the task's exception message is shown.
            Exception e = task.getException();
            // If the exception has no localized message, String.valueOf gives its toString, or the
            // text "null" when the task holds no exception.
            FenmeliaApplication.getInstance().showMessage(
                    e != null && e.getLocalizedMessage() != null ? e.getLocalizedMessage() : String.valueOf(e));
        }
    }

    public final DoctorMyAccountFragment fragment;

    public final String email;
}
