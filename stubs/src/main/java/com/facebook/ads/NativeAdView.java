// Stand-in for Facebook Audience Network (not served by Maven Central): NativeAdView, renders a native ad's texts.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NativeAdView {

    private NativeAdView() {
    }

    /** Builds a simple view of the ad's advertiser name, social context and call to action. */
    public static View render(Context context, NativeAd nativeAd) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (nativeAd == null) {
            return layout;
        }
        String[] texts = {nativeAd.getAdvertiserName(), nativeAd.getAdSocialContext(), nativeAd.getAdCallToAction()};
        for (String text : texts) {
            if (text != null) {
                TextView view = new TextView(context);
                view.setText(text);
                layout.addView(view);
            }
        }
        return layout;
    }
}
