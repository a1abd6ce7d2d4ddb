/*
 * Completes the launcher's token refresh. On success it saves the new ID token under "_token" and
 * calls onSignInComplete. On failure it closes the launcher five seconds later.
 */
package app.launch.listeners;

import android.os.Handler;

import com.fenmelia.drmind.launch.AppLauncher;

import app.cache.AppPrefs;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

import timber.log.Timber;

public class SignInCompleteListener implements OnCompleteListener<GetTokenResult> {
    public final AppLauncher launcher;

    public SignInCompleteListener(AppLauncher launcher2) {
        this.launcher = launcher2;
    }

    @Override
    public void onComplete(Task<GetTokenResult> task) {
        if (task.isSuccessful()) {
            Timber.i("task success");
            // The token is stored before onSignInComplete runs, so anything that call triggers can
            // already read the fresh value.
            AppPrefs.getInstance().sharedPreferences.edit().putString("_token", task.getResult().getToken()).apply();
            this.launcher.onSignInComplete();
            return;
        }
        Timber.i("task  fail");
        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // when registered the way LoginCheckRunnable does.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SignInCompleteListener.this.launcher.finish();
            }
        }, 5000);
    }
}
