// Stand-in for Facebook Audience Network (not served by Maven Central): AdOptionsView, the "AdChoices" mark of a native ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdOptionsView extends LinearLayout {

    private final TextView icon;

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        icon = new TextView(context);
        icon.setText("i");
        addView(icon);
    }

    public void setIconColor(int color) {
        icon.setTextColor(color);
    }
}
