package app.home.callbacks;

import com.fenmelia.drmind.home.view.HomeFragment;

import java.util.TimerTask;

/**
 * A {@link TimerTask} that triggers the banner auto scrolling of the {@link HomeFragment}.
 */
public class BannerTimerTask extends TimerTask {

    /**
     * the home screen fragment.
     */
    public final HomeFragment fragment;

    /**
     * Sets the home screen fragment.
     *
     * @param fragment home screen
     */
    public BannerTimerTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs on the Timer's own thread. The scroll is therefore posted to autoScrollHandler instead
     * of running here.
     */
    @Override
    public void run() {
        /*
         * Posts the auto scroll runnable to the fragment's handler.
         */
        fragment.autoScrollHandler.post(fragment.autoScrollRunnable);
    }

}
