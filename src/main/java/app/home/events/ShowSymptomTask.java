/*
 * A delayed task, posted by SymptomShowObserver, that logs and then sets the activity view model's
 * isLoading flag to true.
 */
package app.home.events;

import com.fenmelia.drmind.home.HomeActivity;
import timber.log.Timber;

public final class ShowSymptomTask implements Runnable {

    public final HomeActivity activity;

    public ShowSymptomTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Timber.i("getSymptom");
        // setValue must run on the main thread. That holds here because the task is posted to a
        // Handler created on the main thread.
        activity.viewModel.isLoading.setValue(true);
    }
}
