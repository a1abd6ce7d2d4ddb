package app.video.listeners;

import com.fenmelia.drmind.video.VideoActivity;

/**
 * This task requests a reload of the AdMob ads.
 */
public final class ReloadTask implements Runnable {
    public final VideoActivity activity;

    public ReloadTask(VideoActivity activity) {
        this.activity = activity;
    }


    /**
     * Delegates to the activity and holds no state besides it.
     */
    @Override
    public void run() {
        activity.loadAdMobAds();
    }
}
