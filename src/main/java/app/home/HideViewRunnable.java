/*
 * When run, sets MainActivity's loadingView to GONE, so it stops showing and takes no layout
 * space.
 */
package app.home;

import android.view.View;

public final class HideViewRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        activity.loadingView.setVisibility(View.GONE);
    }

    public HideViewRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
