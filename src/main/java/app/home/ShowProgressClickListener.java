/*
 * On tap, opens the DrawerMenu held in MainActivity.drawerLayout with true and 1.0F. The cast
 * needs drawerLayout to be a DrawerMenu.
 */
package app.home;

import android.view.View;

import app.client.main.navigation.drawer.DrawerMenu;

public final class ShowProgressClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        ((DrawerMenu) activity.drawerLayout).openMenu(true, 1.0F);
    }

    public ShowProgressClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
