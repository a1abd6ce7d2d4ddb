/*
 * Loads AdMob native ads for the home fragment when run. It reads the ad unit id from the
 * fragment's preferences and attaches an AdMobNativeAdLoadedListener, which hands each loaded ad
 * back to the fragment's banner list.
 */
package app.home.callbacks;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.fenmelia.drmind.home.view.HomeFragment;


public final class AdMobLoaderRunnable implements Runnable {
    public final HomeFragment fragment;

    @Override
    public final void run() {
        HomeFragment homeFragment = this.fragment;
        int i = HomeFragment.DEFAULT_INDEX;
        Context context = homeFragment.requireContext();
        String string = homeFragment.viewModel.preferences.sharedPreferences.getString("_ad_mob_home_key", "");
        AdMobNativeAdLoadedListener adMobNativeAdLoadedListener = new AdMobNativeAdLoadedListener(homeFragment);
        // The listener is registered before the loader is built, so loaded ads reach the
        // fragment.
        AdLoader adLoader = new AdLoader.Builder(context, string).forNativeAd(adMobNativeAdLoadedListener).build();
        // loadAds asks for up to three native ads, and the listener is called once for each ad
        // that arrives.
        adLoader.loadAds(new AdRequest.Builder().build(), 3);
    }

    public AdMobLoaderRunnable(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
