/*
 * Fills the DoctorTakeTest search list from a search response. Only SUCCESS with a successful body
 * has any effect: symptomItems is replaced with the returned tests, the search adapter is told the
 * whole data set changed, and the list's layout animation is scheduled. LOADING, ERROR and FAILURE
 * leave the list as it was.
 */
package app.doctor.callbacks;

import timber.log.Timber;

import androidx.lifecycle.Observer;

import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.doctor.views.DoctorTakeTest;

import app.api.model.SymptomTestResponse;

public final class SearchResultObserver implements Observer {
    private final DoctorTakeTest activity;

    public SearchResultObserver(DoctorTakeTest activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        ApiResponse<SymptomTestResponse> response = (ApiResponse<SymptomTestResponse>) o;
        if (response != null) {
            try {
                switch (response.currentState) {
                    case SUCCESS: {
                        if (response.data.isSuccess()) {
                            // The contents are replaced in place, so symptomItems stays the same
                            // list object; an empty result empties the list.
                            activity.symptomItems.clear();
                            activity.symptomItems.addAll(response.data.getData());
                            activity.searchAdapter.notifyDataSetChanged();
                            Timber.i("searchSymptom %s", activity.symptomItems.size());
                            // scheduleLayoutAnimation only flags the next layout pass, so setting
                            // the animation controller just after it still applies to that pass.
                            activity.binding.rvSearchList.scheduleLayoutAnimation();
                            activity.binding.rvSearchList.setLayoutAnimation(activity.layoutAnimation);
                        }
                    }
                    break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
