/*
 * Drives the patient phone sign-in through the real launcher and LoginActivity, against the test
 * server and a FirebaseAuth replacement that writes each sent code to the log under the tag
 * "FirebaseAuthStub". openLogin starts AppLauncher and builds LoginActivity from the intent it
 * starts. signInByPhone then reads the newest logged code and types it, or a changed one.
 * createAccount fills the form that follows for a new number. The static lastLogin holds the
 * latest login controller, so returningPatientSignsIn can tear the first screen down before
 * signing in again.
 */
package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;


import app.cache.AppPrefs;

import com.fenmelia.drmind.launch.AppLauncher;
import com.fenmelia.drmind.launch.TermsConditionActivity;
import com.fenmelia.drmind.login.LoginActivity;
import com.fenmelia.drmind.login.OtpVerifyFragment;
import com.fenmelia.drmind.login.patient_onboard.AccountCreateFragment;
import com.fenmelia.drmind.login.patient_onboard.AccountCreatedFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;

/** Patient phone sign-in: number, code from the Firebase stand-in; a new user creates an account, a known one goes on. */
@RunWith(RobolectricTestRunner.class)
public class PatientSignInTest extends AppTest {

  /**
   * Every openLogin call sets this; only returningPatientSignsIn reads it, to pause, stop and
   * destroy the first login screen.
   */
  static ActivityController<LoginActivity> lastLogin;

  static LoginActivity openLogin() throws Exception {
    return openLogin(null);
  }

  /**
   * A null launch intent starts the launcher as the app itself would; this helper expects the
   * launcher's first started activity to be the login screen.
   */
  static LoginActivity openLogin(Intent launch) throws Exception {
    ActivityController<AppLauncher> launcher = Robolectric.buildActivity(AppLauncher.class, launch).setup();
    // The launcher hands on asynchronously, so this peeks (which leaves the intent queued) until
    // something has been started, and the next line takes it.
    idleUntil(() -> shadowOf(launcher.get()).peekNextStartedActivity() != null);
    Intent next = shadowOf(launcher.get()).getNextStartedActivity();
    lastLogin = Robolectric.buildActivity(LoginActivity.class, next).setup();
    LoginActivity login = lastLogin.get();
    // Returning only once the patient button exists lets callers click it straight away.
    idleUntil(() -> login.findViewById(R.id.patient_signin_btn) != null);
    return login;
  }

  /** Patient, phone number, then the code that the Firebase stand-in logged (with one digit changed if wrong). */
  static void signInByPhone(LoginActivity login, String number, boolean wrongCode) throws Exception {
    login.findViewById(R.id.patient_signin_btn).performClick();
    idleUntil(() -> login.findViewById(R.id.edit_text_phone_number) != null);
    ((EditText) login.findViewById(R.id.edit_text_phone_number)).setText(number);
    // Counting the tag's entries before the request lets the code for this request be picked by
    // index, even when earlier sign-ins in the same test logged codes.
    int codes = ShadowLog.getLogsForTag("FirebaseAuthStub").size();
    login.findViewById(R.id.btn_action_login).performClick();
    idleUntil(() -> shown(login) instanceof OtpVerifyFragment && login.findViewById(R.id.otp_pinView) != null);
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseAuthStub");
    // Exactly one new code must have been sent for this number.
    assertEquals(codes + 1, logs.size());
    String log = logs.get(codes).msg;
    // The entry is "code for +91" and the number, then two characters, then a six-digit code; for
    // "9876501234", dropping the last eight characters must leave "code for +919876501234", and
    // the last six characters are the code.
    assertEquals("code for +91" + number, log.substring(0, log.length() - 8));
    String code = log.substring(log.length() - 6);
    // Only the last digit changes: a final 0 becomes 1 and any other digit becomes 0, so "482915"
    // turns into "482910" and "482910" into "482911", never the sent code.
    if (wrongCode) code = code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0');
    ((EditText) login.findViewById(R.id.otp_pinView)).setText(code);
    login.findViewById(R.id.otp_verify_btn).performClick();
  }

  /**
   * Meant for right after a sign-in with a number that has no account yet; it waits for the form
   * rather than assuming it is already shown.
   */
  static void createAccount(LoginActivity login, String name, String email) throws Exception {
    idleUntil(() -> shown(login) instanceof AccountCreateFragment);
    ((EditText) login.findViewById(R.id.edit_text_user_name)).setText(name);
    ((EditText) login.findViewById(R.id.edit_text_user_email)).setText(email);
    login.findViewById(R.id.btn_action_create_account).performClick();
    idleUntil(() -> shown(login) instanceof AccountCreatedFragment);
  }

