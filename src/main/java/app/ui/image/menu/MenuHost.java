package app.ui.image.menu;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A layout hosting a hidden menu. touchConsumed is true while the menu is closed: the view that
 * covers the menu then swallows the touches, so the hidden menu cannot be clicked through.
 */
public abstract class MenuHost extends FrameLayout {

    public boolean touchConsumed = true;

    public MenuHost(Context context) {
        super(context);
    }
}
