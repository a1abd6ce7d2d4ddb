/*
 * Holds the settings for a sliding drawer before it is built around an activity. The activity is
 * stored first, and the constructor uses its display metrics to set the default drag distance in
 * pixels. All other fields are public and mutable, and start with the defaults set on their
 * declarations.
 */
package app.ui;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.ui.callback.FloatCallback;
import app.ui.callback.StateCallback;
import app.ui.transform.PageTransformer;

/**
 * Settings of the sliding drawer before it is built around the activity's content view.
 */
public class SlidingRootNavBuilder {

    /**
     * Expressed in dp; the constructor converts it to pixels through dpToPx before storing it in
     * maxDragDistance.
     */
    public static final int DEFAULT_DRAG_DIST_DP = 180;

    /**
     * Must be non-null: the constructor calls dpToPx, which reads this activity's resources.
     */
    public final Activity context;
    public ViewGroup container;
    public View menuView;
    public int menuLayoutId;
    public final List<PageTransformer> transformers = new ArrayList<>();
    public final List<FloatCallback> floatCallbacks = new ArrayList<>();
    public final List<StateCallback> stateCallbacks = new ArrayList<>();
    /**
     * In pixels. For example, at density 2.0 the default 180 dp becomes 360 px.
     */
    public int maxDragDistance;
    public int gravity = Gravity.LEFT;
    public boolean closeOnStart;
    public boolean contentClickableWhenOpened = true;

    public SlidingRootNavBuilder(Activity activity) {
        this.context = activity;
        this.maxDragDistance = dpToPx(DEFAULT_DRAG_DIST_DP);
    }

    /**
     * applyDimension multiplies dp by the display density, and Math.round takes the nearest whole
     * pixel: 180 dp at density 1.5 gives 270.
     */
    public int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
