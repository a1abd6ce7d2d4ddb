package app.ui.drawer;

/**
 * A drawer panel whose visibility is driven by a drag progress (0 = closed, 1 = open).
 */
public interface DrawerPanelView {

    void update(boolean animated, float progress);
}
