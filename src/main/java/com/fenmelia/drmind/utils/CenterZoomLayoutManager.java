/*
 * Rescales each attached child after every layout pass and after every scroll along the list's own
 * axis, from the distance between the child's centre and the list's centre. The scale falls
 * linearly from 1 at the centre to 1 − shrinkAmount at shrinkDistance × half-size away, and stays
 * there beyond that.
 */
package com.fenmelia.drmind.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that draws the item nearest the centre of the list at full size and
 * shrinks the others with their distance from the centre.
 */
public class CenterZoomLayoutManager extends LinearLayoutManager {

    /**
     * Largest shrink: items far from the centre draw at 85%.
     */
    private final float shrinkAmount = 0.15f;
    /**
     * Fraction of the half-width (or half-height) over which the shrink builds up.
     */
    private final float shrinkDistance = 0.9f;

    public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        // Only scrolling along the list's axis moves items relative to the centre.
        if (getOrientation() == HORIZONTAL) {
            scaleChildren();
        }
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        if (getOrientation() == VERTICAL) {
            scaleChildren();
        }
        return scrolled;
    }

    private void scaleChildren() {
        boolean horizontal = getOrientation() == HORIZONTAL;
        float midpoint = (horizontal ? getWidth() : getHeight()) / 2.0f;
        float d1 = shrinkDistance * midpoint;
        // Before the list has a size the midpoint is 0. Returning here avoids dividing by zero.
        if (d1 <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            float childMidpoint = horizontal
                    ? (getDecoratedRight(child) + getDecoratedLeft(child)) / 2.0f
                    : (getDecoratedBottom(child) + getDecoratedTop(child)) / 2.0f;
            float d = Math.min(d1, Math.abs(midpoint - childMidpoint));
            // Example: width 1000 gives midpoint 500 and d1 450. A child centred at 725 is 225
            // away, so its scale is 1 − 0.15 × 0.5 = 0.925.
            float scale = 1.0f - shrinkAmount * d / d1;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
