/*
 * Fills the home banner carousel from the banner API response. On a successful response with at
 * least one banner, it rebuilds bannerList as the fixed items from AppUiHelper.getBannerItems()
 * followed by the server banners, then refreshes the adapter.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import app.api.model.BannerResponse;
import app.ui.AppUiHelper;
import timber.log.Timber;

import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.home.view.HomeFragment;

import java.util.Objects;

public final class BannerAdsObserver implements Observer {
    public final HomeFragment homeFragment;

    @Override
    public final void onChanged(Object obj) {
        HomeFragment homeFragment = this.homeFragment;
        ApiResponse apiResponse = (ApiResponse) obj;
        Objects.requireNonNull(homeFragment);
        if (apiResponse != null) {
            try {
                // Only state ordinal 1 whose payload reports isSuccess() goes on; all other states
                // leave the carousel as it is.
                if (apiResponse.currentState.ordinal() == 1 && ((BannerResponse) apiResponse.data).isSuccess()) {
                    Timber.d("getBannerAdsServer apiResponse %s", ((BannerResponse) apiResponse.data).getData().banners);
                    // A null or empty banner list also leaves the current entries in place.
                    if (((BannerResponse) apiResponse.data).getData().banners != null && ((BannerResponse) apiResponse.data).getData().banners.size() != 0) {
                        // Clearing first keeps repeated responses from duplicating entries, and it
                        // also drops any ad entries appended earlier to the shared bannerList.
                        homeFragment.bannerList.clear();
                        homeFragment.bannerList.addAll(AppUiHelper.getBannerItems());
                        homeFragment.bannerList.addAll(((BannerResponse) apiResponse.data).getData().banners);
                        homeFragment.bannerAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                // A failed cast or null payload is printed and swallowed, so the carousel keeps
                // its previous content.
                e.printStackTrace();
            }
        }
    }

    public BannerAdsObserver(HomeFragment homeFragment2) {
        this.homeFragment = homeFragment2;
    }
}
