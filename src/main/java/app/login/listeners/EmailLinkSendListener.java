/*
 * Reports the outcome of sending an email link as a long toast on the LoginActivity, which also
 * serves as the toast's Context.
 */
package app.login.listeners;

import android.widget.Toast;

import com.fenmelia.drmind.login.LoginActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class EmailLinkSendListener implements OnCompleteListener<Void> {
    public final LoginActivity parent;

    public EmailLinkSendListener(LoginActivity parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Toast.makeText(parent, "Verification Link Send To Email Id", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(parent, "Email Link Sending fail", Toast.LENGTH_LONG).show();
        }
    }
}
