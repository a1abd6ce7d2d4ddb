/*
 * Runs one delayed search for DoctorTakeTest. Once the fragment's view is gone, it does nothing.
 * Otherwise it detaches the observers of the previous listResult, replaces listResult with a new
 * search for the query, and observes it with SearchResultObserver under the view lifecycle.
 */
package app.doctor.callbacks;

import com.fenmelia.drmind.doctor.views.DoctorTakeTest;

import app.api.model.SessionIdRequest;

public final class SearchQueryRunnable implements Runnable {
    private final String query;
    private final DoctorTakeTest activity;

    public SearchQueryRunnable(DoctorTakeTest activity, String query) {
        this.query = query;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // getViewLifecycleOwner throws when the fragment has no view, so this check must come
        // before it.
        if (activity.getView() == null) {
            return;
        }
        if (activity.homeViewModel.listResult != null) {
            // Removing old observers first keeps earlier searches from writing into the list after
            // a newer one starts.
            activity.homeViewModel.listResult.removeObservers(activity.getViewLifecycleOwner());
        }
        activity.homeViewModel.listResult = activity.homeViewModel.repository.searchItems(new SessionIdRequest(query));
        activity.homeViewModel.listResult.observe(activity.getViewLifecycleOwner(), new SearchResultObserver(activity));
    }
}
