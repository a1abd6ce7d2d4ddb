/*
 * Implements the sliding drawer. The content view is pushed sideways by up to maxDragDistance, and
 * its offset is mapped to a progress from 0 to 1. Drags go through a ViewDragHelper, while
 * programmatic moves go through animateMenu, which either jumps straight to a progress or lets the
 * helper slide the content. On each position change, dragProgress is stored, the root
 * transformation and progress callbacks are run, and onLayout uses the stored progress to place
 * the content. menuClosed and touchConsumed are updated together when a move starts and when a
 * drag settles. The open or closed state survives recreation through the saved bundle.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

import app.client.main.navigation.drawer.DrawerMenu;
import app.ui.callback.FloatCallback;
import app.ui.callback.StateCallback;
import app.ui.drawer.DrawerPanelView;
import app.ui.image.menu.MenuHost;
import app.ui.transform.PageTransformer;

/**
 * The drawer root: the menu lies underneath and the content (root view) slides aside over it,
 * transformed by the root transformation as the drag progress goes from 0 (closed) to 1 (open).
 */
public class SlidingRootLayout extends MenuHost implements RootLayout, DrawerMenu, DrawerPanelView {

    private static final String EXTRA_IS_OPENED = "extra_is_opened";
    private static final String EXTRA_SUPER = "extra_super";

    /**
     * Every entry is called with the new progress after each position change or direct jump.
     */
    public final List<FloatCallback> floatCallbacks = new ArrayList<>();
    /**
     * Notified when dragging starts and when it settles, with whether the menu ended fully open.
     */
    public final List<StateCallback> stateCallbacks = new ArrayList<>();
    /**
     * Set to the target state when a move starts, so during an animated close it is already true
     * before the content has finished moving.
     */
    public boolean menuClosed = true;

    private final ViewDragHelper dragHelper;
    private final Rect tempRect = new Rect();
    private PageTransformer rootTransformation;
    private View rootView;
    /**
     * Exact 0 and 1 mean closed and open; isMenuClosed and isMenuOpened compare against them
     * exactly.
     */
    private float dragProgress;
    private int maxDragDistance;
    /**
     * The helper's previous drag state, used to detect transitions between idle and moving.
     */
    private int dragState;
    private int gravity = Gravity.LEFT;
    private boolean menuLocked;
    private boolean contentClickableWhenMenuOpened = true;

    public SlidingRootLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void setRootTransformation(PageTransformer transformation) {
        rootTransformation = transformation;
    }

