package app.home.callbacks;

import android.view.View;

import app.home.model.BannerModel;
import app.util.LogHelper;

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
        LogHelper.warn("Native ad finished downloading all assets.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        LogHelper.warn("Native ad failed to load: %s", adError.getErrorMessage());
    }

    /**
     * Rendering runs only when fragment.d0() is true.
     */
    @Override
    public void onAdLoaded(Ad ad) {

        LogHelper.info("Native ad is loaded and ready to be displayed!");
        if (fragment.d0()) {
            View nativeAdView = NativeAdView.render(fragment.R0(), fragment.nativeAd);
            // A null ad leaves the banner list and adapter untouched.
            if (ad != null) {
                fragment.bannerAdapter.nativeAdView = nativeAdView;
                // Each loaded ad is appended after the existing banners. A later
                // bannerList.clear() in BannerAdsObserver removes it again.
                fragment.bannerList.add(new BannerModel(ad));
                fragment.bannerAdapter.p_2.b();
            }
            LogHelper.info("Native ad notify adapter");
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        LogHelper.info("Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        LogHelper.info("Native ad impression logged!");
    }
}
