/*
 * Checks where AppLauncher hands on at start-up. With nobody signed in, it opens the
 * doctor-or-patient choice. With a Firebase user and a stored name, it fetches the server's config
 * and opens the terms with the version it got. When the server cannot be reached, it shows a retry
 * dialog, and a retry hands on once a server is listening on the same port. Any test that changes
 * the API base URL system property restores it to the shared server in a finally block.
 */
package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;


import app.cache.AppPrefs;

import com.fenmelia.drmind.launch.AppLauncher;
import com.fenmelia.drmind.launch.TermsConditionActivity;
import com.fenmelia.drmind.login.LoginActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** The program's start: the launcher checks the stored session and hands on. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

  @Test
  public void newUserLandsOnTheDoctorOrPatientChoice() throws Exception {
    ActivityController<AppLauncher> launcher = Robolectric.buildActivity(AppLauncher.class).setup();
    // The launcher's splash shows the app's version name and code.
    assertEquals("v 1.0.9 (40)", launcher.get().appVersionTv.getText().toString());
    idleUntil(() -> shadowOf(launcher.get()).peekNextStartedActivity() != null);
    Intent next = shadowOf(launcher.get()).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

    LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    idleUntil(() -> login.findViewById(R.id.patient_signin_btn) != null);
    assertEquals(View.VISIBLE, login.findViewById(R.id.doc_login_btn).getVisibility());
    assertEquals(View.VISIBLE, login.findViewById(R.id.patient_signin_btn).getVisibility());
  }

  @Test
  public void signedInUserGetsTheServersConfigAndIsAskedForTheTerms() throws Exception {
    // A Firebase user plus a stored name make the launcher treat this as a signed-in session.
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("asha@example.org", "secret1");
    // The user is created asynchronously, so the test waits for it before starting the launcher.
    idleUntil(() -> FirebaseAuth.getInstance().getCurrentUser() != null);
    AppPrefs.getInstance().setUserName("Asha Rao");

    ActivityController<AppLauncher> launcher = Robolectric.buildActivity(AppLauncher.class).setup();
    idleUntil(() -> shadowOf(launcher.get()).peekNextStartedActivity() != null);
    Intent next = shadowOf(launcher.get()).getNextStartedActivity();
    assertNotNull(next);
    assertEquals(TermsConditionActivity.class.getName(), next.getComponent().getClassName());
    // the terms version comes from the stand-in server's config
    assertEquals(2, next.getIntExtra("termServiceId", 0));
    // Marks that the terms id came from the server.
    assertTrue(next.getBooleanExtra("isTermsServer", false));
  }

  @Test
  public void unreachableServerShowsTheRetryDialogAndRetryHandsOn() throws Exception {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("ravi@example.org", "secret1");
    idleUntil(() -> FirebaseAuth.getInstance().getCurrentUser() != null);
    AppPrefs.getInstance().setUserName("Ravi Iyer");
    // Opening a socket on port 0 takes a free port; closing it leaves nothing listening there, so
    // requests to that port fail.
    int port;
    try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
      port = socket.getLocalPort();
    }
    // Only the port in the shared base URL is swapped: ":<shared port>/" becomes ":<free port>/".
    System.setProperty("drmind.api.baseUrl", server.baseUrl().replace(":" + server.port() + "/", ":" + port + "/"));
    StubServer later = null;
    try {
      ActivityController<AppLauncher> launcher = Robolectric.buildActivity(AppLauncher.class).setup();
      // The retry dialog appears once the config request fails.
      idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
      android.app.AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
      assertTrue(retry.isShowing());
      // no config yet: the launcher waits on its splash
      assertNull(shadowOf(launcher.get()).getNextStartedActivity());

      // A new server on the very port the app was given lets the same URL work on retry.
      later = StubServer.start(port);
      retry.findViewById(R.id.btn_retry_server).performClick();
      idleUntil(() -> shadowOf(launcher.get()).peekNextStartedActivity() != null);
      assertEquals(TermsConditionActivity.class.getName(),
          shadowOf(launcher.get()).getNextStartedActivity().getComponent().getClassName());
      // Handing on dismisses the retry dialog.
      assertFalse(retry.isShowing());
    } finally {
      if (later != null) later.stop();
      System.setProperty("drmind.api.baseUrl", server.baseUrl());
    }
  }
}
