package app.client.main.navigation.drawer;

/**
 * The drawer menu as the navigation list sees it: close it, or open it to a drag progress.
 */
public interface DrawerMenu {

    void closeMenu();

    void openMenu(boolean animated, float progress);
}
