package app.home.callbacks;

import app.home.model.BannerModel;

import com.fenmelia.drmind.home.view.HomeFragment;

/**
 * Listener for Admob native banner Ads.
 */
public class AdMobNativeAdLoadedListener implements e.f.b.d.a.z.b_2.c_2 {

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
     * Each loaded ad replaces adMobNativeAd but is appended to bannerList. Repeated loads
     * therefore add one banner entry per ad.
     */
    @Override
    public void a(e.f.b.d.a.z.b_2 nativeAd) {
        fragment.adMobNativeAd = nativeAd;
        fragment.bannerList.add(new BannerModel(nativeAd));
        fragment.bannerAdapter.p_2.b();
    }
}
