// Stand-in for Facebook Audience Network (not served by Maven Central): InterstitialAd; every load ends in "No Fill".
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    public interface InterstitialLoadAdConfig {
    }

    public interface InterstitialAdLoadConfigBuilder {
        InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener);

        InterstitialLoadAdConfig build();
    }

    private static final class LoadConfig implements InterstitialLoadAdConfig, InterstitialAdLoadConfigBuilder {
        InterstitialAdListener listener;

        @Override
        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public InterstitialLoadAdConfig build() {
            return this;
        }
    }

    private final String placementId;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfig();
    }

    /** Requests an ad; there is no inventory, so the listener gets onError(NO_FILL) on the main thread. */
    public void loadAd(InterstitialLoadAdConfig config) {
        final InterstitialAdListener listener = config == null ? null : ((LoadConfig) config).listener;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) {
                    listener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows the loaded ad; returns false when none is loaded (always, without an ad network). */
    public boolean show() {
        return loaded && !destroyed;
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
