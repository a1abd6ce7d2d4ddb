/*
 * Handles completion of a sign-in task for LoginActivity. A signed-in user is stored on the
 * activity and leads to an ID-token fetch, while an invalid-credentials failure shows an
 * invalid-code error.
 */
package app.login.listeners;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.login.LoginActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import timber.log.Timber;

public final class LoginSignInListener
implements OnCompleteListener
{
    public final LoginActivity activity;

    public LoginSignInListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        // Loading is turned off first, so the spinner stops whatever the outcome.
        this.activity.setLoadingView(false);
        if (task.isSuccessful()) {
            // The listener is raw-typed, so the result is cast to AuthResult. A null user is only
            // logged, and no token is fetched.
            FirebaseUser user = ((AuthResult) task.getResult()).getUser();
            this.activity.currentUser = user;
            if (user != null) {
                Timber.i("User data %s", user.getEmail());
                Timber.i("User data %s", this.activity.currentUser.isEmailVerified());
                this.activity.fetchIdToken(false);
            } else {
                Timber.i("User null");
            }
        } else {
            Timber.w("signInWithCredential:failure %s", task.getException());
            // Only invalid credentials produce a visible message; every other failure is only
            // logged.
            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                this.activity.showError(this.activity.getString(R.string.txt_invalid_code));
            }
        }
    }
}
