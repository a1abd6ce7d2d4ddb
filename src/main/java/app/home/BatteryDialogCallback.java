/*
 * Carries the HomeController to the battery-optimization alert that initialize shows.
 */
package app.home;

import app.ui.callbacks.ScreenCallback;

public class BatteryDialogCallback implements ScreenCallback {

  public final HomeController homeController;

  public BatteryDialogCallback(HomeController homeController) {
    this.homeController = homeController;
  }
}
