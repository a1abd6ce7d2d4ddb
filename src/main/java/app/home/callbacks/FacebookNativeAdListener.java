/*
 * Receives Facebook native ad events for the home fragment. Only onAdLoaded changes state: it
 * renders the fragment's nativeAd into a view, hands that view to the banner adapter and appends a
 * banner entry. The other callbacks only log.
 */
package app.home.callbacks;

import android.view.View;

import app.home.model.BannerModel;
import timber.log.Timber;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.fenmelia.drmind.home.view.HomeFragment;

/**
 * Listener for Facebook native banner Ads.
 */
public class FacebookNativeAdListener implements NativeAdListener {

    /**
     * the home fragment
     */
    public final HomeFragment fragment;

    /**
     * Sets the home fragment.
     *
     * @param fragment The fragment to set.
     */
    public FacebookNativeAdListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Timber.w("Native ad finished downloading all assets.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A load error is only logged; nothing retries, and the carousel stays as it was.
        Timber.w("Native ad failed to load: %s", adError.getErrorMessage());
    }

    /**
     * Rendering runs only when fragment.isAdded() is true.
     */
    @Override
    public void onAdLoaded(Ad ad) {

        Timber.i("Native ad is loaded and ready to be displayed!");
        if (fragment.isAdded()) {
            // The view is rendered from fragment.nativeAd, not from the ad parameter, and it is
            // rendered even when that parameter is null.
            View nativeAdView = NativeAdView.render(fragment.requireContext(), fragment.nativeAd);
            // A null ad leaves the rendered view unused, and no banner entry is added.
            if (ad != null) {
                fragment.bannerAdapter.nativeAdView = nativeAdView;
                // Each load appends one entry. A later BannerAdsObserver rebuild clears bannerList
                // and removes these entries.
                fragment.bannerList.add(new BannerModel(ad));
                fragment.bannerAdapter.notifyDataSetChanged();
            }
            Timber.i("Native ad notify adapter");
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        Timber.i("Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Timber.i("Native ad impression logged!");
    }
}
