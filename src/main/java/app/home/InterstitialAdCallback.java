/*
 * Handles an AdMob interstitial's full-screen events for HomeController, and every outcome clears
 * the held ad so that a new one can be loaded. On dismissal it sets adState to 2 and records the
 * ad through trackAds; if a listener is attached, it calls onCancelClicked and moves adState to 4.
 */
package app.home;

import com.fenmelia.drmind.FenmeliaApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAdCallback extends FullScreenContentCallback {

  public final HomeController adListener;

  public InterstitialAdCallback(HomeController adsController) {
    this.adListener = adsController;
  }

  @Override
  public void onAdShowedFullScreenContent() {
    adListener.adMobInterstitial = null;
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    adListener.adMobInterstitial = null;
    adListener.adState = 2;
    FenmeliaApplication.getInstance().trackAds(adListener.homeViewModel.getSelectedTitle(), true, false, "RESULT");
    if(adListener.baseCallback != null){
      adListener.baseCallback.onCancelClicked();
      adListener.adState = 4;
    }
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError) {
    adListener.adMobInterstitial = null;
  }
}
