// Stand-in for florent37 ExpansionPanel (not served by Maven Central): ExpansionHeader, a header that toggles its ExpansionLayout.
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ExpansionHeader extends FrameLayout {

    private ExpansionLayout expansionLayout;
    private int expansionLayoutId = View.NO_ID;

    public ExpansionHeader(Context context) {
        this(context, null);
    }

    public ExpansionHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpansionHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpansionLayout layout = getExpansionLayout();
                if (layout != null) {
                    layout.toggle(true);
                }
            }
        });
    }

    public void setExpansionLayout(ExpansionLayout expansionLayout) {
        this.expansionLayout = expansionLayout;
    }

    public void setExpansionLayoutId(int expansionLayoutId) {
        this.expansionLayoutId = expansionLayoutId;
        this.expansionLayout = null;
    }

    /**
     * The layout this header toggles: the one set, else the one with the set id in the parent, else the first
     * ExpansionLayout after this header among its siblings.
     */
    public ExpansionLayout getExpansionLayout() {
        if (expansionLayout == null && getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            if (expansionLayoutId != View.NO_ID) {
                View view = parent.findViewById(expansionLayoutId);
                if (view instanceof ExpansionLayout) {
                    expansionLayout = (ExpansionLayout) view;
                }
            } else {
                for (int i = parent.indexOfChild(this) + 1; i < parent.getChildCount(); i++) {
                    if (parent.getChildAt(i) instanceof ExpansionLayout) {
                        expansionLayout = (ExpansionLayout) parent.getChildAt(i);
                        break;
                    }
                }
            }
        }
        return expansionLayout;
    }
}
