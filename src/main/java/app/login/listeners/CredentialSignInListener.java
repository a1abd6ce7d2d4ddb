package app.login.listeners;

import com.google.firebase.auth.AuthResult;
import com.fenmelia.drmind.login.LoginActivity;

/**
 * On success, firebaseAuth.f is copied to currentUser before fetchIdToken. A failure is only
 * logged and nothing is shown.
 */
public class CredentialSignInListener implements e.f.b.d.p.d_2<AuthResult>{

    public final LoginActivity activity;

    public CredentialSignInListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.f.b.d.p.h_2<AuthResult> task) {
        if (task.u()) {
            this.activity.currentUser = this.activity.firebaseAuth.f;
            this.activity.fetchIdToken(false);
        } else {
            n.a.a.b("signInWithCredential:failure %s",
                    task.p());
        }

    }
}
