/*
 * Middle step of the logout sequence: it shows spaceBoyImage, then replaces the fragment's pending
 * exitRunnable with a LoginRedirectTask posted 1500 ms later. Sign-out therefore follows about 1.6
 * s after LogoutDelayTask runs.
 */
package app.video.dialogs;

import android.view.View;

import com.fenmelia.drmind.views.LogoutFragment;

public final class SpaceBoyRevealTask implements Runnable {
    public final LogoutFragment fragment;

    public SpaceBoyRevealTask(LogoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.spaceBoyImage.setVisibility(View.VISIBLE);
        this.fragment.exitHandler.removeCallbacks(this.fragment.exitRunnable);
        this.fragment.exitRunnable = new LoginRedirectTask(this.fragment);
        this.fragment.exitHandler.postDelayed(this.fragment.exitRunnable,1500);
    }
}
