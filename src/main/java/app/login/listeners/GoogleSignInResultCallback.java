package app.login.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.fenmelia.drmind.login.LoginActivity;

import e.f.b.d.c.a.e.c.l_2;
import e.f.b.d.i.i.mi;

/**
 * Handles the activity result of the Google sign-in intent for LoginActivity.
 */
public final class GoogleSignInResultCallback implements c.a.e.a {
    public final LoginActivity activity;

    public GoogleSignInResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object value) {
        ActivityResult result = (ActivityResult) value;
        n.a.a.a(result.toString());
        // Only -1, the value of Activity.RESULT_OK, is handled. Any other result ends here and
        // nothing is shown.
        if (result.p == -1) {
            Intent data = result.q;
            e.f.b.d.f.l.a signInApi = l_2.a;
            e.f.b.d.c.a.e.b_2 signInResult;
            if (data == null) {
                signInResult = new e.f.b.d.c.a.e.b_2(null, Status.r);
            } else {
                Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount signInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                // A missing account extra gives a result with no account. When an account is
                // present, the status extra is read but not used.
                if (signInAccount == null) {
                    signInResult = new e.f.b.d.c.a.e.b_2(null, status == null ? Status.r : status);
                } else {
                    signInResult = new e.f.b.d.c.a.e.b_2(signInAccount, Status.p);
                }
            }
            GoogleSignInAccount resultAccount = signInResult.q;
            e.f.b.d.p.h_2<GoogleSignInAccount> task = signInResult.p.B1() && resultAccount != null
                    ? mi.e(resultAccount)
                    : mi.d(e.f.b.d.d.a.z(signInResult.p));
            n.a.a.c(String.valueOf(result.q));
            try {
                // Throws ApiException when the task failed. In that case the failure is only
                // logged and the activity is not notified.
                GoogleSignInAccount account = task.r(ApiException.class);
                this.activity.onGoogleSignedIn(false);
            } catch (ApiException exception) {
                n.a.a.b("signInResult:failed code=" + exception.p.v);
            }
        }
    }
}
