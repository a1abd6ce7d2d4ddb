package app.launch.listeners;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.launch.AppLauncher;
import com.fenmelia.drmind.login.LoginActivity;

import e.f.b.d.p.h0;

/**
 * Stored user data plus a signed-in Firebase user leads to a token refresh. Every other case ends
 * at LoginActivity.
 */
public final class LoginCheckRunnable implements Runnable {
    public final AppLauncher launcher;

    @Override
    public final void run() {
        AppLauncher launcher = this.launcher;
        n.a.a.c("data check %s", launcher.viewModel.getUserData());
        if (launcher.viewModel.getUserData() != null && !launcher.viewModel.getUserData().isEmpty()) {
            if (FirebaseAuth.getInstance().f != null) {
                FirebaseUser user = FirebaseAuth.getInstance().f;
                // Force-refresh the user's ID token before continuing
                e.f.b.d.p.h_2<e.f.e.m.b_2> tokenTask = FirebaseAuth.getInstance(user.O1()).i(user, true);
                SignInCompleteListener listener = new SignInCompleteListener(launcher);
                h0<e.f.e.m.b_2> task = (h0) tokenTask;
                // Launch continues in SignInCompleteListener once the refresh task completes.
                task.e(e.f.b.d.p.j_2.a, listener);
            } else {
                // Local user data exists but Firebase has no user, so the stored session is
                // cleared before login.
                n.a.a.c("task  getCurrentUser null");
                launcher.viewModel.clearSession();
                launcher.startActivity(new Intent(launcher, LoginActivity.class));
                launcher.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                launcher.finish();
            }
        } else {
            // With no stored user data, login opens without clearing anything.
            launcher.startActivity(new Intent(launcher, LoginActivity.class));
            launcher.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            launcher.finish();
        }
    }

    public LoginCheckRunnable(AppLauncher appLauncher) {
        this.launcher = appLauncher;
    }
}
