/*
 * Starts the logout sequence: after 100 ms it runs SpaceBoyRevealTask, which in turn queues
 * LoginRedirectTask.
 */
package app.video.dialogs;

import android.os.Handler;

import com.fenmelia.drmind.views.LogoutFragment;

public final class LogoutDelayTask implements Runnable {
    public final LogoutFragment fragment;

    public LogoutDelayTask(LogoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A no-argument Handler binds to the calling thread's looper; the posted task is also
        // stored in exitRunnable so it can be removed later.
        this.fragment.exitHandler = new Handler();
        this.fragment.exitHandler.postDelayed(this.fragment.exitRunnable = new SpaceBoyRevealTask(this.fragment),
                100L);
    }
}
