// Stand-in for florent37 ExpansionPanel (not served by Maven Central): ExpansionHeader, a header that toggles its ExpansionLayout.
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ExpansionHeader extends FrameLayout {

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
                ExpansionLayout layout = findExpansionLayout();
                if (layout != null) {
                    layout.toggle(true);
                }
            }
        });
    }

    /** The layout this header toggles: the first ExpansionLayout after it among its siblings. */
    private ExpansionLayout findExpansionLayout() {
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = parent.indexOfChild(this) + 1; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof ExpansionLayout) {
                    return (ExpansionLayout) parent.getChildAt(i);
                }
            }
        }
        return null;
    }
}