  @Test
  public void newPatientCreatesAnAccountAndIsAskedForTheTerms() throws Exception {
    LoginActivity login = openLogin();
    signInByPhone(login, "9876501234", false);
    createAccount(login, "Meera Iyer", "meera@example.org");

    // The server stores the new user under the Firebase uid, at users/<uid>/user in its snapshot.
    String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
    JsonObject user = server.snapshot().getAsJsonObject("users").getAsJsonObject(uid).getAsJsonObject("user");
    assertEquals("Meera Iyer", user.get("name").getAsString());
    assertEquals("meera@example.org", user.get("email").getAsString());
    // The name is also written to the app's preferences, not only to the server.
    assertEquals("Meera Iyer", AppPrefs.getInstance().getUserName());
    // after the "account created" screen: token refresh, the server's config, then the terms
    idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
    assertEquals(TermsConditionActivity.class.getName(),
        shadowOf(login).getNextStartedActivity().getComponent().getClassName());
  }

  /** A patient with an account signs out and in again; beforeSignIn runs on the sign-in screen. */
  static Intent returningPatientSignsIn(String number, String name, Runnable beforeSignIn) throws Exception {
    LoginActivity first = openLogin();
    signInByPhone(first, number, false);
    createAccount(first, name, "");
    idleUntil(() -> shadowOf(first).peekNextStartedActivity() != null);
    // Fully tears down the first login screen before a new launcher builds the second one.
    lastLogin.pause().stop().destroy();
    // Each call removes one queued start, so this loop drains every intent left from the first
    // sign-in and the later waits see only new starts.
    while (shadowOf(first).getNextStartedActivity() != null) { }
    // Without signing out, the next launcher would find a user signed in and would not open the
    // login screen.
    FirebaseAuth.getInstance().signOut();

    LoginActivity login = openLogin();
    // Runs once the login screen is up but before the patient button is pressed.
    beforeSignIn.run();
    signInByPhone(login, number, false);
    idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
    // The code screen is still showing when the next activity starts, so a known number goes
    // straight on without the account form.
    assertEquals(OtpVerifyFragment.class, shown(login).getClass());
    return shadowOf(login).getNextStartedActivity();
  }

  @Test
  public void returningPatientSkipsAccountCreation() throws Exception {
    Intent next = returningPatientSignsIn("9876505678", "Kabir Das", () -> { });
    // the launcher cleared the stored session when it found nobody signed in, so the terms are asked again
    assertEquals(TermsConditionActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("Kabir Das", AppPrefs.getInstance().getUserName());
    // A stored authorization id shows that the second sign-in set up a session again.
    assertNotNull(AppPrefs.getInstance().sharedPreferences.getString("_authorization_id", null));
  }

  @Test
  public void aWrongCodeIsRefused() throws Exception {
    LoginActivity login = openLogin();
    signInByPhone(login, "9876509999", true);
    idleUntil(() -> login.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null);
    TextView message = login.getWindow().getDecorView().findViewById(R.id.snackbar_text);
    assertEquals(login.getString(R.string.txt_invalid_code), message.getText().toString());
    assertEquals(OtpVerifyFragment.class, shown(login).getClass());
    // The refused code leaves nobody signed in.
    assertEquals(null, FirebaseAuth.getInstance().getCurrentUser());
  }

  @Test
  public void aFailedAccountCreationSaysSoAndStaysOnTheForm() throws Exception {
    // Port 0 lets the server pick any free port, and this private server can be stopped without
    // breaking the shared one that other tests use.
    StubServer own = StubServer.start(0);
    // The app reads its API base URL from this system property, so the requests that follow go to
    // the private server.
    System.setProperty("drmind.api.baseUrl", own.baseUrl());
    try {
      LoginActivity login = openLogin();
      signInByPhone(login, "9876507777", false);
      idleUntil(() -> shown(login) instanceof AccountCreateFragment);
      // Stopping the server only once the form is shown lets sign-in succeed, so only the
      // account-creation request fails.
      own.stop();
      ((EditText) login.findViewById(R.id.edit_text_user_name)).setText("Neha Jain");
      login.findViewById(R.id.btn_action_create_account).performClick();
      idleUntil(() -> login.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null);
      TextView message = login.getWindow().getDecorView().findViewById(R.id.snackbar_text);
      assertEquals(login.getString(R.string.something_went_wrong), message.getText().toString());
      assertEquals(AccountCreateFragment.class, shown(login).getClass());
    } finally {
      // Stopped again here so that an early failure still leaves no server running; then the
      // shared server's URL is restored for later tests.
      own.stop();
      System.setProperty("drmind.api.baseUrl", server.baseUrl());
    }
  }
}
