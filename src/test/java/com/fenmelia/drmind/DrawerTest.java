/*
 * A Robolectric test of the patient's side drawer from the home screen: it opens the drawer with
 * Drawer.open, checks its entries and the WeFeel dialog, and checks that the dialog's web button
 * opens the server's dashboard.
 */
package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelia.drmind.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The patient's side drawer, opened from the home screen's menu icon. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest extends AppTest {

  @Test
  public void drawerListsItsEntriesAndWeFeelOffersTheDashboardWhenTheAppIsMissing() throws Exception {
    HomeActivity home = Patient.openHome();
    // Entry 2 starts no activity, so next is null; the tap shows WeFeel's dialog instead.
    Intent next = Drawer.open(home, 2);
    assertNull(next);

    RecyclerView menu = home.findViewById(R.id.recyclerView_menu);
    // Idling the main looper lets the menu bind its rows before they are counted and row 3 is
    // read.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertEquals(6, menu.getAdapter().getItemCount());
    assertEquals("Videos", ((TextView) menu.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_title)).getText().toString());

    // WeFeel is not installed: its dialog offers the server's dashboard in a browser
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    dialog.findViewById(R.id.btn_remote_web).performClick();
    Intent browser = shadowOf(home).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    // The dashboard URL is the test server's base URL followed by "wefeel".
    assertEquals(server.baseUrl() + "wefeel", browser.getDataString());
  }
}
