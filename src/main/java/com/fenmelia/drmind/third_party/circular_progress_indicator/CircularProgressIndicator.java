/*
 * Draws a grey full ring with a coloured arc over it for progress / maxProgress, starting at the
 * top and running clockwise, and writes a centred text inside. Setters store state and invalidate;
 * all geometry is computed in onDraw from the current size, padding and stroke width. currentText
 * picks the centre text in a fixed order: an explicit char sequence first, then the adapter's
 * formatting of the progress, then the progress rounded to a whole number.
 */
package com.fenmelia.drmind.third_party.circular_progress_indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A circular progress ring with a text in its centre. The text is either the progress formatted by
 * the ProgressTextAdapter or a char sequence set with setTextCharSequence.
 */
public class CircularProgressIndicator extends View {

    /** Formats the current progress value into the centre text. */
    public interface ProgressTextAdapter {
        String format(double progress);
    }

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();

    private double progress;
    /**
     * Stays 100 until setProgress gives another maximum.
     */
    private double maxProgress = 100;
    private ProgressTextAdapter progressTextAdapter;
    private CharSequence textCharSequence;

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both rings share an 8 dp stroke. onDraw reads the width back from progressPaint to inset
        // the ring.
        float stroke = dp(8);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(stroke);
        backgroundPaint.setColor(Color.parseColor("#E0E0E0"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        // Round caps make the arc ends stick out past the exact sweep by half the stroke width.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#2BB3A3"));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Sets the progress and the maximum it is measured against. */
    public void setProgress(double current, double max) {
        this.maxProgress = max;
        // Only the upper bound is applied: a value above max becomes max, while a negative value
        // is kept.
        this.progress = Math.min(current, max);
        invalidate();
    }

    public double getProgress() {
        return progress;
    }

    public double getMaxProgress() {
        return maxProgress;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setProgressTextAdapter(ProgressTextAdapter adapter) {
        this.progressTextAdapter = adapter;
        invalidate();
    }

    /** A text shown in place of the formatted progress (may carry spans). */
    public void setTextCharSequence(CharSequence text) {
        this.textCharSequence = text;
        invalidate();
    }

    private CharSequence currentText() {
        // A set char sequence hides the adapter's output until it is set back to null.
        if (textCharSequence != null) {
            return textCharSequence;
        }
        if (progressTextAdapter != null) {
            return progressTextAdapter.format(progress);
        }
        // Last fallback: 42.6 shows as 43.
        return String.valueOf((int) Math.round(progress));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = progressPaint.getStrokeWidth();
        // The ring uses the largest square that fits in the padded area.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        // Centres the square in the padded area and moves it in by half the stroke, so the stroke
        // drawn on the oval's edge stays inside. Example: a 300×200 px view with no padding and a
        // 24 px stroke gives size 200, left 62 and top 12, so the bounds are 62..238 by 12..188.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f + stroke / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f + stroke / 2f;
        circleBounds.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawOval(circleBounds, backgroundPaint);
        // Sweep in degrees: 25 of 100 gives 90°. A maximum of 0 or below draws no arc, instead of
        // dividing by zero or sweeping backwards.
        float sweep = maxProgress <= 0 ? 0 : (float) (360 * progress / maxProgress);
        // Starting at −90° puts the arc's start at 12 o'clock.
        canvas.drawArc(circleBounds, -90, sweep, false, progressPaint);

        CharSequence text = currentText();
        // Text wraps within the ring's width less one more stroke on each side. It is kept at 1 px
        // or more so StaticLayout gets a positive width.
        int width = (int) Math.max(1, circleBounds.width() - stroke * 2);
        // A new layout is built on every draw, so changed text or spans always show.
        StaticLayout layout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        canvas.save();
        // Centres the text block on the ring's centre. save and restore keep this translation from
        // affecting later drawing.
        canvas.translate(circleBounds.centerX() - width / 2f, circleBounds.centerY() - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
    }
}
