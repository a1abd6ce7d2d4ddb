/*
 * Paints the text with a vertical two-colour linear gradient and, when enabled, draws an underline
 * centred under it with the same paint. The constructor reads colours, underline settings, caps
 * and initial text from styled attributes. updateGradient rebuilds the shader from the current
 * height and colours, and runs on layout changes and on each underlined draw. The text and the
 * underline share one paint, so a shader or stroke width set for one also applies to the other.
 */
package com.fenmelia.drmind.third_party;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.SpannableString;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenmelia.drmind.R;

import app.resources.ResourceIds;
import app.ui.image.GradientTextUpdater;

public class FenmeliaGradientTextView extends AppCompatTextView
{
    public int startColor;
    public int endColor;

    public final Paint paint;
    public final Rect bounds;

    public boolean defaultUnderline = true;

    public boolean allCaps = false;

    public float   underlineTopMargin;
    public float   underlineWidth;

    public FenmeliaGradientTextView(
            final Context context,
            final AttributeSet attrs
    )
    {
        super(context, attrs);

        // Without attributes nothing is read, so both colours, the underline margin and the
        // underline width all stay 0.
        if (attrs != null)
        {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.toolbarAttrs);

            startColor = typedArray.getColor(2, Color.WHITE);
            endColor = typedArray.getColor(1, Color.GRAY);
            defaultUnderline = typedArray.getBoolean(0, defaultUnderline);

            underlineTopMargin = typedArray.getDimension(5,
                    context.getResources().getDimension(R.dimen.dimenDefaultUnderlineTopMargin));
            underlineWidth = typedArray.getDimension(6,
                    context.getResources().getDimension(R.dimen.dimenDefaultUnderlineWidth));

            allCaps = typedArray.getBoolean(3, allCaps);

            String text = typedArray.getString(4);

            if (text != null)
            {
                // Caps apply only to this attribute text; text set later is not uppercased.
                if(allCaps)
                    text = text.toUpperCase();

                setText(new SpannableString(text));
            }

            post(new GradientTextUpdater(this));

            typedArray.recycle();
        }

        // This is the TextView's own paint, so once a shader is set it overrides the red colour.
        paint = getPaint();
        paint.setColor(Color.RED);

        bounds = new Rect();

        getPaint();
    }

    // Thiết lập gradient dọc cho text
    public void updateGradient() {
        // The gradient runs from y=0 in startColor to the view height in endColor, and CLAMP holds
        // the end colours beyond that range.
        getPaint().setShader(new LinearGradient(0.0F, 0.0F, 0.0F, getHeight(), startColor, endColor, Shader.TileMode.CLAMP));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(defaultUnderline) {
            getPaint().setColor(Color.RED);

            int baseline = getBaseline();

            bounds.left = 0;
            bounds.right = getWidth();
            bounds.bottom = getHeight();
            bounds.top = 0;

            // The line is centred on the view, not on the laid-out text. A width of 200 with text
            // measuring 80 gives a line from x=60 to x=140, drawn underlineTopMargin below the
            // baseline.
            float widthOfText = getPaint().measureText(getText().toString());

            paint.setStrokeWidth(underlineWidth);

            // This runs after super.onDraw, so the text was drawn with the previous shader and
            // only the underline uses this one.
            updateGradient();

            float halfWidth = widthOfText / 2;

            canvas.drawLine(bounds.centerX() - halfWidth, baseline + underlineTopMargin,
                    bounds.centerX() + halfWidth, baseline + underlineTopMargin, paint);
        }
    }

    // cập nhật gradient khi bố cục thay đổi
    @Override
    public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);

        if (changed)
        {
            updateGradient();
        }
    }

    /**
     * The colour setters only store the value, which takes effect the next time updateGradient
     * runs.
     */
    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    /**
     * A null argument throws NullPointerException on unboxing.
     */
    public void setDefaultUnderline(Boolean defaultUnderline) {
        this.defaultUnderline = defaultUnderline;
        invalidate();

    }

    @Override
    public void setText(CharSequence text, BufferType type) {

        super.setText(text, type);
    }
}
