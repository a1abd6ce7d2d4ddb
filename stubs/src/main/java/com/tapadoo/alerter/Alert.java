// Stand-in for Alerter (JitPack only): Alert, the banner view shown at the top of the activity.
package com.tapadoo.alerter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Alert extends FrameLayout {

    final LinearLayout body;
    final ImageView icon;
    final TextView title;
    final TextView text;
    long duration = 3000L;
    boolean dismissable = true;
    boolean vibrationEnabled = true;
    boolean swipeToDismiss;
    private float downX;

    public Alert(Context context) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.HORIZONTAL);
        body.setGravity(Gravity.CENTER_VERTICAL);
        body.setPadding(pad, pad * 2, pad, pad);
        icon = new ImageView(context);
        icon.setVisibility(GONE);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setVisibility(GONE);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setVisibility(GONE);
        texts.addView(title);
        texts.addView(text);
        body.addView(icon);
        body.addView(texts);
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissable) {
                    hide();
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (swipeToDismiss) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getRawX();
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                setTranslationX(event.getRawX() - downX);
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                if (Math.abs(event.getRawX() - downX) > getWidth() / 3f) {
                    hide();
                    return true;
                }
                setTranslationX(0f);
            }
        }
        return super.onTouchEvent(event);
    }

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    void showIn(ViewGroup parent) {
        parent.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP));
        if (vibrationEnabled) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        postDelayed(hideRunnable, duration);
    }

    /** Removes the alert from the screen. */
    public void hide() {
        // The alert is removed at once with no exit animation, unlike the Alerter library, which
        // animates it out.
        removeCallbacks(hideRunnable);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
