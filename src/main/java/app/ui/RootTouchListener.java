package app.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * While the menu is open and the content is not clickable, a tap that lands on the content closes
 * the menu instead of reaching the content.
 */
public class RootTouchListener implements View.OnTouchListener {

    public final SlidingRootNavBuilder builder;
    public final SlidingRootLayout layout;

    public RootTouchListener(SlidingRootNavBuilder builder, SlidingRootLayout layout) {
        this.builder = builder;
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (builder.contentClickableWhenOpened || !layout.isMenuOpened()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getX() > builder.maxDragDistance) {
            layout.closeMenu();
            return true;
        }
        return false;
    }
}
