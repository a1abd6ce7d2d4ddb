/*
 * Receives the result of a Google sign-in activity, checks that a signed-in account can be read
 * from the returned intent, and then calls back into LoginActivity.
 */
package app.login.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.fenmelia.drmind.login.LoginActivity;

import timber.log.Timber;

public final class GoogleSignInResultCallback implements ActivityResultCallback {
    public final LoginActivity activity;

    public GoogleSignInResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object value) {
        ActivityResult result = (ActivityResult) value;
        Timber.d(result.toString());
        // -1 is Activity.RESULT_OK; any other code, such as RESULT_CANCELED (0), is ignored
        // without logging.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            Timber.i(String.valueOf(result.getData()));
            try {
                // getResult throws ApiException when sign-in failed, so handleGoogleSignIn(false)
                // runs only once an account was obtained; otherwise the failure's status code is
                // logged.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                this.activity.handleGoogleSignIn(false);
            } catch (ApiException exception) {
                Timber.e("signInResult:failed code=" + exception.getStatusCode());
            }
        }
    }
}
