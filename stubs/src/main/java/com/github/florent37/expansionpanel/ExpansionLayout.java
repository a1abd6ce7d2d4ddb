// Stand-in for florent37 ExpansionPanel (not served by Maven Central): ExpansionLayout, content that shows when expanded.
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class ExpansionLayout extends NestedScrollView {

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

    /** Shows the content when collapsed, hides it when expanded. */
    public void toggle(boolean animated) {
        expanded = !expanded;
        setVisibility(expanded ? VISIBLE : GONE);
    }
}
