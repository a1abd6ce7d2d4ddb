package app.login.listeners;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzx;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.login.LoginActivity;

/**
 * Completion listener for a Firebase sign-in task started from LoginActivity.
 */
public final class LoginSignInListener
implements e.f.b.d.p.d_2
{
    public final LoginActivity activity;

    public LoginSignInListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(e.f.b.d.p.h_2 task) {
        // Progress is hidden first, so it stops on both success and failure.
        this.activity.showProgress(false);
        if (task.u()) {
            FirebaseUser user = ((AuthResult) task.q()).getUser();
            this.activity.currentUser = user;
            if (user != null) {
                n.a.a.c("User data %s", user.C1());
                n.a.a.c("User data %s", ((zzx) this.activity.currentUser).q.w);
                // The ID token is requested only after currentUser has been set above.
                this.activity.fetchIdToken(false);
            } else {
                n.a.a.c("User null");
            }
        } else {
            n.a.a.d("signInWithCredential:failure %s", task.p());
            // Only invalid credentials are shown to the user. Other failures are only logged.
            if (task.p() instanceof FirebaseAuthInvalidCredentialsException) {
                this.activity.showError(this.activity.getString(R.string.txt_invalid_code));
            }
        }
    }
}
