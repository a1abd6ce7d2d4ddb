package app.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public int layoutType;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
        layoutType = -1;
    }

    public SpacingItemDecoration(int spacing, int layoutType) {
        this.spacing = spacing;
        this.layoutType = layoutType;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position = recyclerView.getChildViewHolder(view).getAdapterPosition();
        int itemCount = state.getItemCount();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // -1 means the layout type is detected on the first call and kept after that. The layout
        // manager must be set, or canScrollHorizontally() throws.
        if (layoutType == -1) {
            if (layoutManager instanceof GridLayoutManager) {
                layoutType = 2;
            } else if (layoutManager.canScrollHorizontally()) {
                layoutType = 0;
            } else {
                layoutType = 1;
            }
        }
        int type = layoutType;
        if (type != 0) {
            if (type != 1) {
                // With 3 spans and 7 items, rowCount is 3; positions 6 and up get bottom spacing,
                // and only positions with position % 3 == 2 get right spacing.
                if (type == 2 && (layoutManager instanceof GridLayoutManager)) {
                    int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                    int rowCount = (itemCount + spanCount - 1) / spanCount;
                    rect.left = spacing;
                    rect.right = position % spanCount == spanCount - 1 ? spacing : 0;
                    rect.top = spacing;
                    rect.bottom = position / spanCount == rowCount - 1 ? spacing : 0;
                    return;
                }
                // An unknown type, or type 2 without a GridLayoutManager, leaves the rect
                // unchanged.
                return;
            }
            rect.left = spacing;
            rect.right = spacing;
            rect.top = spacing;
            // Bottom spacing goes only to the last position, so neighbouring items are separated
            // by the top spacing alone.
            rect.bottom = position == itemCount - 1 ? spacing : 0;
            return;
        }
        rect.left = spacing;
        rect.right = spacing;
        rect.top = spacing;
        rect.bottom = spacing;
    }
}
