package app.login.listeners;

import android.widget.Toast;

import com.fenmelia.drmind.login.LoginActivity;

/**
 * Reports the outcome of sending the verification email as a long toast. The cause of a failure is
 * not shown.
 */
public class EmailLinkSendListener implements e.f.b.d.p.d_2<Void> {
    public final LoginActivity.Parent parent;

    public EmailLinkSendListener(LoginActivity.Parent parent) {
        this.parent = parent;
    }

    @Override
    public void a(e.f.b.d.p.h_2<Void> task) {
        if (task.u()) {
            Toast.makeText(parent.activity, "Verification Link Send To Email Id", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(parent.activity, "Email Link Sending fail", Toast.LENGTH_LONG).show();
        }
    }
}
