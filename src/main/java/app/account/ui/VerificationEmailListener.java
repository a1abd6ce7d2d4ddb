/*
 * Reports the result of sending the verification mail after an e-mail change: success shows a long
 * toast through the fragment, and failure passes the address to the application's
 * trackEmailVerify.
 */
package app.account.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import android.widget.Toast;

import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.my_account.EmailUpdateFragment;

public class VerificationEmailListener implements OnCompleteListener<Void> {
    public final EmailUpdateFragment fragment;
    public final String email;

    public VerificationEmailListener(EmailUpdateFragment emailUpdateFragment, String str) {
        this.fragment = emailUpdateFragment;
        this.email = str;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.msg_verify_link_send_to_email), Toast.LENGTH_LONG).show();
        } else {
            // When EmailReauthCallback creates this listener, the address is the one just set on
            // the Firebase user.
            FenmeliaApplication.getInstance().trackEmailVerify(this.email);
        }
    }
}
