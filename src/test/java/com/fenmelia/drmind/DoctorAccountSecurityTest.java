/*
 * Robolectric tests that drive a doctor's My account screen: changing the login e-mail, linking an
 * e-mail login to a phone-only account, resending the verification link, changing the password,
 * contacting support and logging out. The helpers at the top build the starting state in order.
 * They create the Firebase user, then the backend account for its uid, then open the home and My
 * account, and wait until the profile name shows. Most tests then check three places that must
 * agree: the text on screen, FirebaseAuth's current user, and the JSON in the test server's
 * snapshot. The small static helpers at the bottom are package-private, so other tests in this
 * package can call them.
 */
package com.fenmelia.drmind;

import static com.fenmelia.drmind.DoctorMyAccountTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.cache.AppPrefs;

import com.fenmelia.drmind.doctor.my_account.MyAccountDocActivity;
import com.fenmelia.drmind.doctor.views.DoctorHomeActivity;
import com.fenmelia.drmind.login.LoginActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The doctor's login e-mail and password, support contact and logout, from My account. */
@RunWith(RobolectricTestRunner.class)
public class DoctorAccountSecurityTest extends AppTest {

  /** A doctor who signed up with the account's own e-mail and password "secret1", in My account. */
  static MyAccountDocActivity openMyAccountSignedUpByEmail() throws Exception {
    // The returned Task is not kept, so the wait on the next line is the only thing that makes
    // sure the user exists before getUid is called on it.
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("ravi@example.org", "secret1");
    idleUntil(() -> FirebaseAuth.getInstance().getCurrentUser() != null);
    // The backend account is keyed by the new Firebase uid, so this has to run after the sign-up
    // has finished.
    Doctor.createAccountLikeDemoDoctor(FirebaseAuth.getInstance().getCurrentUser().getUid());
    MyAccountDocActivity account = Doctor.openMyAccount(Doctor.openHome());
    // A non-empty name is used as the sign that the profile has loaded, so later reads of the
    // e-mail fields see real data and not an empty layout.
    idleUntil(() -> text(account, R.id.tv_user_name).length() > 0);
    return account;
  }

  /**
   * Sets the text directly without key events; the cast to TextView also covers EditText fields,
   * and an id that is not in the current layout fails with a NullPointerException.
   */
  static void type(android.app.Activity activity, int id, String value) {
    ((TextView) activity.findViewById(id)).setText(value);
  }

  /** That doctor's My account -> More details -> the e-mail's edit icon: the e-mail update page. */
  static MyAccountDocActivity openEmailUpdate() throws Exception {
    MyAccountDocActivity account = openMyAccountSignedUpByEmail();
    account.findViewById(R.id.tv_more_details).performClick();
    // The details page must show the sign-up e-mail before the edit icon is tapped, so the click
    // acts on loaded data.
    idleUntil(() -> account.findViewById(R.id.tv_emailid_user) != null
        && text(account, R.id.tv_emailid_user).equals("ravi@example.org"));
    account.findViewById(R.id.edit_email).performClick();
    // The old-e-mail field appearing is the sign that the update page has replaced the details
    // page.
    idleUntil(() -> account.findViewById(R.id.tv_email_id_old) != null);
    return account;
  }

  @Test
  public void changeLoginEmailWithThePasswordSendsTheVerification() throws Exception {
    MyAccountDocActivity account = openEmailUpdate();
    assertEquals("ravi@example.org", text(account, R.id.tv_email_id_old));
    type(account, R.id.edit_text_new_email_id, "ravi.kumar@example.org");
    type(account, R.id.edit_text_old_password, "secret1");
    account.findViewById(R.id.btn_update_email).performClick();
    // Waits until the details page shows the new address, which happens only after the update has
    // gone through.
    idleUntil(() -> account.findViewById(R.id.tv_emailid_user) != null
        && text(account, R.id.tv_emailid_user).equals("ravi.kumar@example.org"));
    assertEquals("ravi.kumar@example.org", text(account, R.id.tv_emailid_user));
    FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
    assertEquals("ravi.kumar@example.org", user.getEmail());
    // A changed login e-mail starts out unverified, which is why the verification toast is
    // expected next.
    assertFalse(user.isEmailVerified());
    assertEquals(account.getString(R.string.msg_verify_link_send_to_email), ShadowToast.getTextOfLatestToast());
    // The backend keeps the e-mail under users, then the uid, then user, then email; a missing
    // level would throw here rather than fail the assertion.
    assertEquals("ravi.kumar@example.org", server.snapshot().getAsJsonObject("users").getAsJsonObject(user.getUid())
        .getAsJsonObject("user").get("email").getAsString());
    // and My account's profile card too
    account.onBackPressed();
    // Going back leaves the details page, and the profile card's more-details link reappearing
    // marks that the main view is back.
    idleUntil(() -> account.findViewById(R.id.tv_more_details) != null);
    assertEquals("ravi.kumar@example.org", text(account, R.id.tv_user_email));
    // With an e-mail login in place, the last widget is Change Password.
    assertEquals("[Consultation, ClinicDetails, Documents, Change Password]", widgetLabels(account));
  }

