package com.fenmelia.drmind;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.home.MainActivity;
import app.ui.SlidingRootLayout;

/** The patient's side drawer, as a user works it. */
final class Drawer {
  private Drawer() {}

  /** Opens the drawer from the home screen's menu icon, taps entry {@code position}, returns the screen it starts. */
  static Intent open(MainActivity activity, int position) throws Exception {
    activity.findViewById(R.id.img_menu).performClick();
    AppTest.idleUntil(() -> ((SlidingRootLayout) activity.drawerLayout).isMenuOpened());
    assertTrue(((SlidingRootLayout) activity.drawerLayout).isMenuOpened());
    RecyclerView menu = activity.findViewById(R.id.recyclerView_menu);
    menu.findViewHolderForAdapterPosition(position).itemView.performClick();
    return shadowOf(activity).getNextStartedActivity();
  }
}
