// Stand-in for Google Mobile Ads (not served by Maven Central): nativead.NativeAdView, the frame holding a native ad's views.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeAdView extends FrameLayout {

    private MediaView mediaView;
    private View headlineView;
    private View bodyView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setBodyView(View view) {
        this.bodyView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    /** Binds the ad: fills the registered text asset views that are still empty. */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        if (nativeAd == null) {
            return;
        }
        // Google's NativeAdView leaves asset text to the app; this stub fills a registered
        // headline or body TextView itself, but only while that view is still empty.
        if (headlineView instanceof TextView && ((TextView) headlineView).length() == 0) {
            ((TextView) headlineView).setText(nativeAd.getHeadline());
        }
        if (bodyView instanceof TextView && ((TextView) bodyView).length() == 0) {
            ((TextView) bodyView).setText(nativeAd.getBody());
        }
    }
}
