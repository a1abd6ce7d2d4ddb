package app.video.listeners;

import com.fenmelia.drmind.video.VideoActivity;

/**
 * This task moves the ad container to the next native ad, starting over after the last one.
 */
public final class AdRotateTask implements Runnable {
    public final VideoActivity activity;

    public AdRotateTask(VideoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {

        // currentPage is post-incremented below, so with three ads it shows 0, 1, 2, then resets
        // here to 0.
        if(activity.currentPage >= activity.unifiedNativeAds.size()){
            activity.currentPage = 0;
        }
        activity.adViewContainer.setCurrentItem(activity.currentPage++,true);
    }
}