  @Test
  public void changeLoginEmailRefusesAWrongPassword() throws Exception {
    MyAccountDocActivity account = openEmailUpdate();
    type(account, R.id.edit_text_new_email_id, "ravi.kumar@example.org");
    type(account, R.id.edit_text_old_password, "wrong1");
    account.findViewById(R.id.btn_update_email).performClick();
    // A refused credential shows a snackbar and not a toast, so the test waits for the snackbar's
    // text view to exist.
    idleUntil(() -> snackbarText(account) != null);
    assertEquals("Authorization Failed!!,Please enter correct credentials", snackbarText(account));
    // Firebase still holds the old address, so a wrong password changes nothing.
    assertEquals("ravi@example.org", FirebaseAuth.getInstance().getCurrentUser().getEmail());
  }

  @Test
  public void linkEmailLoginToAPhoneOnlyAccount() throws Exception {
    // A phone sign-in gives an account with no e-mail login, which is the case the Link Email Id
    // widget exists for.
    DoctorOnboardingTest.phoneSignIn("9800000002");
    idleUntil(() -> FirebaseAuth.getInstance().getCurrentUser() != null);
    Doctor.createAccountLikeDemoDoctor(FirebaseAuth.getInstance().getCurrentUser().getUid(), false);
    MyAccountDocActivity account = Doctor.openMyAccount(Doctor.openHome());
    idleUntil(() -> text(account, R.id.tv_user_name).length() > 0);
    // With no e-mail on the account, the profile card shows the not-available text.
    assertEquals(account.getString(R.string.txt_na), text(account, R.id.tv_user_email));
    clickWidget(account, "Link Email Id");
    idleUntil(() -> account.findViewById(R.id.btn_save_email) != null);
    type(account, R.id.edit_text_email_id, "ravi@example.org");
    type(account, R.id.edit_text_password, "secret1");
    account.findViewById(R.id.btn_save_email).performClick();
    // The save returns to the main profile view; the wait needs both the view and the new address.
    idleUntil(() -> account.findViewById(R.id.tv_more_details) != null
        && text(account, R.id.tv_user_email).equals("ravi@example.org"));
    assertEquals("ravi@example.org", text(account, R.id.tv_user_email));
    FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
    assertEquals("ravi@example.org", user.getEmail());
    // Linking adds an e-mail login without dropping the phone: the ten digits typed at sign-in
    // come back with the +91 prefix.
    assertEquals("+919800000002", user.getPhoneNumber());
    assertEquals(account.getString(R.string.msg_verify_link_send_to_email), ShadowToast.getTextOfLatestToast());
    assertEquals("ravi@example.org", server.snapshot().getAsJsonObject("users").getAsJsonObject(user.getUid())
        .getAsJsonObject("user").get("email").getAsString());
    // the widget row offers Change Password instead of Link Email Id
    assertEquals("[Consultation, ClinicDetails, Documents, Change Password]", widgetLabels(account));
  }

  @Test
  public void resendVerificationEmailFromMyAccount() throws Exception {
    MyAccountDocActivity account = Doctor.openMyAccount();
    idleUntil(() -> text(account, R.id.tv_user_name).length() > 0);
    // An unverified e-mail shows the verify label, and tapping it sends the link.
    assertEquals(account.getString(R.string.text_verify), text(account, R.id.tv_verify_email));
    account.findViewById(R.id.tv_verify_email).performClick();
    idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals(account.getString(R.string.msg_verify_link_send_to_email), ShadowToast.getTextOfLatestToast());
    // the stand-in logs the link's code instead of mailing it
    String email = FirebaseAuth.getInstance().getCurrentUser().getEmail();
    // The log line starts with the current user's own e-mail, so this ties the sent code to this
    // account; the code after the colon is not checked.
    assertTrue(ShadowLog.getLogsForTag("FirebaseAuthStub").stream()
        .anyMatch(item -> item.msg.startsWith("verification code for " + email + ": ")));
  }

