/*
 * Walks a doctor through the login screen's flows with Robolectric: phone sign-in with a one-time
 * code, the basic sign-up profile, the seven-page setup wizard, the profile photo, e-mail sign-in
 * with verification, password reset and the contact-us e-mail. Codes the auth layer would send are
 * read back from the log it writes under the FirebaseAuthStub tag. The helpers build on each
 * other: phoneSignIn leads into signUp, which the wizard, photo and e-mail tests start from, and
 * each test then reads the stored account from the server snapshot by the current Firebase user's
 * id. Every step clicks a view and waits with idleUntil for the next fragment, dialog or started
 * activity before going on.
 */
package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;

import com.fenmelia.drmind.launch.TermsConditionActivity;
import com.fenmelia.drmind.login.LoginActivity;
import com.fenmelia.drmind.login.OtpVerifyFragment;
import com.fenmelia.drmind.login.doctor_onboard.DoctorAccountCreatedFragment;
import com.fenmelia.drmind.login.doctor_onboard.DoctorSignUpProfileBasic;
import com.fenmelia.drmind.walkthrough.doctor.views.DoctorGuideAccountCreateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Doctor sign-in and sign-up from the role choice of the login screen. */
@RunWith(RobolectricTestRunner.class)
public class DoctorOnboardingTest extends AppTest {

