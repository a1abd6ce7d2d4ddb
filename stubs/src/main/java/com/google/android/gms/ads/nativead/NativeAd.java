// Stand-in for Google Mobile Ads (not served by Maven Central): nativead.NativeAd.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract void destroy();
}
