package app.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public int layoutType;

    public SpacingItemDecoration(int i) {
        spacing = i;
        layoutType = -1;
    }

    public SpacingItemDecoration(int i, int i2) {
        spacing = i;
        layoutType = i2;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int l = recyclerView.getChildViewHolder(view).getAdapterPosition();
        int b = state.getItemCount();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // -1 means the layout type is detected on the first call and kept after that. The layout
        // manager must be set, or p() throws.
        if (layoutType == -1) {
            if (layoutManager instanceof GridLayoutManager) {
                layoutType = 2;
            } else if (layoutManager.canScrollHorizontally()) {
                layoutType = 0;
            } else {
                layoutType = 1;
            }
        }
        int i = layoutType;
        if (i != 0) {
            if (i != 1) {
                // With X = 3 and b = 6, i3 is 2; l 3 to 5 get bottom spacing, and only l with l %
                // 3 == 2 gets right spacing.
                if (i == 2 && (layoutManager instanceof GridLayoutManager)) {
                    int i2 = ((GridLayoutManager) layoutManager).getSpanCount();
                    int i3 = (b + i2 - 1) / i2;
                    int i4 = spacing;
                    rect.left = i4;
                    rect.right = l % i2 == i2 + -1 ? i4 : 0;
                    rect.top = i4;
                    rect.bottom = l / i2 == i3 + -1 ? i4 : 0;
                    return;
                }
                // An unknown type, or type 2 without a GridLayoutManager, leaves the rect
                // unchanged.
                return;
            }
            int i5 = spacing;
            rect.left = i5;
            rect.right = i5;
            rect.top = i5;
            // Bottom spacing goes only where l == b - 1, so neighbouring items are separated by
            // the top spacing alone.
            rect.bottom = l == b + -1 ? i5 : 0;
            return;
        }
        int i6 = spacing;
        rect.left = i6;
        rect.right = i6;
        rect.top = i6;
        rect.bottom = i6;
    }
}
