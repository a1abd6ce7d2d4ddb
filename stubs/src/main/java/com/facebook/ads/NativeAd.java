// Stand-in for Facebook Audience Network (not served by Maven Central): NativeAd.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd extends NativeAdBase {

    private View adView;
    private final List<View> clickableViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    /** Remembers the views that take ad clicks until unregisterView. */
    public void registerViewForInteraction(View view, MediaView mediaView, List<View> clickableViews) {
        this.adView = view;
        this.clickableViews.clear();
        if (clickableViews != null) {
            this.clickableViews.addAll(clickableViews);
        }
    }

    @Override
    public void unregisterView() {
        adView = null;
        clickableViews.clear();
    }
}
