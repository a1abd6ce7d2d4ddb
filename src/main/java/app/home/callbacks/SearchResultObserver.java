/*
 * Receives search API responses. For a successful ordinal-1 response it replaces the fragment's
 * suggestion list with the returned items and pushes them into the search adapter for filtering.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import app.api.model.SymptomTestResponse;

import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.home.view.HomeFragment;
import timber.log.Timber;

public final class SearchResultObserver
        implements Observer {
    public final HomeFragment fragment;

    @Override
    public final void onChanged(Object apiResponse) {
        ApiResponse response = (ApiResponse) apiResponse;
        // Null responses and every state other than ordinal 1 leave the suggestions unchanged.
        if (response != null) {
            try {
                if (response.currentState.ordinal() == 1 && ((SymptomTestResponse) response.data).isSuccess()) {
                    // Clearing first replaces the previous search's suggestions instead of
                    // appending to them.
                    fragment.searchSuggestions.clear();
                    fragment.searchSuggestions.addAll(((SymptomTestResponse) response.data).getData());
                    // The adapter filters from its own copy, so the copy is refreshed and the
                    // current text filtered again; the search box then shows the drop-down.
                    fragment.searchAdapter.items.clear();
                    fragment.searchAdapter.items.addAll(fragment.searchSuggestions);
                    fragment.searchAdapter.getFilter().filter(fragment.searchSymptom.getText(), fragment.searchSymptom);
                    Timber.i("searchSymptom %s", fragment.searchSuggestions.toString());
                }
            } catch (Exception e) {
                // A failed cast or null data is only printed, and the lists may stay partly
                // updated.
                e.printStackTrace();
            }
        }
    }

    public SearchResultObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
