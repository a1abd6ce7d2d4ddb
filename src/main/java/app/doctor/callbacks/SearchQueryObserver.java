/*
 * Reacts to changes in DoctorTakeTest's search query. A non-empty query shows the search layout,
 * hides the symptom tabs and pager, and schedules SearchQueryRunnable after 1500 ms. An empty
 * query restores the tabs through showSymptomTabs.
 */
package app.doctor.callbacks;

import timber.log.Timber;

import android.os.Handler;
import android.view.View;

import androidx.lifecycle.Observer;

import com.fenmelia.drmind.doctor.views.DoctorTakeTest;

public final class SearchQueryObserver implements Observer {
    private final DoctorTakeTest activity;

    public SearchQueryObserver(DoctorTakeTest activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // The value must be a non-null String; the emptiness check below relies on it.
        String query = (String) value;
        Timber.i("searchTestQuery %s", query);
        if (!query.isEmpty()) {
            Timber.i("visible");
            activity.binding.layoutSearchTest.setVisibility(View.VISIBLE);
            activity.binding.symptomsTabView.setVisibility(View.GONE);
            activity.binding.viewPagerSymptom.setVisibility(View.GONE);
            // The no-argument Handler binds to the calling thread's looper. Each change posts its
            // own delayed runnable and none is removed here, so quickly typed queries each run a
            // search after their own delay.
            Handler handler = new Handler();
            handler.postDelayed(new SearchQueryRunnable(activity, query), 1500);
        } else {
            Timber.i("GONE");
            activity.showSymptomTabs();
        }
    }
}
