/*
 * Builds a horizontally scrolling ruler: a SnappingScrollView holding a row of spacer, RulerView
 * and spacer, with a fixed indicator line drawn over the middle. The spacers are resized to half
 * the picker's width on every size change, so scroll offset 0 puts minValue under the centre.
 * Values and scroll offsets are converted through RulerView's indicatorInterval: value = minValue
 * + round(scrollX / interval). selectValue posts its scroll so that it runs after pending layout.
 * setMinMaxValue writes the ruler's range and remeasures it.
 */
package com.fenmelia.drmind.third_party.RulerPicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import app.ui.ruler.RulerValueListener;
import app.ui.ruler.SnappingScrollView;

/**
 * A horizontal ruler to pick a whole value by scrolling it under a fixed centre indicator. The
 * scroll snaps to the nearest tick and reports the value to the listener.
 */
public class RulerValuePicker extends FrameLayout implements SnappingScrollView.RulerOwner {

    public final SnappingScrollView scrollView;
    public final RulerView rulerView;
    public RulerValueListener valueListener;

    private final Space leftSpacer;
    private final Space rightSpacer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RulerValuePicker(Context context) {
        this(context, null);
    }

    public RulerValuePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hands the picker itself to the scroll view as its RulerOwner.
        scrollView = new SnappingScrollView(context, this);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        leftSpacer = new Space(context);
        rightSpacer = new Space(context);
        rulerView = new RulerView(context);
        content.addView(leftSpacer, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(rulerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(rightSpacer, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.parseColor("#1B8C80"));
        // The indicator stroke is 3 dp, converted to pixels for the current screen density.
        indicatorPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half a width of padding on both sides lets the first and last ticks reach the centre.
        leftSpacer.getLayoutParams().width = w / 2;
        rightSpacer.getLayoutParams().width = w / 2;
        // Changing layout params alone does not lay the views out again. requestLayout makes the
        // new spacer widths take effect.
        leftSpacer.requestLayout();
        rightSpacer.requestLayout();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float x = getWidth() / 2f;
        // The line sits at the horizontal centre and covers the top 60% of the height. For
        // example, a view 200 px tall gives a line from 0 to 120.
        canvas.drawLine(x, 0, x, getHeight() * 0.6f, indicatorPaint);
    }

    public void setValuePickerListener(RulerValueListener listener) {
        this.valueListener = listener;
    }

    /** The value under the centre indicator. */
    public int getCurrentValue() {
        // Guards the division below against an indicatorInterval of 0.
        int interval = Math.max(1, rulerView.indicatorInterval);
        // Example: minValue 30, interval 42 px and scrollX 130 give 130 / 42 ≈ 3.1, which rounds
        // to 3, so the value is 33.
        int value = rulerView.minValue + Math.round((float) scrollView.getScrollX() / interval);
        // Clamped so that an offset past either end still reports a value inside min..max.
        return Math.max(rulerView.minValue, Math.min(rulerView.maxValue, value));
    }

    /** Scrolls the ruler so that the given value sits under the centre indicator. */
    public void selectValue(final int value) {
        // Out-of-range values are first pulled to the nearest end.
        final int clamped = Math.max(rulerView.minValue, Math.min(rulerView.maxValue, value));
        // Posted so the scroll runs after pending layout, once the ruler has its width and can
        // scroll that far.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // The inverse of getCurrentValue: value 33 with minValue 30 and interval 42
                // scrolls to 126.
                scrollView.scrollTo((clamped - rulerView.minValue) * rulerView.indicatorInterval, 0);
            }
        });
    }

    public void setMinMaxValue(int minValue, int maxValue) {
        rulerView.minValue = minValue;
        rulerView.maxValue = maxValue;
        // A new range changes the ruler's width, so it is remeasured as well as redrawn. The
        // scroll offset is left as it is, so the value under the indicator can shift.
        rulerView.requestLayout();
        rulerView.invalidate();
    }
}