  /** The last code the Firebase stand-in logged for a phone number. */
  static String loggedCode() {
    String code = null;
    // Scans every message under the tag and keeps the last one starting with the phrase, so a
    // resent code replaces an earlier one; the code is the text after the last space, and null
    // comes back when nothing was logged. Messages starting with the verification phrase do not
    // match this prefix.
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAuthStub")) {
      if (item.msg.startsWith("code for ")) code = item.msg.substring(item.msg.lastIndexOf(' ') + 1);
    }
    return code;
  }

  /** Role choice -> doctor landing -> phone number -> code check; returns the screen that follows. */
  static LoginActivity phoneSignIn(String phone) throws Exception {
    // Each sign-in starts from a fresh login activity that setup() has created, started and
    // resumed.
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    idleUntil(() -> login.findViewById(R.id.doc_login_btn) != null);
    login.findViewById(R.id.doc_login_btn).performClick();
    idleUntil(() -> login.findViewById(R.id.tv_login_now) != null);
    login.findViewById(R.id.tv_login_now).performClick();
    idleUntil(() -> login.findViewById(R.id.edit_text_phone_number) != null);
    ((EditText) login.findViewById(R.id.edit_text_phone_number)).setText(phone);
    login.findViewById(R.id.btn_action_login).performClick();
    // The code is read from the log only once the verify screen is up.
    idleUntil(() -> shown(login) instanceof OtpVerifyFragment);
    assertTrue(shown(login) instanceof OtpVerifyFragment);
    ((EditText) login.findViewById(R.id.otp_pinView)).setText(loggedCode());
    // Returns without waiting, so callers wait for whichever screen fits their case.
    login.findViewById(R.id.otp_verify_btn).performClick();
    return login;
  }

  @Test
  public void newDoctorSignsInByPhoneAndIsAskedForTheProfile() throws Exception {
    LoginActivity login = phoneSignIn("9811122233");
    idleUntil(() -> shown(login) instanceof DoctorSignUpProfileBasic);
    assertTrue(shown(login) instanceof DoctorSignUpProfileBasic);
    // The number typed at sign-in comes prefilled in the profile's contact field.
    assertEquals("9811122233", ((TextView) login.findViewById(R.id.contact_number)).getText().toString());
  }

  @Test
  public void contactUsWritesAnEmailToSupport() throws Exception {
    LoginActivity login = openEmailSignIn();
    // Going back from the e-mail form returns to the form that holds the contact-us button.
    login.onBackPressed();
    idleUntil(() -> login.findViewById(R.id.contact_us_btn) != null);
    login.findViewById(R.id.contact_us_btn).performClick();
    // The click starts a chooser, and the e-mail intent it offers sits in its EXTRA_INTENT extra.
    android.content.Intent chooser = shadowOf(login).getNextStartedActivity();
    android.content.Intent email = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
    assertEquals(android.content.Intent.ACTION_SENDTO, email.getAction());
    assertEquals("mailto:", email.getDataString());
    assertEquals("help@support.example", email.getStringArrayExtra(android.content.Intent.EXTRA_EMAIL)[0]);
  }

  /** Phone sign-in of a new doctor, then the basic profile filled in and sent; returns on the account-created screen. */
  static LoginActivity signUp(String phone) throws Exception {
    // Empty strings leave the e-mail and password fields blank.
    return signUp(phone, "", "");
  }

  static LoginActivity signUp(String phone, String email, String password) throws Exception {
    LoginActivity login = phoneSignIn(phone);
    idleUntil(() -> shown(login) instanceof DoctorSignUpProfileBasic);
    login.findViewById(R.id.chip_dr).performClick();
    ((EditText) login.findViewById(R.id.edit_text_user_name)).setText("Meera Nair");
    login.findViewById(R.id.layout_female_view).performClick();
    login.findViewById(R.id.chip_psychologist).performClick();
    // The experience picker is a dialog fragment found by its tag in the profile fragment's parent
    // manager; 3 years with spinner position 4 shows as 3yr 4mos, which the server stores as 40
    // months (3 × 12 + 4).
    login.findViewById(R.id.tv_total_exp).performClick();
    idleUntil(() -> shown(login).getParentFragmentManager().findFragmentByTag("Experience Fragment") != null);
    DialogFragment sheet =
        (DialogFragment) shown(login).getParentFragmentManager().findFragmentByTag("Experience Fragment");
    ((EditText) sheet.requireView().findViewById(R.id.et_input)).setText("3");
    ((android.widget.Spinner) sheet.requireView().findViewById(R.id.spnr_dropdown)).setSelection(4);
    sheet.requireView().findViewById(R.id.btn_trailing_action).performClick();
    idleUntil(() -> "3yr 4mos".equals(((TextView) login.findViewById(R.id.tv_total_exp)).getText().toString()));
    ((EditText) login.findViewById(R.id.edit_text_user_email)).setText(email);
    ((EditText) login.findViewById(R.id.edit_text_user_password)).setText(password);
    // Submitting creates the account on the server and shows the account-created screen, which is
    // what this helper waits for.
    login.findViewById(R.id.btn_submit).performClick();
    idleUntil(() -> shown(login) instanceof DoctorAccountCreatedFragment);
    return login;
  }

  static JsonObject account() {
    // Needs a current Firebase user, and takes a fresh snapshot on each call so that reads made
    // after later requests see their writes.
    String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
    return server.snapshot().getAsJsonObject("users").getAsJsonObject(uid);
  }

  @Test
  public void newDoctorSendsTheBasicProfileAndTheServerStoresIt() throws Exception {
    LoginActivity login = signUp("9811122244");
    assertTrue(shown(login) instanceof DoctorAccountCreatedFragment);
    JsonObject account = account();
    assertEquals("Meera Nair", account.getAsJsonObject("user").get("name").getAsString());
    // A doctor is stored with user type 1, the phone with +91 added to the ten typed digits, the
    // female option as gender 2 and Psychologist as specialization 1.
    assertEquals(1, account.getAsJsonObject("user").get("user_type").getAsInt());
    assertEquals("+919811122244", account.getAsJsonObject("user").get("phone").getAsString());
    assertEquals(2, account.getAsJsonObject("user").get("gender").getAsInt());
    assertEquals(40, account.getAsJsonObject("doctor_details").get("experience").getAsInt());
    assertEquals(1, account.getAsJsonObject("doctor_details").getAsJsonArray("specialization").get(0).getAsInt());
  }

  @Test
  public void accountCreatedOpensTheWizardWhoseLastPageSendsTheFees() throws Exception {
    LoginActivity login = signUp("9811122255");
    login.findViewById(R.id.btn_next_quick_setup).performClick();
    idleUntil(() -> shown(login) instanceof DoctorGuideAccountCreateFragment);
    assertTrue(shown(login) instanceof DoctorGuideAccountCreateFragment);
    TextView counter = login.findViewById(R.id.page_progress_text);
    // The counter reads page over total and starts at 1/7.
    assertEquals("1/7", counter.getText().toString());
    for (int page = 2; page <= 7; page++) {
      // ViewPager2's adapter tags each page fragment with f plus its position, so page N has tag
      // f(N-1); each round fills the page on screen, clicks next, then waits until the next page's
      // fragment is resumed.
      String tag = "f" + (page - 1);
      // Inputs go in before the click that leaves their page: expertise on page 2 (f1), the clinic
      // on page 3 (f2), registration on page 4 (f3) and the biography on page 6.
      if (page == 3) expertise(login.getSupportFragmentManager().findFragmentByTag("f1"), "Anx");
      if (page == 4) {
        android.view.View location = login.getSupportFragmentManager().findFragmentByTag("f2").requireView();
        ((EditText) location.findViewById(R.id.text_input_edit_email)).setText("Calm Minds Clinic");
        ((EditText) location.findViewById(R.id.text_input_edit_password)).setText("4 Lake Road");
        ((EditText) location.findViewById(R.id.text_input_edit_user_name)).setText("Kochi");
      }
      if (page == 5) registration(login.getSupportFragmentManager().findFragmentByTag("f3"), "EX-2201");
      if (page == 7) ((EditText) login.findViewById(R.id.et_biography)).setText("Counsellor for young adults.");
      login.findViewById(R.id.btn_action_next).performClick();
      idleUntil(() -> login.getSupportFragmentManager().findFragmentByTag(tag) != null
          && login.getSupportFragmentManager().findFragmentByTag(tag).isResumed());
    }
    assertEquals("7/7", counter.getText().toString());
    ((EditText) login.findViewById(R.id.edit_fees_in_clinic)).setText("600");
    ((EditText) login.findViewById(R.id.edit_fees_chat)).setText("150");
    ((EditText) login.findViewById(R.id.edit_fees_audio_video)).setText("450");
    // The last next sends the fees; once the next activity has been started, all the wizard's
    // values are in the snapshot.
    login.findViewById(R.id.btn_action_next).performClick();
    idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
    JsonObject fees = account().getAsJsonObject("doctor_details").getAsJsonObject("fees");
    assertEquals("600", fees.get("clinic").getAsString());
    assertEquals("150", fees.get("chat").getAsString());
    assertEquals("450", fees.get("video_call").getAsString());
    // The one suggestion for the typed text is stored as expertise 2, and the second council of
    // the picker as council 2.
    assertEquals(2, account().getAsJsonObject("doctor_details").getAsJsonArray("expertise").get(0).getAsInt());
    JsonObject clinic = account().getAsJsonObject("doctor_details").getAsJsonObject("clinic");
    assertEquals("Calm Minds Clinic", clinic.get("name").getAsString());
    assertEquals("4 Lake Road", clinic.get("address").getAsString());
    assertEquals("Kochi", clinic.get("city").getAsString());
    assertEquals("EX-2201", account().getAsJsonObject("doctor_details").get("registration_number").getAsString());
    assertEquals(2, account().getAsJsonObject("doctor_details").get("council").getAsInt());
    assertEquals("Counsellor for young adults.", account().getAsJsonObject("doctor_details").get("biography").getAsString());
    // a new doctor is asked for the terms before the doctor home
    assertEquals(TermsConditionActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
  }

  /** On the expertise page: the first suggestion for the typed text. */
  static void expertise(Fragment page, String typed) throws Exception {
    android.widget.AutoCompleteTextView search = page.requireView().findViewById(R.id.search_expertise);
    search.requestFocus();
    search.setText(typed);
    // Waits until the filter leaves exactly one suggestion, so position 0 below is that one.
    idleUntil(() -> search.getAdapter().getCount() == 1);
    // a tap on the only suggestion (Robolectric gives the window no focus, so the drop-down stays closed)
    search.getOnItemClickListener().onItemClick(null, null, 0, 0);
    // The field empties once the pick has been taken as a chosen expertise.
    idleUntil(() -> search.getText().length() == 0);
  }

  /** On the registration page: the number, and the second council of the picker. */
  static void registration(Fragment page, String number) throws Exception {
    ((EditText) page.requireView().findViewById(R.id.et_input)).setText(number);
    // Tapping the council text opens an AlertDialog that lists the councils.
    page.requireView().findViewById(R.id.txt_image_text).performClick();
    idleUntil(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
    android.widget.ListView councils = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView();
    // Clicks the list item at position 1, the second council, passing its child view and an id of
    // 1.
    councils.performItemClick(councils.getChildAt(1), 1, 1);
    // The dialog closes after the pick, and the chosen label replaces the text of the view that
    // opened it.
    idleUntil(() -> false == org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
    assertEquals("Example State Medical Board (US)",
        ((TextView) page.requireView().findViewById(R.id.txt_image_text)).getText().toString());
  }

  @Test
  public void photoPagePicksCropsAndUploadsTheProfilePicture() throws Exception {
    LoginActivity login = signUp("9811122288");
    login.findViewById(R.id.btn_next_quick_setup).performClick();
    idleUntil(() -> login.findViewById(R.id.img_gallery_btn) != null);
    // A small 40 by 30 PNG written to the cache directory serves as the image picked from the
    // gallery.
    java.io.File png = new java.io.File(login.getCacheDir(), "me.png");
    try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
      android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
          .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
    }
    login.findViewById(R.id.img_gallery_btn).performClick();
    // The gallery intent is taken from the started-for-result queue and answered with the file's
    // URI, as if that file had been chosen.
    android.content.Intent pick = shadowOf(login).getNextStartedActivityForResult().intent;
    shadowOf(login).receiveResult(pick, android.app.Activity.RESULT_OK,
        new android.content.Intent().setData(android.net.Uri.fromFile(png)));
    // The app then starts the cropper for a result; the test runs CropImageActivity itself with
    // that intent and hands its result code and data back to the login screen.
    idleUntil(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
    android.content.Intent crop = shadowOf(login).getNextStartedActivityForResult().intent;
    com.theartofdev.edmodo.cropper.CropImageActivity cropper =
        Robolectric.buildActivity(com.theartofdev.edmodo.cropper.CropImageActivity.class, crop).setup().get();
    shadowOf(login).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    idleUntil(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
    assertEquals("Profile Image Updated Successfully!!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    // The photo URL set on the Firebase user after the upload is the value the server record must
    // hold at the end.
    String photo = FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl().toString();
    while (shadowOf(login).getNextStartedActivity() != null) { } // the gallery and the cropper, started for a result
    // Next and then skip on the second page leave the wizard, which stores the account with the
    // photo.
    login.findViewById(R.id.btn_action_next).performClick();
    idleUntil(() -> login.getSupportFragmentManager().findFragmentByTag("f1") != null);
    login.findViewById(R.id.btn_action_skip).performClick();
    idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
    assertEquals(photo, account().getAsJsonObject("user").get("photo").getAsString());
  }

  @Test
  public void skipOnTheSecondPageLeavesTheWizard() throws Exception {
    LoginActivity login = signUp("9811122277");
    login.findViewById(R.id.btn_next_quick_setup).performClick();
    idleUntil(() -> login.findViewById(R.id.btn_action_skip) != null);
    // Next moves to page two, tagged f1, where skip leaves the wizard for the terms screen.
    login.findViewById(R.id.btn_action_next).performClick();
    idleUntil(() -> login.getSupportFragmentManager().findFragmentByTag("f1") != null);
    login.findViewById(R.id.btn_action_skip).performClick();
    idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
    assertEquals(TermsConditionActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    // The name from the basic profile stays stored although the wizard was skipped.
    assertEquals("Meera Nair", account().getAsJsonObject("user").get("name").getAsString());
  }

  /** Role choice -> doctor landing -> phone form -> "log in with e-mail". */
  static LoginActivity openEmailSignIn() throws Exception {
    // Same route as phoneSignIn up to the phone form, then the e-mail link; returns once the
    // user-id field exists.
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    idleUntil(() -> login.findViewById(R.id.doc_login_btn) != null);
    login.findViewById(R.id.doc_login_btn).performClick();
    idleUntil(() -> login.findViewById(R.id.tv_login_now) != null);
    login.findViewById(R.id.tv_login_now).performClick();
    idleUntil(() -> login.findViewById(R.id.tv_login_email) != null);
    login.findViewById(R.id.tv_login_email).performClick();
    idleUntil(() -> login.findViewById(R.id.edit_doc_user_id) != null);
    return login;
  }

  static void emailSignIn(LoginActivity login, String email, String password) {
    ((EditText) login.findViewById(R.id.edit_doc_user_id)).setText(email);
    ((EditText) login.findViewById(R.id.edit_doc_password)).setText(password);
    // Does not wait; callers poll for the dialog, snackbar or started activity that follows.
    login.findViewById(R.id.btn_action_login).performClick();
  }

  static String loggedVerificationCode() {
    String code = null;
    // Same scan as loggedCode, but for messages starting with the verification phrase; keeps the
    // last code logged, or null.
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAuthStub")) {
      if (item.msg.startsWith("verification code for ")) code = item.msg.substring(item.msg.lastIndexOf(' ') + 1);
    }
    return code;
  }

  /** The text of the snackbar shown in any of the app's windows (the activity's, or a sheet's over it). */
  static String snackbar(LoginActivity login) {
    String found = null;
    // WindowManagerGlobal lists the root view of every window, so a snackbar in a bottom sheet's
    // window is found as well as one in the activity; the last one found in list order wins.
    for (android.view.View root : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
      found = lastSnackbar(root, found);
    }
    return found;
  }

  static String lastSnackbar(android.view.View view, String found) {
    // Returns at a snackbar text view without looking under it; through found, a later match in
    // the tree replaces an earlier one, and a tree with none keeps the earlier value.
    if (view.getId() == com.google.android.material.R.id.snackbar_text) return ((TextView) view).getText().toString();
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        found = lastSnackbar(((android.view.ViewGroup) view).getChildAt(i), found);
      }
    }
    return found;
  }

  /**
   * Signs up with this e-mail and "secret1", signs out, and signs in by e-mail with the address typed as given; returns
   * the login screen once it asks to verify the still unverified address.
   */
  static LoginActivity signUpThenSignInUnverified(String phone, String email, String typed) throws Exception {
    // The e-mail sign-up leaves the address unverified, and signing out makes the next sign-in
    // start with no current user.
    signUp(phone, email, "secret1");
    assertEquals(email, account().getAsJsonObject("user").get("email").getAsString());
    FirebaseAuth.getInstance().signOut();

    LoginActivity login = openEmailSignIn();
    emailSignIn(login, typed, "secret1");
    // The DialogEmailLinkSend dialog appears when the password matches but the address is not yet
    // verified.
    idleUntil(() -> login.getSupportFragmentManager().findFragmentByTag("DialogEmailLinkSend") != null);
    return login;
  }

  @Test
  public void doctorWithAnUnverifiedEmailIsAskedToVerifyItThenSignsInWithIt() throws Exception {
    LoginActivity login = signUpThenSignInUnverified("9811122266", "meera@example.org", "meera@example.org");
    DialogFragment prompt = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("DialogEmailLinkSend");
    assertEquals("Please Verify email link sent on the email id: meera@example.org to login",
        ((TextView) prompt.requireView().findViewById(R.id.text_two)).getText().toString());
    // text_one on the prompt sends the verification mail, whose code is written to the log.
    prompt.requireView().findViewById(R.id.text_one).performClick();
    idleUntil(() -> loggedVerificationCode() != null);
    assertNotNull(loggedVerificationCode());

    // the user opens the link of the e-mail
    FirebaseAuth.getInstance().applyActionCode(loggedVerificationCode());
    // With the code applied the address counts as verified, so the same sign-in now goes on to the
    // terms screen.
    emailSignIn(login, "meera@example.org", "secret1");
    idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
    assertEquals(TermsConditionActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void anAddressOnASubdomainSignsUpAndSignsInTypedWithATrailingSpace() throws Exception {
    // Reaching the verify prompt shows that the subdomain address was accepted at sign-up and that
    // the trailing space did not stop the sign-in.
    LoginActivity login = signUpThenSignInUnverified("9811122277", "meera@mail.example.org", "meera@mail.example.org ");
    assertNotNull(login.getSupportFragmentManager().findFragmentByTag("DialogEmailLinkSend"));
  }

  @Test
  public void emailSignInRefusesAMalformedAddress() throws Exception {
    LoginActivity login = openEmailSignIn();
    // An address with no @ is refused with the invalid-email string.
    emailSignIn(login, "meera-at-example", "secret1");
    idleUntil(() -> snackbar(login) != null);
    assertEquals(login.getString(R.string.txt_invalid_email), snackbar(login));
  }

  @Test
  public void forgotPasswordSendsTheResetEmailOnlyForAKnownAddress() throws Exception {
    // The known address exists only in Firebase auth, created and then signed out, so the reset
    // sheet has exactly one account to find.
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("ravi@example.org", "secret1");
    idleUntil(() -> FirebaseAuth.getInstance().getCurrentUser() != null);
    FirebaseAuth.getInstance().signOut();

    LoginActivity login = openEmailSignIn();
    forgotPassword(login, "nobody@example.org");
    idleUntil(() -> snackbar(login) != null);
    // The snackbar text is passed as the failure message, so a wrong text shows up in the report.
    assertTrue(snackbar(login), snackbar(login).startsWith("There is no user record"));
    // the user reads the message until it goes: a bar queued behind it is held only weakly by Material
    idleUntil(() -> snackbar(login) == null);
    assertNull(snackbar(login));
    forgotPassword(login, "ravi@example.org");
    idleUntil(() -> "Email Sent!!".equals(snackbar(login)));
    assertEquals("Email Sent!!", snackbar(login));
  }

  /**
   * Opens the reset sheet by its tag, types the address and sends it, then waits until the sheet
   * is dismissed; the outcome is shown afterwards as a snackbar.
   */
  static void forgotPassword(LoginActivity login, String email) throws Exception {
    login.findViewById(R.id.msg_forget_password).performClick();
    idleUntil(() -> login.getSupportFragmentManager().findFragmentByTag("ForgetPassword") != null);
    DialogFragment sheet = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("ForgetPassword");
    ((EditText) sheet.requireView().findViewById(R.id.edit_doc_email_id)).setText(email);
    sheet.requireView().findViewById(R.id.btn_password_mail).performClick();
    idleUntil(() -> login.getSupportFragmentManager().findFragmentByTag("ForgetPassword") == null);
  }
}
