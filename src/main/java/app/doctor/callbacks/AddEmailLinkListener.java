/*
 * Handles the result of linking a credential to the Firebase user from AddEmailFragment. Success
 * logs and reloads the account email in the fragment. A recent-login failure copies the fragment's
 * emailId and password into the shared MyAccountViewModel, then calls the fragment listener's
 * onCodeSent. Any other failure shows a long toast with the exception text.
 */
package app.doctor.callbacks;

import timber.log.Timber;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import android.widget.Toast;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException;
import com.fenmelia.drmind.doctor.views.AddEmailFragment;
import com.fenmelia.drmind.my_account.model.MyAccountViewModel;

public class AddEmailLinkListener implements OnCompleteListener<AuthResult> {
    public final AddEmailFragment addEmailFragment;

    public AddEmailLinkListener(AddEmailFragment addEmailFragment) {
        this.addEmailFragment = addEmailFragment;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            Timber.i("linkWithCredential:success");
            task.getResult().getUser();

            addEmailFragment.loadAccountEmail();

        }else if(task.getException() != null) {
            Timber.w("linkWithCredential:failure" + task.getException());

            if (task.getException() instanceof FirebaseAuthRecentLoginRequiredException) {
                MyAccountViewModel viewModel = addEmailFragment.accountViewModel;
                // The view model is written before onCodeSent runs. When the listener is null, the
                // values are still cached and only the callback is skipped.
                viewModel.userEmailCache = addEmailFragment.emailId;
                viewModel.fcmTokenCache = addEmailFragment.password;

                if (addEmailFragment.listener != null) {
                    addEmailFragment.listener.onCodeSent();
                }
            } else {
                Toast.makeText(addEmailFragment.getContext(), "Failed to link " + task.getException().toString(),
                        Toast.LENGTH_LONG).show();
            }
        }
    }
}
