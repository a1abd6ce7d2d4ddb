/*
 * A plain View whose touch handling defers to a MenuHost: onTouchEvent returns that host's
 * touchConsumed flag, so setMenuHost must run before any touch arrives.
 */
package app.ui.menu;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.ui.image.menu.MenuHost;

public class MenuHostView extends View {

    public MenuHost menuHost;

    public MenuHostView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return menuHost.touchConsumed;
    }

    public void setMenuHost(MenuHost menuHost2) {
        menuHost = menuHost2;
    }
}
