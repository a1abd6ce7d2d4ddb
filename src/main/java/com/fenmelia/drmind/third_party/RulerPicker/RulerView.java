/*
 * Draws the tick scale that RulerValuePicker scrolls. Its width is forced to (maxValue − minValue)
 * × indicatorInterval pixels, which puts value v at x = (v − minValue) × indicatorInterval. The
 * picker uses the same spacing to turn scroll offsets into values. The picker sets the public
 * fields directly.
 */
package com.fenmelia.drmind.third_party.RulerPicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

/**
 * The ruler strip: one tick every indicatorInterval pixels from minValue to maxValue, a long tick
 * with its number every fifth value.
 */
public class RulerView extends View {

    public int minValue = 0;
    public int maxValue = 100;
    /**
     * Pixel distance between neighbouring values: 14 dp, converted once at construction.
     */
    public int indicatorInterval;

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RulerView(Context context) {
        super(context);
        indicatorInterval = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        tickPaint.setColor(Color.GRAY);
        tickPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources().getDisplayMetrics()));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's width spec. For example, 0..100 at 42 px per value gives 4200 px,
        // and the maxValue tick lands exactly on the right edge.
        int width = (maxValue - minValue) * indicatorInterval;
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        for (int value = minValue; value <= maxValue; value++) {
            float x = (value - minValue) * indicatorInterval;
            // Long ticks follow the value, not the position: with minValue 3 the first long tick
            // is at 5. Negative multiples of 5 also give a remainder of 0.
            boolean major = value % 5 == 0;
            float tick = major ? height * 0.45f : height * 0.25f;
            canvas.drawLine(x, 0, x, tick, tickPaint);
            if (major) {
                // The label's baseline sits one text size plus 4 px below the end of the tick.
                canvas.drawText(String.valueOf(value), x, tick + textPaint.getTextSize() + 4, textPaint);
            }
        }
    }
}
