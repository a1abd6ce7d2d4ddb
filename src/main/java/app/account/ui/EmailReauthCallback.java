package app.account.ui;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.fenmelia.drmind.doctor.my_account.EmailUpdateFragment;

/**
 * Runs after re-authentication and reads the current user at that moment. If nobody is signed in,
 * nothing else happens.
 */
public class EmailReauthCallback implements e.f.b.d.p.d_2<Void> {
    public EmailReauthCallback(EmailUpdateFragment fragment, String email) {
        this.fragment = fragment;
        this.email = email;
    }

    public final EmailUpdateFragment fragment;
    public final String email;

    @Override
    public void a(e.f.b.d.p.h_2<Void> task) {
        n.a.a.c("User re-authenticated.");
        final FirebaseUser user = FirebaseAuth.getInstance().f;
        if (user != null) {
            String str = this.email;
            // Fetches a fresh token, then changes the e-mail address of the user.
            FirebaseAuth.getInstance(user.O1()).i(user, false).n(new e.f.e.m.a0(user, str, null)).d(new e.f.b.d.p.d_2<Void>() {
                @Override
                public void a(final e.f.b.d.p.h_2<Void> task) {
                    // When task.u() is false, nothing is logged and the fragment is left
                    // unchanged.
                    if (task.u()) {
                        n.a.a.c("User email address updated.");
                        EmailReauthCallback emailReauthCallback = EmailReauthCallback.this;
                        final EmailUpdateFragment emailUpdateFragment = emailReauthCallback.fragment;
                        String newMail = emailReauthCallback.email;
                        // The M1() result goes to VerificationEmailListener with the new address.
                        user.M1().d(new VerificationEmailListener(emailUpdateFragment, newMail));
                        EmailUpdateFragment target = EmailReauthCallback.this.fragment;
                        String updatedEmail = EmailReauthCallback.this.email;
                        // The fragment field is set first, so loadEmail() below sees the new
                        // address.
                        target.currentEmail = updatedEmail;
                        target.viewModel.setEmail(updatedEmail);
                        EmailReauthCallback.this.fragment.loadEmail();
                    }
                }
            });
        }
    }
}
