package app.account.ui;

import timber.log.Timber;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.fenmelia.drmind.doctor.my_account.EmailUpdateFragment;

/**
 * Runs after re-authentication and reads the current user at that moment. If the re-authentication
 * failed or nobody is signed in, the e-mail is not changed.
 */
public class EmailReauthCallback implements OnCompleteListener<Void> {
    public EmailReauthCallback(EmailUpdateFragment fragment, String email) {
        this.fragment = fragment;
        this.email = email;
    }

    public final EmailUpdateFragment fragment;
    public final String email;

    @Override
    public void onComplete(Task<Void> task) {
        // A wrong password fails the re-authentication: the e-mail stays as it is.
        if (!task.isSuccessful()) {
            fragment.listener.showError("Authorization Failed!!,Please enter correct credentials");
            return;
        }
        Timber.i("User re-authenticated.");
        final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            String str = this.email;
            // Changes the e-mail address of the user.
            user.updateEmail(str).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(final Task<Void> task) {
                    // When task.isSuccessful() is false, the failure's message is shown and the
                    // fragment is left unchanged.
                    if (task.isSuccessful()) {
                        Timber.i("User email address updated.");
                        EmailReauthCallback emailReauthCallback = EmailReauthCallback.this;
                        final EmailUpdateFragment emailUpdateFragment = emailReauthCallback.fragment;
                        String newMail = emailReauthCallback.email;
                        // The sendEmailVerification() result goes to VerificationEmailListener with the new address.
                        user.sendEmailVerification().addOnCompleteListener(new VerificationEmailListener(emailUpdateFragment, newMail));
                        EmailUpdateFragment target = EmailReauthCallback.this.fragment;
                        String updatedEmail = EmailReauthCallback.this.email;
                        // The fragment field is set first, so loadEmail() below sees the new
                        // address.
                        target.currentEmail = updatedEmail;
                        target.viewModel.setEmail(updatedEmail);
                        EmailReauthCallback.this.fragment.loadEmail();
                    } else {
                        fragment.listener.showError(task.getException().getMessage());
                    }
                }
            });
        }
    }
}
