package app.doctor.callbacks;

import android.widget.Toast;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException;
import com.fenmelia.drmind.doctor.views.AddEmailFragment;
import com.fenmelia.drmind.my_account.model.MyAccountViewModel;

/**
 * Handles the result of linking an email credential.
 */
public class AddEmailLinkListener implements e.f.b.d.p.d_2<AuthResult> {
    public final AddEmailFragment addEmailFragment;

    public AddEmailLinkListener(AddEmailFragment addEmailFragment) {
        this.addEmailFragment = addEmailFragment;
    }

    @Override
    public void a(e.f.b.d.p.h_2<AuthResult> task) {
        // On success the fragment reloads the account email.
        if (task.u()) {
            n.a.a.c("linkWithCredential:success");
            task.q().Z0();

            addEmailFragment.loadAccountEmail();

        }else if(task.p() != null) {
            n.a.a.d("linkWithCredential:failure" + task.p());

            // A recent-login error stores the entered email and password on the view model and
            // notifies the listener if one is set. Any other error is shown as a long toast.
            if (task.p() instanceof FirebaseAuthRecentLoginRequiredException) {
                MyAccountViewModel viewModel = addEmailFragment.accountViewModel;
                viewModel.reauthEmail = addEmailFragment.email;
                viewModel.reauthPassword = addEmailFragment.password;

                if (addEmailFragment.listener != null) {
                    addEmailFragment.listener.onCodeSent();
                }
            } else {
                Toast.makeText(addEmailFragment.G(), "Failed to link " + task.p().toString(),
                        Toast.LENGTH_LONG).show();
            }
        }
    }
}
