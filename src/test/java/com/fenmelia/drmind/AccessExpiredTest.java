/*
 * Runs the forced sign-out path on Robolectric. A returning patient signs in and reaches home,
 * then the server revokes the session. Home must then start LoginActivity with the force-logout
 * extra. The login screen must show the Access Expired dialog, with the stored credentials already
 * cleared. The test uses the server, bindLocationService and idleUntil inherited from AppTest, and
 * PatientSignInTest's sign-in helper.
 */
package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.cache.AppPrefs;

import com.fenmelia.drmind.home.HomeActivity;
import com.fenmelia.drmind.login.LoginActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A patient whose server session has ended is signed out from home and told that access expired. */
@RunWith(RobolectricTestRunner.class)
public class AccessExpiredTest extends AppTest {

  @Test
  public void endedSessionSignsOutAndShowsAccessExpired() throws Exception {
    // this device has accepted the server's terms (version 2) and seen the guide: the sign-in goes home
    Intent toHome = PatientSignInTest.returningPatientSignsIn("9876512121", "Ishaan Roy",
        () -> AppPrefs.getInstance().sharedPreferences.edit().putBoolean("_terms_condition", true)
            .putString("_tc_version", "2").putBoolean("_first_time_app_launch", true).apply());
    assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
    // The session is revoked only after sign-in has finished, so home, not the sign-in, has to
    // notice it.
    server.revokeSessions(FirebaseAuth.getInstance().getCurrentUser().getUid());

    bindLocationService();
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
        toHome).setup().get();
    Intent[] next = new Intent[1];
    // Home can start other activities as well. Each pass drains every started intent and keeps the
    // last one aimed at LoginActivity, and waiting ends once one is found.
    idleUntil(() -> {
      for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) {
        if (i.getComponent().getClassName().equals(LoginActivity.class.getName())) next[0] = i;
      }
      return next[0] != null;
    });
    // The login intent must carry signOutForceLogout as true; false is the default when the extra
    // is absent.
    assertTrue(next[0].getBooleanExtra("signOutForceLogout", false));

    LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next[0]).setup().get();
    // The latest dialog is expected to be the one raised while LoginActivity was set up.
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals("Access Expired", ((TextView) dialog.findViewById(R.id.tv_access_expired_title)).getText().toString());
    // the stored session is gone
    assertEquals("", AppPrefs.getInstance().getUserName());
    // The authorization id must be removed, not just emptied: null comes back only when the key is
    // absent.
    assertNull(AppPrefs.getInstance().sharedPreferences.getString("_authorization_id", null));
    // Tapping the close icon must dismiss the dialog.
    dialog.findViewById(R.id.img_cancel_access_expired_dialog).performClick();
    assertFalse(dialog.isShowing());
  }
}
