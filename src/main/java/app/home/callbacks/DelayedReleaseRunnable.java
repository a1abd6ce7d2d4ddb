package app.home.callbacks;

import app.home.listener.HomeView;

import com.fenmelia.drmind.home.view.HomeFragment;

/**
 * Runnable used for a delayed list reset in the home screen.
 */
public final class DelayedReleaseRunnable implements Runnable {
    /**
     * the home screen fragment.
     */
    public final HomeFragment fragment;

    /**
     * Constructor for DelayedReleaseRunnable.
     *
     * @param fragment The home fragment.
     */
    public DelayedReleaseRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        HomeView homeViewListener = fragment.listener;
        // listener may be null by the time the delay ends. In that case the reset is skipped.
        if (homeViewListener != null) {
            homeViewListener.resetList();
        }
    }
}
