/*
 * Finishes a credential sign-in for a LoginActivity; a failed task is only logged, and the user
 * sees no message.
 */
package app.login.listeners;

import com.google.firebase.auth.AuthResult;
import com.fenmelia.drmind.login.LoginActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import timber.log.Timber;

public class CredentialSignInListener implements OnCompleteListener<AuthResult>{

    public final LoginActivity activity;

    public CredentialSignInListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // Reads the user from the activity's auth instance rather than from the task result,
            // and stores it on the activity before the token fetch starts.
            this.activity.currentUser = this.activity.firebaseAuth.getCurrentUser();
            this.activity.fetchIdToken(false);
        } else {
            Timber.e("signInWithCredential:failure %s",
                    task.getException());
        }

    }
}
