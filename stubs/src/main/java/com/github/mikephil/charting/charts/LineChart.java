// Stand-in for MPAndroidChart (JitPack only): charts.LineChart; draws each data set as a plain polyline with axis labels from the axes' formatters.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float left, top, right, bottom;
    private float xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            return;
        }
        float pad = Utils.convertDpToPixel(8f);
        calcRanges();
        List<Float> xValues = axisValues(mXAxis, xMin, xMax);
        List<Float> yValues = axisValues(mAxisLeft, yMin, yMax);

        // Offsets: room for the y labels at the left, the x labels at the bottom (or top) and the legend.
        left = pad + (labelsShown(mAxisLeft) ? widestLabel(mAxisLeft, yValues) + pad : 0f);
        right = getWidth() - pad - (labelsShown(mAxisRight) ? widestLabel(mAxisRight, yValues) + pad : 0f);
        float xLabelHeight = 0f;
        if (labelsShown(mXAxis)) {
            double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
            setTextPaint(mXAxis);
            float textHeight = textPaint.getFontSpacing();
            xLabelHeight = (float) (widestLabel(mXAxis, xValues) * Math.abs(Math.sin(angle))
                    + textHeight * Math.abs(Math.cos(angle))) + pad;
        }
        boolean xLabelsOnTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        float legendHeight = mLegend.isEnabled() ? mLegend.getTextSize() + pad : 0f;
        top = pad + mExtraTopOffset + (xLabelsOnTop ? xLabelHeight : 0f);
        bottom = getHeight() - pad - legendHeight - (xLabelsOnTop ? 0f : xLabelHeight);
        if (right <= left || bottom <= top) {
            return;
        }

        if (mDrawGridBackground) {
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(left, top, right, bottom, fillPaint);
        }
        drawXAxis(canvas, xValues, xLabelsOnTop);
        drawYAxis(canvas, mAxisLeft, yValues, true);
        // The right axis is drawn with the left axis's label values and range. In the library,
        // each axis computes its own labels and range.
        drawYAxis(canvas, mAxisRight, yValues, false);
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(canvas, set);
            }
        }
        drawHighlights(canvas);
        drawLegendAndDescription(canvas, pad);
    }

    private void calcRanges() {
        xMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mData.getXMin();
        xMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : mData.getXMax();
        // The y range here always comes from the left axis and from all entries, whatever the data
        // set's axis dependency. The library instead scales data sets that depend on the right
        // axis to the right axis's range.
        yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : mData.getYMin();
        yMax = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : mData.getYMax();
        if (xMax <= xMin) {
            xMax = xMin + 1f;
            xMin -= 1f;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1f;
            yMin -= 1f;
        }
    }

    /** Label positions: labelCount evenly spread values, at least the granularity apart when it is on. */
    private static List<Float> axisValues(AxisBase axis, float min, float max) {
        // This differs from the library, which rounds the label interval to a rounded significant
        // step. Without forced labels, this stub steps by range/(labelCount-1) and starts at the
        // first multiple of that step at or above min. For example, min 0, max 10 and count 6 give
        // step 2 and the labels 0, 2, 4, 6, 8 and 10.
        List<Float> values = new ArrayList<>();
        float range = max - min;
        int count = axis.getLabelCount();
        float step = range / (count - 1);
        if (axis.isForceLabelsEnabled()) {
            for (int i = 0; i < count; i++) {
                values.add(min + step * i);
            }
            return values;
        }
        if (axis.isGranularityEnabled() && step < axis.getGranularity()) {
            step = axis.getGranularity();
        }
        if (step <= 0f) {
            values.add(min);
            return values;
        }
        double first = Math.ceil(min / step) * step;
        for (int i = 0; i < 100 && first + i * step <= max + step * 1e-4; i++) {
            values.add((float) (first + i * step));
        }
        return values;
    }

    private static boolean labelsShown(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private void setTextPaint(AxisBase axis) {
        textPaint.setTextSize(axis.getTextSize());
        textPaint.setColor(axis.getTextColor());
    }

    private float widestLabel(AxisBase axis, List<Float> values) {
        setTextPaint(axis);
        float widest = 0f;
        for (Float value : values) {
            widest = Math.max(widest, textPaint.measureText(label(axis, value)));
        }
        return widest;
    }

    private static String label(AxisBase axis, float value) {
        String text = axis.getValueFormatter().getAxisLabel(value, axis);
        return text == null ? "" : text;
    }

    private float px(float x) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float py(float y) {
        return bottom - (y - yMin) * mPhaseY / (yMax - yMin) * (bottom - top);
    }

    private void drawXAxis(Canvas canvas, List<Float> values, boolean labelsOnTop) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1f);
        for (Float value : values) {
            float x = px(value);
            if (x < left - 1f || x > right + 1f) {
                continue;
            }
            if (mXAxis.isDrawGridLinesEnabled()) {
                linePaint.setColor(mXAxis.getGridColor());
                canvas.drawLine(x, top, x, bottom, linePaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                setTextPaint(mXAxis);
                String text = label(mXAxis, value);
                float angle = mXAxis.getLabelRotationAngle();
                float y = labelsOnTop ? top - Utils.convertDpToPixel(4f) : bottom + textPaint.getFontSpacing();
                canvas.save();
                canvas.rotate(angle, x, y);
                textPaint.setTextAlign(angle == 0f ? Paint.Align.CENTER : (angle < 0f ? Paint.Align.RIGHT : Paint.Align.LEFT));
                canvas.drawText(text, x, y, textPaint);
                canvas.restore();
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            linePaint.setColor(mXAxis.getGridColor());
            float y = labelsOnTop ? top : bottom;
            canvas.drawLine(left, y, right, y, linePaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, List<Float> values, boolean leftSide) {
        if (!axis.isEnabled()) {
            return;
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1f);
        for (int i = 0; i < values.size(); i++) {
            float value = values.get(i);
            float y = bottom - (value - yMin) / (yMax - yMin) * (bottom - top);
            if (axis.isDrawGridLinesEnabled()) {
                linePaint.setColor(axis.getGridColor());
                canvas.drawLine(left, y, right, y, linePaint);
            }
            boolean skip = (i == values.size() - 1 && !axis.isDrawTopYLabelEntryEnabled())
                    || (i == 0 && !axis.isDrawBottomYLabelEntryEnabled());
            if (axis.isDrawLabelsEnabled() && !skip) {
                setTextPaint(axis);
                textPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float x = leftSide ? left - Utils.convertDpToPixel(4f) : right + Utils.convertDpToPixel(4f);
                canvas.drawText(label(axis, value), x, y + textPaint.getTextSize() / 3f, textPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            linePaint.setColor(axis.getGridColor());
            float x = leftSide ? left : right;
            canvas.drawLine(x, top, x, bottom, linePaint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int count = set.getEntryCount();
        Path path = new Path();
        float firstX = 0f;
        float lastX = 0f;
        float lastY = 0f;
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX());
            float y = py(e.getY());
            if (i == 0) {
                path.moveTo(x, y);
                firstX = x;
            } else {
                // Only STEPPED changes the path in this stub. CUBIC_BEZIER and HORIZONTAL_BEZIER
                // entries are joined by straight segments here, while the library draws curves for
                // those modes.
                if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(x, lastY);
                }
                path.lineTo(x, y);
            }
            lastX = x;
            lastY = y;
        }

        if (set.isDrawFilledEnabled() && count > 1) {
            Path fill = new Path(path);
            // The fill always closes down to the bottom edge of the plot area. The library closes
            // it at the line that the data set's fill formatter returns.
            fill.lineTo(lastX, bottom);
            fill.lineTo(firstX, bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setColor(set.getFillColor());
                fillPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, fillPaint);
            }
        }

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(set.getLineWidth());
        canvas.drawPath(path, linePaint);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAlpha(255);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(set.getValueTextSize());
        textPaint.setColor(set.getValueTextColor());
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX());
            float y = py(e.getY());
            if (set.isDrawCirclesEnabled()) {
                fillPaint.setColor(set.getCircleColor(i));
                canvas.drawCircle(x, y, set.getCircleRadius(), fillPaint);
                if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                    fillPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, set.getCircleHoleRadius(), fillPaint);
                }
            }
            Drawable icon = e.getIcon();
            if (set.isDrawIconsEnabled() && icon != null) {
                int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) set.getCircleRadius() * 2;
                int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) set.getCircleRadius() * 2;
                icon.setBounds((int) x - w / 2, (int) y - h / 2, (int) x + w / 2, (int) y + h / 2);
                icon.draw(canvas);
            }
            if (set.isDrawValuesEnabled()) {
                String text = set.getValueFormatter().getPointLabel(e);
                float offset = (set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0f) + Utils.convertDpToPixel(4f);
                canvas.drawText(text == null ? "" : text, x, y - offset, textPaint);
            }
        }
    }

    private void drawHighlights(Canvas canvas) {
        if (mIndicesToHighlight == null) {
            return;
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        for (Highlight high : mIndicesToHighlight) {
            ILineDataSet set = mData.getDataSetByIndex(high.getDataSetIndex());
            if (set instanceof LineDataSet) {
                linePaint.setColor(((LineDataSet) set).getHighLightColor());
            }
            float x = px(high.getX());
            // Each highlight gets only a vertical line at its x, spanning the plot area. By
            // default, the library also draws a horizontal line at the highlighted value.
            canvas.drawLine(x, top, x, bottom, linePaint);
        }
    }

    private void drawLegendAndDescription(Canvas canvas, float pad) {
        float baseline = getHeight() - pad;
        if (mLegend.isEnabled()) {
            textPaint.setTextSize(mLegend.getTextSize());
            textPaint.setColor(mLegend.getTextColor());
            textPaint.setTextAlign(Paint.Align.LEFT);
            float x = left;
            float box = mLegend.getTextSize() * 0.8f;
            for (ILineDataSet set : mData.getDataSets()) {
                fillPaint.setColor(set.getColor());
                canvas.drawRect(x, baseline - box, x + box, baseline, fillPaint);
                x += box + pad / 2f;
                String text = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(text, x, baseline, textPaint);
                x += textPaint.measureText(text) + pad;
            }
        }
        if (mDescription.isEnabled() && mDescription.getText() != null) {
            textPaint.setTextSize(mDescription.getTextSize());
            textPaint.setColor(mDescription.getTextColor());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - pad, baseline, textPaint);
        }
    }
}
