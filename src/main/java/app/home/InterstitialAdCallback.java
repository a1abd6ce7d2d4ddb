package app.home;

import com.fenmelia.drmind.FenmeliaApplication;

/**
 * Every outcome clears the held ad, so the next load call fetches a new one.
 */
public class InterstitialAdCallback extends e.f.b.d.a.k_2 {

  public final HomeController adListener;

  public InterstitialAdCallback(HomeController adsController) {
    this.adListener = adsController;
  }

  @Override
  public void c() {
    adListener.adMobInterstitial = null;
  }

  @Override
  public void a() {
    adListener.adMobInterstitial = null;
    // Same state as the Facebook dismissal. With no listener, state 2 waits for
    // attachBaseCallback.
    adListener.adState = 2;
    FenmeliaApplication.getInstance2().trackAds(adListener.homeViewModel.getSelectedTitle(), true, false, "RESULT");
    if(adListener.baseCallback != null){
      adListener.baseCallback.onCancelClicked();
      adListener.adState = 4;
    }
  }

  @Override
  public void b(e.f.b.d.a.a adError) {
    adListener.adMobInterstitial = null;
  }
}
