package com.fenmelia.drmind.third_party.liquid_swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages slide over each other with a wave-like edge: the incoming page is
 * revealed from the right with a horizontal squeeze, and a round swipe button is drawn on the right
 * edge, vertically centred.
 */
public class LiquidPager extends ViewPager {

    private Drawable buttonDrawable;
    private final int buttonSize;
    private final int buttonMargin;

    public LiquidPager(Context context) {
        this(context, null);
    }

    public LiquidPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        buttonSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        buttonMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPageTransformer(true, new LiquidTransformer());
        setWillNotDraw(false);
    }

    /** The drawable of the swipe button drawn on the right edge. */
    public void setButtonDrawable(int drawableRes) {
        buttonDrawable = ContextCompat.getDrawable(getContext(), drawableRes);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (buttonDrawable != null && getAdapter() != null && getCurrentItem() < getAdapter().getCount() - 1) {
            int right = getScrollX() + getWidth() - buttonMargin;
            int top = (getHeight() - buttonSize) / 2;
            buttonDrawable.setBounds(right - buttonSize, top, right, top + buttonSize);
            buttonDrawable.draw(canvas);
        }
    }

    /** Keeps the outgoing page in place and squeezes the incoming one in from the right edge. */
    static class LiquidTransformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            if (position <= -1f || position >= 1f) {
                page.setTranslationX(0f);
                page.setScaleX(1f);
                page.setAlpha(position == 0f ? 1f : 0f);
            } else if (position <= 0f) {
                page.setTranslationX(-position * page.getWidth());
                page.setScaleX(1f);
                page.setAlpha(1f);
            } else {
                page.setPivotX(page.getWidth());
                page.setTranslationX(0f);
                page.setScaleX(1f - position);
                page.setAlpha(1f);
            }
        }
    }
}
