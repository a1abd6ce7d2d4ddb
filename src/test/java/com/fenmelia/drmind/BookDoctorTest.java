/*
 * Checks that the home screen's book-a-doctor image starts the PelvoTro activity, and that this
 * activity, built from the recorded intent, shows a visible PelvoTroFragment.
 */
package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenmelia.drmind.book_doc.PelvoTro;
import com.fenmelia.drmind.home.HomeActivity;

import app.pelvotro.ui.PelvoTroFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** "Book a doctor" from the home screen: the placeholder page. */
@RunWith(RobolectricTestRunner.class)
public class BookDoctorTest extends AppTest {

  @Test
  public void bookADoctorOpensItsPage() throws Exception {
    HomeActivity home = Patient.openHome();
    home.findViewById(R.id.img_book_doc).performClick();
    // Robolectric records started activities instead of launching them, so the test builds the
    // next one itself from the recorded intent.
    Intent next = shadowOf(home).getNextStartedActivity();
    assertEquals(PelvoTro.class.getName(), next.getComponent().getClassName());
    PelvoTro page = Robolectric.buildActivity(PelvoTro.class, next).setup().get();
    assertTrue(page.getSupportFragmentManager().getFragments().get(0) instanceof PelvoTroFragment);
    // isShown is true only when the view and all its ancestors are visible and attached to a
    // window.
    assertTrue(page.getSupportFragmentManager().getFragments().get(0).getView().isShown());
  }
}
