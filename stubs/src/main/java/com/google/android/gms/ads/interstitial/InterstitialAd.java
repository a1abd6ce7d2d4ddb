// Stand-in for Google Mobile Ads (not served by Maven Central): InterstitialAd; every load ends in "no fill".
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    /**
     * Loads an interstitial for adUnitId. There is no inventory, so loadCallback is told on the main thread
     * that the request failed with ERROR_CODE_NO_FILL; no InterstitialAd is ever produced.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            final InterstitialAdLoadCallback loadCallback) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        if (adUnitId == null) {
            throw new IllegalArgumentException("AdUnitId cannot be null.");
        }
        if (adRequest == null) {
            throw new IllegalArgumentException("AdRequest cannot be null.");
        }
        if (loadCallback == null) {
            throw new IllegalArgumentException("LoadCallback cannot be null.");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.",
                        "com.google.android.gms.ads", null));
            }
        });
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback);

    public abstract void show(Activity activity);
}
