/*
 * Toggles the extended helpline button on each click. An extended button shrinks; a shrunk one
 * extends and schedules a list reset 250 ms later.
 */
package app.home.callbacks;

import android.os.Handler;
import android.view.View;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenmelia.drmind.home.view.HomeFragment;

public final class HelplineFabClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HelplineFabClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        ExtendedFloatingActionButton extendedFloatingActionButton = fragment.btnCallHelplineExtended;
        if (extendedFloatingActionButton.isExtended()) {
            extendedFloatingActionButton.shrink();
        } else {
            extendedFloatingActionButton.extend();
            // new Handler() binds to the calling thread's looper, which is the UI thread where
            // clicks are delivered.
            new Handler().postDelayed(new DelayedReleaseRunnable(fragment), 250L);
        }
    }
}
