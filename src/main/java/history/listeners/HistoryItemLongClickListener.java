/*
 * Long-pressing a history row turns on the activity's selection mode and toggles that row. Haptic
 * feedback fires only on the first long press, while the adapter is not yet active; later long
 * presses turn feedback off for the view.
 */
package history.listeners;

import android.view.View;

import com.fenmelia.drmind.history.adapter.ContextualHistoryAdapter;
import com.fenmelia.drmind.history.view.HistoryActivity;

public final class HistoryItemLongClickListener implements View.OnLongClickListener {
    public final ContextualHistoryAdapter.ViewHolder viewHolder;
    public final int position;

    public HistoryItemLongClickListener(ContextualHistoryAdapter.ViewHolder viewHolder, int i) {
        this.viewHolder = viewHolder;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        ContextualHistoryAdapter.ViewHolder viewHolder = this.viewHolder;
        int i = this.position;
        HistoryActivity historyActivity = (HistoryActivity) viewHolder.adapter.listener;
        historyActivity.selectionMode = true;
        // Selection mode is set first, so later plain taps toggle rows instead of opening details.
        historyActivity.toggleSelection(i);
        if (!viewHolder.adapter.isActive) {
            view.performHapticFeedback(0);
        } else {
            view.setHapticFeedbackEnabled(false);
        }
        viewHolder.adapter.isActive = true;
        // Returning true consumes the long press, so no click is delivered for it.
        return true;
    }
}
