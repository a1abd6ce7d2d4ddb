package app.home.callbacks;

import androidx.lifecycle.Observer;

import app.api.model.SymptomTestResponse;

import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.home.view.HomeFragment;

/**
 * Replaces the search results only for state 1 with a successful response. Other states and failed
 * responses keep the previous list.
 */
public final class SearchResultObserver
        implements Observer {
    public final HomeFragment fragment;

    @Override
    public final void onChanged(Object apiResponse) {
        ApiResponse response = (ApiResponse) apiResponse;
        if (response != null) {
            try {
                if (response.currentState.ordinal() == 1 && ((SymptomTestResponse) response.data).isSuccess()) {
                    fragment.searchResultList.clear();
                    fragment.searchResultList.addAll(((SymptomTestResponse) response.data).getData());
                    fragment.searchAdapter.notifyDataSetChanged();
                    n.a.a.c("searchSymptom %s", fragment.searchResultList.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public SearchResultObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
