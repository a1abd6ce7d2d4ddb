// Stand-in for florent37 ExpansionPanel (not served by Maven Central): ExpansionLayout, content that shows when expanded.
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

public class ExpansionLayout extends NestedScrollView {

    public interface Listener {
        void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded);
    }

    private final List<Listener> listeners = new ArrayList<>();
    private boolean expanded;

    public ExpansionLayout(Context context) {
        this(context, null);
    }

    public ExpansionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpansionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void expand(boolean animated) {
        setExpanded(true);
    }

    public void collapse(boolean animated) {
        setExpanded(false);
    }

    public void toggle(boolean animated) {
        setExpanded(!expanded);
    }

    private void setExpanded(boolean expand) {
        if (expanded == expand) {
            return;
        }
        expanded = expand;
        setVisibility(expand ? VISIBLE : GONE);
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onExpansionChanged(this, expand);
        }
    }
}