    public void setMaxDragDistance(int maxDragDistance) {
        this.maxDragDistance = maxDragDistance;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setRootView(View view) {
        rootView = view;
    }

    public void setContentClickableWhenMenuOpened(boolean clickable) {
        contentClickableWhenMenuOpened = clickable;
    }

    @Override
    public void setMenuLocked(boolean locked) {
        menuLocked = locked;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public boolean isMenuClosed() {
        return dragProgress == 0f;
    }

    @Override
    public boolean isMenuOpened() {
        return dragProgress == 1f;
    }

    @Override
    public void closeMenu() {
        animateMenu(true, 0f);
    }

    @Override
    public void openMenu(boolean animated, float progress) {
        animateMenu(animated, progress);
    }

    @Override
    public void update(boolean animated, float progress) {
        animateMenu(animated, progress);
    }

    /** Moves the content to the given progress (0 = menu closed, 1 = menu open). */
    public void animateMenu(boolean animated, float progress) {
        // The closed flags follow the requested target at once, before any animation has run.
        menuClosed = progress == 0f;
        touchConsumed = menuClosed;
        // Without a content view only the progress is stored, and onLayout applies it once the
        // view is set.
        if (rootView == null) {
            dragProgress = progress;
            return;
        }
        int left = leftForProgress(progress);
        if (animated) {
            // The helper moves the view only when it is not already at the target, and the settle
            // task then moves it frame by frame; dragProgress changes through
            // onViewPositionChanged.
            if (dragHelper.smoothSlideViewTo(rootView, left, rootView.getTop())) {
                ViewCompat.postOnAnimation(this, settleTask);
            }
        } else {
            // The unanimated path stores the progress, transforms and then relayouts so the
            // content is placed at once.
            dragProgress = progress;
            applyTransformation();
            requestLayout();
        }
    }

    private int leftForProgress(float progress) {
        // With a 600 px distance, progress 0.5 gives 300, or -300 when the drawer is on the right.
        int distance = (int) (maxDragDistance * progress);
        return gravity == Gravity.RIGHT ? -distance : distance;
    }

    private void applyTransformation() {
        if (rootTransformation != null && rootView != null) {
            rootTransformation.transformPage(dragProgress, rootView);
        }
        for (FloatCallback callback : floatCallbacks) {
            callback.onProgress(dragProgress);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the menu is locked only the click-blocking check can intercept, so the menu can no
        // longer be dragged.
        return (!menuLocked && dragHelper.shouldInterceptTouchEvent(ev))
                || shouldBlockClick(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returns true so the rest of the gesture keeps coming here and the helper sees every
        // move.
        return true;
    }

    private boolean shouldBlockClick(MotionEvent event) {
        // Only taps that land on the content while the menu is fully open and the content is not
        // clickable are intercepted, which keeps them from reaching the content.
        if (contentClickableWhenMenuOpened || rootView == null || !isMenuOpened()) {
            return false;
        }
        rootView.getHitRect(tempRect);
        return tempRect.contains((int) event.getX(), (int) event.getY());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == rootView) {
                // The content is placed at the offset for the stored progress, so a layout pass
                // keeps it where the drag left it. Other children fill the layout.
                int left = leftForProgress(dragProgress);
                child.layout(left, 0, left + (r - l), b - t);
            } else {
                child.layout(0, 0, r - l, b - t);
            }
        }
    }

    /** Moves the content on, frame by frame, until the menu has settled open or closed. */
    private final Runnable settleTask = new Runnable() {
        @Override
        public void run() {
            // Passing false lets the helper settle without requiring a scroll pass, and the task
            // reposts itself until settling ends.
            if (dragHelper.continueSettling(false)) {
                ViewCompat.postOnAnimation(SlidingRootLayout.this, this);
            }
        }
    };

    @Override
    public void computeScroll() {
        // This path settles the view from the draw cycle, alongside the posted task.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable(EXTRA_SUPER, super.onSaveInstanceState());
        // Only open or closed is saved, so a progress of 0.7 is restored as fully open and 0.3 as
        // closed.
        state.putBoolean(EXTRA_IS_OPENED, dragProgress > 0.5f);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable(EXTRA_SUPER));
        // Restored without animation, so the content appears at once in its saved position.
        animateMenu(false, bundle.getBoolean(EXTRA_IS_OPENED, false) ? 1f : 0f);
    }

    private class DragCallback extends ViewDragHelper.Callback {
        private boolean edgeTouched;

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            if (menuLocked) {
                return false;
            }
            // The content can be grabbed only from the tracked edge or when the menu is fully
            // open; the edge flag is cleared after every attempt, so each touch needs its own edge
            // hit.
            boolean captured = child == rootView && (isMenuOpened() || edgeTouched);
            edgeTouched = false;
            return captured;
        }

        @Override
        public void onEdgeTouched(int edgeFlags, int pointerId) {
            edgeTouched = true;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range on the content lets the helper start horizontal drags on it.
            return child == rootView ? maxDragDistance : 0;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the content between closed and fully open: 0 to maxDragDistance on the left,
            // or -maxDragDistance to 0 on the right.
            return gravity == Gravity.RIGHT ? Math.max(-maxDragDistance, Math.min(left, 0))
                    : Math.max(0, Math.min(left, maxDragDistance));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // A zero distance gives progress 0 instead of dividing by zero.
            dragProgress = maxDragDistance == 0 ? 0f : Math.abs(left) / (float) maxDragDistance;
            applyTransformation();
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // The velocity is flipped on the right, so a positive value always means opening.
            float velocity = gravity == Gravity.RIGHT ? -xvel : xvel;
            // A quick fling decides by its direction; a slow release opens only past halfway, for
            // example 0.6 opens and 0.4 closes.
            boolean open = Math.abs(velocity) < dragHelper.getMinVelocity() ? dragProgress > 0.5f : velocity > 0;
            int left = leftForProgress(open ? 1f : 0f);
            dragHelper.settleCapturedViewAt(left, rootView.getTop());
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (dragState == ViewDragHelper.STATE_IDLE && state != ViewDragHelper.STATE_IDLE) {
                for (StateCallback callback : stateCallbacks) {
                    callback.onDragStart();
                }
            } else if (dragState != ViewDragHelper.STATE_IDLE && state == ViewDragHelper.STATE_IDLE) {
                // Once the helper goes idle the content has stopped, so the closed flags are
                // refreshed from the final progress before the callbacks run.
                menuClosed = isMenuClosed();
                touchConsumed = menuClosed;
                for (StateCallback callback : stateCallbacks) {
                    callback.onDragEnd(isMenuOpened());
                }
            }
            dragState = state;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The tracked edge follows the gravity at attach time, so calling setGravity after
        // attaching does not change it.
        dragHelper.setEdgeTrackingEnabled(gravity == Gravity.RIGHT ? ViewDragHelper.EDGE_RIGHT : ViewDragHelper.EDGE_LEFT);
    }
}
