// Stand-in for Facebook Audience Network (not served by Maven Central): NativeAdBase; every load ends in "No Fill".
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {

    public enum MediaCacheFlag { NONE, ALL }

    public interface NativeLoadAdConfig {
    }

    public interface NativeAdLoadConfigBuilder {
        NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener);

        NativeAdLoadConfigBuilder withMediaCacheFlag(MediaCacheFlag mediaCacheFlag);

        NativeLoadAdConfig build();
    }

    private static final class LoadConfig implements NativeLoadAdConfig, NativeAdLoadConfigBuilder {
        NativeAdListener listener;
        MediaCacheFlag mediaCacheFlag = MediaCacheFlag.ALL;

        @Override
        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public NativeAdLoadConfigBuilder withMediaCacheFlag(MediaCacheFlag mediaCacheFlag) {
            // The flag is stored but never read here, whereas the real SDK uses it to decide which
            // media to download before onAdLoaded.
            this.mediaCacheFlag = mediaCacheFlag;
            return this;
        }

        @Override
        public NativeLoadAdConfig build() {
            return this;
        }
    }

    private final String placementId;
    private boolean destroyed;
    // Ad assets; set only by a successful load, which never happens without an ad network.
    private String advertiserName;
    private String adSocialContext;
    private String adCallToAction;
    private String sponsoredTranslation;
    private boolean loaded;

    public NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfig();
    }

    /** Requests an ad; there is no inventory, so the listener gets onError(NO_FILL) on the main thread. */
    public void loadAd(NativeLoadAdConfig config) {
        final NativeAdListener listener = config == null ? null : ((LoadConfig) config).listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) {
                    listener.onError(NativeAdBase.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdSocialContext() {
        return adSocialContext;
    }

    public String getAdCallToAction() {
        return adCallToAction;
    }

    public boolean hasCallToAction() {
        return adCallToAction != null && !adCallToAction.isEmpty();
    }

    public String getSponsoredTranslation() {
        return sponsoredTranslation;
    }

    /**
     * Empty in this stub, unlike the real SDK, which stops tracking the views registered for
     * interaction; NativeAd overrides it to drop its registered views.
     */
    public void unregisterView() {
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
