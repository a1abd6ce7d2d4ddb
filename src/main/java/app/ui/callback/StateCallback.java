package app.ui.callback;

public interface StateCallback {
    /**
     * onDragEnd reports whether the menu ended up open.
     */
    void onDragStart();

    void onDragEnd(boolean isMenuOpened);
}