  /** My account -> Change Password: the old, new and confirmed passwords typed and sent. */
  private static MyAccountDocActivity changePassword(String old, String next, String confirm) throws Exception {
    MyAccountDocActivity account = Doctor.openMyAccount();
    // The widget row is only filled once the profile has loaded, so the name is waited for first.
    idleUntil(() -> text(account, R.id.tv_user_name).length() > 0);
    clickWidget(account, "Change Password");
    idleUntil(() -> account.findViewById(R.id.confirm_button) != null);
    // The three fields take the old password, the new one and its confirmation, in that order.
    type(account, R.id.edit_text_text_key_user_password, old);
    type(account, R.id.edit_text_text_password, next);
    type(account, R.id.edit_text_text_confirm_email_address_pe, confirm);
    account.findViewById(R.id.confirm_button).performClick();
    // Returns right after the click without waiting, so each caller picks what to wait for: a
    // toast, a field error or a snackbar.
    return account;
  }

  @Test
  public void changePasswordWithTheOldPassword() throws Exception {
    MyAccountDocActivity account = changePassword("secret1", "secret2", "secret2");
    // The toast comes after the asynchronous update, so the test waits for its exact text.
    idleUntil(() -> "Password Updated!!".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    assertEquals("Password Updated!!", ShadowToast.getTextOfLatestToast());
    // Signing in with the new password succeeds only if Firebase really stored it.
    assertTrue(signsIn(FirebaseAuth.getInstance().getCurrentUser().getEmail(), "secret2"));
    // After the update the screen returns to the main profile view.
    idleUntil(() -> account.findViewById(R.id.tv_more_details) != null);
    assertTrue(account.findViewById(R.id.tv_more_details) != null);
  }

  @Test
  public void changePasswordRefusesAWrongOldPasswordOrAMismatchedConfirmation() throws Exception {
    MyAccountDocActivity account = changePassword("secret1", "secret2", "secret3");
    // The mismatch error is read right after the click with no wait, so this check happens on the
    // click itself, before any sign-in attempt.
    assertEquals(account.getString(R.string.msg_password_not_match),
        ((com.google.android.material.textfield.TextInputLayout) account.findViewById(R.id.text_view_letter_thirthten)).getError().toString());

    // Only the old password and the confirmation change; the new-password field keeps its earlier
    // value.
    type(account, R.id.edit_text_text_key_user_password, "wrong1");
    type(account, R.id.edit_text_text_confirm_email_address_pe, "secret2");
    account.findViewById(R.id.confirm_button).performClick();
    // Here the confirmation matches, so the refusal comes from the wrong old password, shown as a
    // snackbar.
    idleUntil(() -> snackbarText(account) != null);
    assertEquals("Authorization Failed!!,Please enter correct credentials", snackbarText(account));
    String email = FirebaseAuth.getInstance().getCurrentUser().getEmail();
    // Both sign-ins are needed: the new password must fail and the old one must still work.
    assertFalse(signsIn(email, "secret2"));
    assertTrue(signsIn(email, "secret1"));
  }

  @Test
  public void contactSupportByEmailAndByPhone() throws Exception {
    DoctorHomeActivity home = Doctor.signInAndOpenHome();
    MyAccountDocActivity account = Doctor.openMyAccount(home);
    idleUntil(() -> text(account, R.id.tv_user_name).length() > 0);
    // the first tap loads the company details, the next one writes
    account.findViewById(R.id.img_mail).performClick();
    // The company details are kept on the repository singleton, which is what the reopened screen
    // at the end relies on.
    idleUntil(() -> app.medico.repo.MedicoRepository.getInstance().aboutUsData != null);
    account.findViewById(R.id.img_mail).performClick();
    // The mail intent is wrapped in a chooser, so the SENDTO intent is read from the chooser's
    // extra.
    Intent chooser = shadowOf(account).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals("mailto:", mail.getDataString());
    assertEquals("hello@example.org", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

    // a call asks for the permission first; refused, the settings alert opens the app's details screen
    account.findViewById(R.id.img_phone).performClick();
    // Tapping the phone shows a dialog before any permission request, and its positive button
    // leads on to the request.
    clickPositiveButton();
    answerPermissionRequest(account, PackageManager.PERMISSION_DENIED);
    // After the denial a second dialog appears, and its positive button opens the app's details
    // settings page.
    clickPositiveButton();
    // The details settings intent names this app's package in a package: URI.
    Intent details = shadowOf(account).getNextStartedActivity();
    assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
    assertEquals("package:" + account.getPackageName(), details.getDataString());
    // allowed, the call is placed
    account.findViewById(R.id.img_phone).performClick();
    clickPositiveButton();
    // The permission is granted before the answer is delivered, so a later permission check by the
    // app also sees it as granted.
    shadowOf(account.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    answerPermissionRequest(account, PackageManager.PERMISSION_GRANTED);
    Intent call = shadowOf(account).getNextStartedActivity();
    assertEquals(Intent.ACTION_CALL, call.getAction());
    // Only after the grant does the tap end in an ACTION_CALL with a tel: URI.
    assertEquals("tel:+1 555 0100", call.getData().toString());
    // My account opened again knows the details already: the first tap writes
    MyAccountDocActivity again = Doctor.openMyAccount(home);
    again.findViewById(R.id.img_mail).performClick();
    assertEquals(Intent.ACTION_CHOOSER, shadowOf(again).getNextStartedActivity().getAction());
  }

  @Test
  public void logoutSignsOutClearsThePreferencesAndOpensSignIn() throws Exception {
    DoctorHomeActivity home = Doctor.signInAndOpenHome();
    idleUntil(() -> home.findViewById(R.id.img_logout) != null);
    home.findViewById(R.id.img_logout).performClick();
    // Logout starts the login screen asynchronously, so the test waits until an intent has been
    // started.
    idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
    Intent login = shadowOf(home).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    assertNull(FirebaseAuth.getInstance().getCurrentUser());
    // Logout must remove the stored user type and name keys from the shared preferences, not just
    // sign out of Firebase.
    assertFalse(AppPrefs.getInstance().sharedPreferences.contains("_user_type"));
    assertFalse(AppPrefs.getInstance().sharedPreferences.contains("_user_name"));
    // The home finishes, so back from the login screen cannot return to it.
    assertTrue(home.isFinishing());
  }

  static String widgetLabels(MyAccountDocActivity account) {
    // Labels come from the adapter's widget list and not from the views, so cards that are off
    // screen are included too.
    androidx.recyclerview.widget.RecyclerView widgets = account.findViewById(R.id.rv_account_widgets);
    java.util.List<String> labels = new java.util.ArrayList<>();
    for (app.account.model.AccountWidgetModel widget : ((app.ui.adapters.WidgetAdapter) widgets.getAdapter()).widgets) {
      labels.add(widget.widgetName);
    }
    // The list's toString gives the bracketed, comma-separated form that the tests compare
    // against.
    return labels.toString();
  }

  /** Swipes the widget row of My account to its end and clicks the card with this label. */
  static void clickWidget(MyAccountDocActivity account, String label) throws InterruptedException {
    androidx.recyclerview.widget.RecyclerView widgets = account.findViewById(R.id.rv_account_widgets);
    // Scrolling to the last position makes the cards at the end of the row get bound and become
    // findable.
    widgets.scrollToPosition(widgets.getAdapter().getItemCount() - 1);
    // Waits until a view with this label is found in the row before it is clicked.
    idleUntil(() -> DoctorFeesClinicTest.find(widgets, label) != null);
    DoctorFeesClinicTest.clickWidget(account, label);
  }

  /** The user taps the positive button of the dialog on screen. */
  static void clickPositiveButton() {
    // Takes the most recently shown dialog, which is the one on screen when dialogs open one after
    // another.
    android.app.Dialog dialog = ShadowDialog.getLatestDialog();
    // The app may build its alert with either the AndroidX or the framework AlertDialog class, so
    // both are handled.
    if (dialog instanceof androidx.appcompat.app.AlertDialog) {
      ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    } else {
      ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
    // Idling the main looper runs the work the click posted, such as the next dialog or the
    // permission request.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The system's permission screen answers the app's CALL_PHONE request. */
  static void answerPermissionRequest(android.app.Activity activity, int result) {
    // Robolectric records a permission request as an activity started for result with the
    // REQUEST_PERMISSIONS action.
    ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.intent.getAction());
    // Only the first requested permission is checked, and it has to be CALL_PHONE.
    assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    // The result carries the permission names and grant results in the extras the framework reads,
    // so the activity receives them as its permission answer.
    shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, new Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {Manifest.permission.CALL_PHONE})
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result}));
    shadowOf(Looper.getMainLooper()).idle();
  }

  static boolean signsIn(String email, String password) throws InterruptedException {
    // A successful sign-in makes that user the current FirebaseAuth user.
    com.google.android.gms.tasks.Task<?> task = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password);
    // Waits for completion either way, so a refused password gives false rather than an exception.
    idleUntil(task::isComplete);
    return task.isSuccessful();
  }

  static String snackbarText(android.app.Activity activity) {
    // Looks up the Material snackbar's text view in the activity's views; with no snackbar shown
    // this returns null.
    View bar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
    return bar == null ? null : ((TextView) bar).getText().toString();
  }
}
