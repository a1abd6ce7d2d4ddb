/*
 * Takes the user home on tap. After popping MainActivity's fragments, it empties the support back
 * stack when the app's current activity is HomeActivity. Otherwise it navigates up to HomeActivity
 * with CLEAR_TOP. Both paths end in resetToHome.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.home.HomeActivity;

public final class HomeNavigationClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        final MainActivity activity = HomeNavigationClickListener.this.activity;
        activity.popAllFragments();

        if (FenmeliaApplication.getInstance().currentActivityName.equals(HomeActivity.class.getSimpleName())) {

            if (!activity.getSupportFragmentManager().getFragments().isEmpty()) {
                FragmentManager manager = activity.getSupportFragmentManager();
                // popBackStack only queues a pop, so the count stays the same during the loop and
                // one pop is queued for each entry.
                for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
                    manager.popBackStack();
                }
            }
        } else {
            Intent upIntent = new Intent(activity.getApplicationContext(), HomeActivity.class);
            upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.navigateUpTo(upIntent);
        }
        activity.resetToHome();
    }

    public HomeNavigationClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
