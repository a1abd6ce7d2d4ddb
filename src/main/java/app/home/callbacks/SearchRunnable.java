package app.home.callbacks;

import android.text.Editable;

import com.fenmelia.drmind.home.model.HomeViewModel;
import com.fenmelia.drmind.home.view.HomeFragment;

import app.api.model.SessionIdRequest;

/**
 * Searches for the text as it is when run, not when posted, because the Editable can still change
 * in between.
 */
public final class SearchRunnable
        implements Runnable {
    public final HomeFragment.SearchTextWatcher watcher;
    public final Editable text;

    @Override
    public final void run() {
        HomeFragment fragment = watcher.fragment;
        String query = text.toString();
        HomeViewModel viewModel = fragment.viewModel;
        SessionIdRequest request = new SessionIdRequest(query);
        // Each run replaces searchResponse with a new LiveData from the repository. Observers left
        // on the old one are removed first.
        if (viewModel.searchResponse != null) {
            viewModel.searchResponse.removeObservers(fragment);
        }
        viewModel.searchResponse = viewModel.repository.searchItems(request);
        // Drop the previous search's observer before observing the new result.
        fragment.viewModel.searchResponse.removeObservers(fragment);
        fragment.viewModel.searchResponse.observe(fragment, new SearchResultObserver(fragment));
    }

    public SearchRunnable(HomeFragment.SearchTextWatcher watcher, Editable text) {
        this.watcher = watcher;
        this.text = text;
    }
}
