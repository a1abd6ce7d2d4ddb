// Stand-in for Google's native ad templates (not served by Maven Central): TemplateView, a frame showing a native ad's texts.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {

    private TextView primaryView;
    private TextView secondaryView;
    private NativeAd nativeAd;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the ad's headline and body in the template's two text rows. */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        if (primaryView == null) {
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            primaryView = new TextView(getContext());
            secondaryView = new TextView(getContext());
            column.addView(primaryView);
            column.addView(secondaryView);
            addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        primaryView.setText(nativeAd == null ? null : nativeAd.getHeadline());
        secondaryView.setText(nativeAd == null ? null : nativeAd.getBody());
    }
}
