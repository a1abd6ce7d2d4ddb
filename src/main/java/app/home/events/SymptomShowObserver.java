/*
 * When the observed flag becomes true, schedules ShowSymptomTask 500 ms later and clears the view
 * model's error flag at once. A false value does nothing.
 */
package app.home.events;

import android.os.Handler;

import androidx.lifecycle.Observer;

import com.fenmelia.drmind.home.HomeActivity;

public final class SymptomShowObserver implements Observer<Boolean> {

    public final HomeActivity activity;

    public SymptomShowObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean show) {
        if (show) {
            // The no-argument Handler uses the calling thread's looper, which here is the main
            // thread that delivers LiveData updates.
            new Handler().postDelayed(new ShowSymptomTask(activity), 500);
            // #reset
            activity.viewModel.isError.setValue(false);
        }
    }
}
