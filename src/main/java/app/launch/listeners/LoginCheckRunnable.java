/*
 * Decides where the launcher goes next. With stored user data and a signed-in Firebase user, it
 * force-refreshes the ID token and hands the result to SignInCompleteListener. Otherwise it opens
 * LoginActivity with a fade and finishes the launcher.
 */
package app.launch.listeners;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.launch.AppLauncher;
import com.fenmelia.drmind.login.LoginActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.GetTokenResult;

import timber.log.Timber;

public final class LoginCheckRunnable implements Runnable {
    public final AppLauncher launcher;

    @Override
    public final void run() {
        AppLauncher launcher = this.launcher;
        Timber.i("data check %s", launcher.viewModel.getUserData());
        // Null or empty user data counts as logged out and skips the Firebase check entirely.
        if (launcher.viewModel.getUserData() != null && !launcher.viewModel.getUserData().isEmpty()) {
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                // Force-refresh the user's ID token before continuing
                Task<GetTokenResult> tokenTask = user.getIdToken(true);
                SignInCompleteListener listener = new SignInCompleteListener(launcher);
                // Registering on the main thread lets the listener touch the launcher and create
                // its Handler on that thread.
                tokenTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
            } else {
                Timber.i("task  getCurrentUser null");
                // User data exists but Firebase has no session, so saved user preferences are
                // cleared before login opens.
                launcher.viewModel.clearUserPreferences();
                launcher.startActivity(new Intent(launcher, LoginActivity.class));
                launcher.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                launcher.finish();
            }
        } else {
            // The same login hand-off as the branch above, without clearing preferences.
            launcher.startActivity(new Intent(launcher, LoginActivity.class));
            launcher.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            launcher.finish();
        }
    }

    public LoginCheckRunnable(AppLauncher appLauncher) {
        this.launcher = appLauncher;
    }
}
