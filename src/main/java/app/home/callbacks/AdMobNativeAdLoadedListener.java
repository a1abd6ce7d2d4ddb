package app.home.callbacks;

import app.home.model.BannerModel;

import com.fenmelia.drmind.home.view.HomeFragment;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Listener for Admob native banner Ads.
 */
public class AdMobNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    /**
     * the home fragment
     */
    public final HomeFragment fragment;

    /**
     * Sets the home fragment.
     *
     * @param fragment The fragment to set.
     */
    public AdMobNativeAdLoadedListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each loaded ad replaces adLoader but is appended to bannerList. Repeated loads
     * therefore add one banner entry per ad.
     */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        fragment.adLoader = nativeAd;
        fragment.bannerList.add(new BannerModel(nativeAd));
        fragment.bannerAdapter.notifyDataSetChanged();
    }
}
