/*
 * A span that sets one typeface on the paint both for drawing and for measuring, so measured
 * widths match the drawn glyphs; StyledText uses it below Android P.
 */
package app.ui.widget;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class CustomTypefaceSpan extends MetricAffectingSpan {
    public final Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface2) {
        typeface = typeface2;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        textPaint.setTypeface(typeface);
    }
}
