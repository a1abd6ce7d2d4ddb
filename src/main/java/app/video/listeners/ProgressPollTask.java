/*
 * TimerTask that, on each tick, posts the activity's timerRunnable to timerHandler, so the work
 * runs on the handler's looper thread, not the Timer thread.
 */
package app.video.listeners;

import com.fenmelia.drmind.video.VideoActivity;

import java.util.TimerTask;

public class ProgressPollTask extends TimerTask {
    public final VideoActivity activity;

    public ProgressPollTask(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.timerHandler.post(this.activity.timerRunnable);

    }
}
