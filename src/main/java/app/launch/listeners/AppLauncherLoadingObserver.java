/*
 * Drives the launcher's loading indicator from a LiveData boolean by posting or cancelling the
 * shared loadingDotsRunnable on the launcher's mHandler.
 */
package app.launch.listeners;

import android.os.Handler;

import androidx.lifecycle.Observer;

import com.fenmelia.drmind.launch.AppLauncher;

/**
 * On true, starts loadingDotsRunnable. On false, cancels any pending run and shows the app version.
 */
public final class AppLauncherLoadingObserver implements Observer {
    public final AppLauncher launcher;

    @Override
    public final void onChanged(Object obj) {
        AppLauncher launcher = this.launcher;
        Boolean ready = (Boolean) obj;
        // The Boolean is unboxed here, so a null emission would throw; only true or false are
        // expected.
        if (ready) {
            // A zero delay still queues the runnable, so it runs after the current message rather
            // than inline.
            launcher.mHandler.postDelayed(launcher.loadingDotsRunnable, 0L);
        } else {
            Handler handler = launcher.mHandler;
            if (handler != null) {
                Runnable runnable = launcher.loadingDotsRunnable;
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
            }
            launcher.appVersionTv.setText(launcher.appVersion);
        }
    }

    public AppLauncherLoadingObserver(AppLauncher appLauncher) {
        this.launcher = appLauncher;
    }
}
