// Stand-in for florent37 ShapeOfView (not served by Maven Central): DottedEdgesCutCornerView, shown as a plain frame.
package com.github.florent37.shapeofview.shapes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DottedEdgesCutCornerView extends FrameLayout {

    public DottedEdgesCutCornerView(Context context) {
        super(context);
    }

    public DottedEdgesCutCornerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DottedEdgesCutCornerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
