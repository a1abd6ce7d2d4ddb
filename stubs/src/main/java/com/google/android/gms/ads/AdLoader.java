// Stand-in for Google Mobile Ads (not served by Maven Central): AdLoader; every request ends in "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {

    private final AdListener adListener;

    AdLoader(Builder builder) {
        this.adListener = builder.adListener;
    }

    /**
     * Requests up to maxNumberOfAds native ads. There is no inventory, so the registered AdListener is told
     * once, on the main thread, that the request failed with ERROR_CODE_NO_FILL.
     */
    public void loadAds(AdRequest adRequest, int maxNumberOfAds) {
        if (adRequest == null) {
            throw new IllegalArgumentException("AdRequest cannot be null.");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.",
                            "com.google.android.gms.ads", null));
                }
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            if (context == null) {
                throw new IllegalArgumentException("context cannot be null");
            }
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
            this.nativeAdLoadedListener = onNativeAdLoadedListener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
