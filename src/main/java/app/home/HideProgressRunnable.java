/*
 * When run, sets LaunchActivity's loadingView to GONE, which removes it from the layout as well as
 * from view.
 */
package app.home;

import android.view.View;

public final class HideProgressRunnable implements Runnable {

    @Override
    public final void run() {
        LaunchActivity activity = this.activity;
        activity.loadingView.setVisibility(View.GONE);
    }

    public HideProgressRunnable(LaunchActivity activity) {
        this.activity = activity;
    }

    public final LaunchActivity activity;
}
