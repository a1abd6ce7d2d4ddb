package app.ui;

import android.view.ViewGroup;

/**
 * The sliding root of the drawer: the content view that slides aside to show the menu.
 */
public interface RootLayout {

    boolean isMenuClosed();

    boolean isMenuOpened();

    void setMenuLocked(boolean locked);

    ViewGroup getLayout();
}
