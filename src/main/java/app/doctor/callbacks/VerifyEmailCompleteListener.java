/*
 * Finishes the add-email flow once the verification-email request completes. On success, a long
 * toast tells the user the link was sent; on failure, the email is passed to the application's
 * trackEmailVerify. accountCreatedNextScreen is called in both cases, so a failed send does not
 * stop the user from moving on.
 */
package app.doctor.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import android.widget.Toast;

import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.views.AddEmailFragment;

public final class VerifyEmailCompleteListener implements OnCompleteListener {
    private final AddEmailFragment fragment;
    private final String email;

    public VerifyEmailCompleteListener(AddEmailFragment fragment, String email) {
        this.fragment = fragment;
        this.email = email;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.msg_verify_link_send_to_email), Toast.LENGTH_LONG).show();
            fragment.accountCreatedNextScreen();
        } else {
            FenmeliaApplication.getInstance().trackEmailVerify(email);
            fragment.accountCreatedNextScreen();
        }
    }
}
