package app.launch.listeners;

import android.os.Handler;

import com.fenmelia.drmind.launch.AppLauncher;

import app.cache.AppPrefs;

/**
 * On success, stores the refreshed token as "_token" and continues launch. On failure, the
 * launcher finishes after 5 seconds.
 */
public class SignInCompleteListener implements e.f.b.d.p.d_2<e.f.e.m.b_2> {
    public final AppLauncher launcher;

    public SignInCompleteListener(AppLauncher launcher2) {
        this.launcher = launcher2;
    }

    @Override
    public void a(e.f.b.d.p.h_2<e.f.e.m.b_2> task) {
        if (task.u()) {
            n.a.a.c("task success");
            AppPrefs.getInstance().preferences.edit().putString("_token", task.q().a).apply();
            this.launcher.onSignInComplete();
            return;
        }
        n.a.a.c("task  fail");
        // The Handler binds to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SignInCompleteListener.this.launcher.finish();
            }
        }, 5000);
    }
}
