package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelia.drmind.home.HomeActivity;
import com.fenmelia.drmind.video.VideoActivity;

import app.ui.SlidingRootLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The patient's side drawer, opened from the menu icon, and the screens its entries open. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest extends AppTest {

  @Test
  public void menuIconOpensTheDrawerAndVideosOpensTheVideoList() throws Exception {
    org.robolectric.shadows.ShadowLog.stream = System.out; timber.log.Timber.plant(new timber.log.Timber.DebugTree());
    HomeActivity home = Patient.signInAndOpenHome();
    home.findViewById(R.id.img_menu).performClick();
    idleUntil(() -> ((SlidingRootLayout) home.drawerLayout).isMenuOpened());
    assertTrue(((SlidingRootLayout) home.drawerLayout).isMenuOpened());

    RecyclerView menu = home.findViewById(R.id.recyclerView_menu);
    assertEquals(6, menu.getAdapter().getItemCount());
    menu.findViewHolderForAdapterPosition(3).itemView.performClick();
    Intent next = shadowOf(home).getNextStartedActivity();
    assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
  }
}
