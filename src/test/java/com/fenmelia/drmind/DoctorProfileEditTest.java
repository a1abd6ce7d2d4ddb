/*
 * Robolectric tests that drive the doctor's edit-account hub in MyAccountDocActivity, one section
 * per test: expertise, biography, registration, and the profile photo from the gallery or the
 * camera. Each test starts with openHub, which waits for the stored registration number "EX-12345"
 * on the hub. It then works the section's fragment or dialog and uses idleUntil to wait for the
 * server snapshot to change. Finally it checks both the JSON stored for the current Firebase user
 * (details() for doctor_details, user() for user) and what the hub shows. The photo tests return
 * the picker's result, run the real cropper through crop, and check Glide's request on the avatar
 * with assertAvatarShows.
 */
package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelia.drmind.doctor.my_account.MyAccountDocActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The doctor's edit-account hub: expertise, biography, registration and the profile photo. */
@RunWith(RobolectricTestRunner.class)
public class DoctorProfileEditTest extends AppTest {

  @Test
  public void expertiseIsEditedStoredAndShown() throws Exception {
    MyAccountDocActivity account = openHub();
    account.findViewById(R.id.edit_expertise).performClick();
    // Fragments are looked up by tag, and the test waits until the fragment is resumed, not just
    // added, so its views exist before the helper types into it.
    idleUntil(() -> fragment(account, "ChooseExpertiseFragment") != null
        && fragment(account, "ChooseExpertiseFragment").isResumed());
    // a suggestion adds "Sleep problems" to the stored 1, 2, 3
    DoctorOnboardingTest.expertise(fragment(account, "ChooseExpertiseFragment"), "Slee");
    // the full list: untick "Depression"
    account.findViewById(R.id.floating_btn_expertise_list).performClick();
    // The full expertise list is a DialogFragment tagged "expertiseDialogPicker"; the same
    // wait-for-resumed rule applies before its view is read.
    idleUntil(() -> fragment(account, "expertiseDialogPicker") != null
        && fragment(account, "expertiseDialogPicker").isResumed());
    DialogFragment list = (DialogFragment) fragment(account, "expertiseDialogPicker");
    RecyclerView rows = list.requireView().findViewById(R.id.rv_check_box_expertise);
    // Robolectric draws no frames, so the RecyclerView creates no rows until it is measured and
    // laid out by hand; the 1000x2000 box gives it room for the rows read below.
    rows.measure(0, 0);
    rows.layout(0, 0, 1000, 2000);
    // Row 0 is checked to be "Depression" before the click, so the test fails clearly if the list
    // order changes.
    TextView depression = rows.getChildAt(0).findViewById(R.id.cb_checkbox);
    assertEquals("Depression", depression.getText().toString());
    depression.performClick();
    // The dialog's save only updates the page; the page's btn_save is what sends the list to the
    // server.
    list.requireView().findViewById(R.id.save_btn).performClick();
    account.findViewById(R.id.btn_save).performClick();
    // Worked example: the stored [1,2,3], plus the suggestion, minus the unticked first row, gives
    // [2,3,4]. So Depression is id 1 and Sleep problems is id 4, and the array is compared as its
    // JSON text.
    idleUntil(() -> "[2,3,4]".equals(details().get("expertise").toString()));
    assertEquals("[2,3,4]", details().get("expertise").toString());
    // back on the hub, which lists the stored expertise
    idleUntil(() -> account.findViewById(R.id.tv_registration_number_user) != null
        && expertiseShown(account).equals("Anxiety, Stress management, Sleep problems"));
    // The three names follow the stored order [2,3,4], and expertiseShown joins them with ", ".
    assertEquals("Anxiety, Stress management, Sleep problems", expertiseShown(account));
  }

  @Test
  public void biographyIsEditedStoredAndShownButNotSentEmpty() throws Exception {
    MyAccountDocActivity account = openHub();
    account.findViewById(R.id.edit_biography).performClick();
    idleUntil(() -> account.findViewById(R.id.et_biography) != null);
    EditText bio = account.findViewById(R.id.et_biography);
    // The editor opens filled with the stored biography.
    assertEquals("Psychiatrist with eight years of practice.", bio.getText().toString());
    // an empty biography is refused and nothing is sent
    bio.setText("");
    account.findViewById(R.id.btn_save).performClick();
    // The toast is read right after the click, with no idling, so the refusal happens
    // synchronously on the click.
    assertEquals("This field must not be empty", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    // The server still holds the old text, which shows the empty value was never sent.
    assertEquals("Psychiatrist with eight years of practice.", details().get("biography").getAsString());

    bio.setText("Helps adults with anxiety and sleep.");
    account.findViewById(R.id.btn_save).performClick();
    // Waiting on the hub's tv_biography_user shows both that saving returned to the hub and that
    // the hub reloaded the new text.
    idleUntil(() -> account.findViewById(R.id.tv_biography_user) != null
        && DoctorMyAccountTest.text(account, R.id.tv_biography_user).equals("Helps adults with anxiety and sleep."));
    assertEquals("Helps adults with anxiety and sleep.", details().get("biography").getAsString());
    assertEquals("Helps adults with anxiety and sleep.", DoctorMyAccountTest.text(account, R.id.tv_biography_user));
  }

  @Test
  public void registrationIsEditedWithTheCouncilAndYearPickersStoredAndShown() throws Exception {
    MyAccountDocActivity account = openHub();
    account.findViewById(R.id.edit_registration_details).performClick();
    idleUntil(() -> fragment(account, "DocRegistrationFragment") != null
        && fragment(account, "DocRegistrationFragment").isResumed());
    Fragment page = fragment(account, "DocRegistrationFragment");
    // the stored details fill the form
    assertEquals("EX-12345", DoctorMyAccountTest.text(account, R.id.et_input));
    // In this form, et_input holds the number, txt_image_text the council name and
    // txt_caption_note the year, all filled from the stored details.
    assertEquals("Example Medical Council of India", DoctorMyAccountTest.text(account, R.id.txt_image_text));
    assertEquals("2015", DoctorMyAccountTest.text(account, R.id.txt_caption_note));
    // an empty number is refused
    ((EditText) account.findViewById(R.id.et_input)).setText("");
    // On this page btn_trailing_button is the save action.
    account.findViewById(R.id.btn_trailing_button).performClick();
    // The error is found by its text anywhere in the window's decor view, whatever view shows it.
    idleUntil(() -> DoctorFeesClinicTest.find(account.getWindow().getDecorView(), "The registration number must not be empty") != null);
    // Council is still 1, so the refused save stored nothing.
    assertEquals(1, details().get("council").getAsInt());

    DoctorOnboardingTest.registration(page, "EX-777");
    // Tapping the year text opens a year picker shown as a DialogFragment tagged "DatePicker".
    account.findViewById(R.id.txt_caption_note).performClick();
    idleUntil(() -> fragment(account, "DatePicker") != null && fragment(account, "DatePicker").isResumed());
    // The dialog is an appcompat AlertDialog, which gives access to its picker_year NumberPicker
    // and its positive button.
    androidx.appcompat.app.AlertDialog years = (androidx.appcompat.app.AlertDialog) ((DialogFragment) fragment(account, "DatePicker")).getDialog();
    ((android.widget.NumberPicker) years.findViewById(R.id.picker_year)).setValue(2018);
    years.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    // The test waits for the page to show 2018 before saving, so the save carries the picked year.
    idleUntil(() -> DoctorMyAccountTest.text(account, R.id.txt_caption_note).equals("2018"));
    account.findViewById(R.id.btn_trailing_button).performClick();
    idleUntil(() -> "EX-777".equals(details().get("registration_number").getAsString()));
    assertEquals(2, details().get("council").getAsInt());
    // The year is stored as a number, while the hub shows it as the text "2018".
    assertEquals(2018, details().get("registration_year").getAsInt());
    // back on the hub
    idleUntil(() -> account.findViewById(R.id.tv_registration_number_user) != null
        && DoctorMyAccountTest.text(account, R.id.tv_registration_number_user).equals("EX-777"));
    assertEquals("EX-777", DoctorMyAccountTest.text(account, R.id.tv_registration_number_user));
    assertEquals("2018", DoctorMyAccountTest.text(account, R.id.txt_registration_year_user));
    // The hub shows council id 2 by its name, not by its id.
    assertEquals("Example State Medical Board (US)", DoctorMyAccountTest.text(account, R.id.tv_registration_council_user));
  }

  @Test
  public void photoFromTheGalleryIsCroppedUploadedStoredAndShown() throws Exception {
    MyAccountDocActivity account = openHub();
    openPhotoPicker(account);
    // A 40x30 PNG in the cache directory stands in as the image the gallery returns.
    java.io.File png = new java.io.File(account.getCacheDir(), "me.png");
    try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
      android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
          .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
    }
    fragment(account, "BottomSheetPhotoPicker").requireView().findViewById(R.id.img_gallery_btn).performClick();
    // getNextStartedActivityForResult removes the intent from the queue, so the next one crop
    // waits for is the cropper's.
    android.content.Intent pick = shadowOf(account).getNextStartedActivityForResult().intent;
    assertEquals(android.content.Intent.ACTION_PICK, pick.getAction());
    // The pick result is answered as a gallery would, with the picked file's Uri as the intent
    // data.
    shadowOf(account).receiveResult(pick, android.app.Activity.RESULT_OK,
        new android.content.Intent().setData(android.net.Uri.fromFile(png)));
    crop(account);
    // The upload is asynchronous; the photo field appears in the user record only after it
    // finishes.
    idleUntil(() -> user().has("photo"));
    // the server keeps the storage URL of the upload, which the Firebase user also carries
    String photo = FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl().toString();
    // The same URL is on the server record and on the Firebase user's photo URL.
    assertEquals(photo, user().get("photo").getAsString());
    assertEquals(true, photo.endsWith("/profile/profileImage.jpg"));
    // the hub's avatar loads it, and so does My account's
    assertAvatarShows(fragment(account, "DoctorEditAccountFragment").requireView(), photo);
    // Going back leaves the hub for My account; tv_more_details marks that screen.
    account.onBackPressed();
    idleUntil(() -> account.findViewById(R.id.tv_more_details) != null);
    assertAvatarShows(fragment(account, "DoctorMyAccountFragment").requireView(), photo);
  }

  @Test
  public void photoFromTheCameraIsCroppedToFourByThreeAndUploaded() throws Exception {
    MyAccountDocActivity account = openHub();
    // Camera permission is granted before the tap, so the click takes the path where it is already
    // held.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    openPhotoPicker(account);
    fragment(account, "BottomSheetPhotoPicker").requireView().findViewById(R.id.img_camera_btn).performClick();
    android.content.Intent capture = shadowOf(account).getNextStartedActivityForResult().intent;
    assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
    // the camera writes a square photo where the app asked
    android.net.Uri output = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
    try (java.io.OutputStream out = account.getContentResolver().openOutputStream(output)) {
      android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888)
          .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
    }
    // The result carries no data, because the photo is in the output file.
    shadowOf(account).receiveResult(capture, android.app.Activity.RESULT_OK, null);
    crop(account);
    idleUntil(() -> user().has("photo"));
    String photo = FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl().toString();
    assertEquals(photo, user().get("photo").getAsString());
    // what was uploaded is the 4:3 crop
    android.graphics.Bitmap uploaded = android.graphics.BitmapFactory.decodeFile(android.net.Uri.parse(photo).getPath());
    // Width times 3 equals height times 4 only for a 4:3 width to height, e.g. 64x48 gives 192 =
    // 192; cross-multiplying avoids integer division.
    assertEquals(uploaded.getWidth() * 3, uploaded.getHeight() * 4);
    assertAvatarShows(fragment(account, "DoctorEditAccountFragment").requireView(), photo);
  }

  static void openPhotoPicker(MyAccountDocActivity account) throws Exception {
    account.findViewById(R.id.edit_profile).performClick();
    idleUntil(() -> fragment(account, "BottomSheetPhotoPicker") != null
        && fragment(account, "BottomSheetPhotoPicker").isResumed());
  }

  /** The cropper the app starts for a result answers it. */
  static void crop(MyAccountDocActivity account) throws Exception {
    // The cropper is started only after the app handles the pick or capture result, so the test
    // waits until it is queued.
    idleUntil(() -> shadowOf(account).peekNextStartedActivityForResult() != null);
    android.content.Intent crop = shadowOf(account).getNextStartedActivityForResult().intent;
    // The real CropImageActivity runs with the app's own intent; setup takes it through its start,
    // and the result it records is handed back to the account activity.
    com.theartofdev.edmodo.cropper.CropImageActivity cropper =
        org.robolectric.Robolectric.buildActivity(com.theartofdev.edmodo.cropper.CropImageActivity.class, crop).setup().get();
    shadowOf(account).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
  }

  /** The avatar (my_profile) holds the picture Glide loaded from this URL. */
  static void assertAvatarShows(android.view.View screen, String url) throws Exception {
    android.widget.ImageView avatar = screen.findViewById(R.id.my_profile);
    // Glide keeps the avatar's request on the view; its model is the URL it loads
    java.util.function.Supplier<com.bumptech.glide.request.Request> request = () ->
        (com.bumptech.glide.request.Request) avatar.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
    // The trailing comma in "model=url," matches the whole URL, not a longer one that starts with
    // it; isComplete waits for the load to finish.
    idleUntil(() -> request.get() != null && request.get().toString().contains("model=" + url + ",")
        && request.get().isComplete());
    assertEquals(true, request.get().toString().contains("model=" + url + ","));
    assertEquals(true, request.get().isComplete());
  }

  static JsonObject user() {
    // The record is read from the server snapshot at users, then the current uid, then "user".
    String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
    return server.snapshot().getAsJsonObject("users").getAsJsonObject(uid).getAsJsonObject("user");
  }

  static MyAccountDocActivity openHub() throws Exception {
    MyAccountDocActivity account = Doctor.openMyAccount();
    // A non-empty user name shows My account has loaded before tv_more_details is tapped.
    idleUntil(() -> DoctorMyAccountTest.text(account, R.id.tv_user_name).length() > 0);
    account.findViewById(R.id.tv_more_details).performClick();
    // The hub counts as open once it shows the stored number "EX-12345".
    idleUntil(() -> account.findViewById(R.id.tv_registration_number_user) != null
        && DoctorMyAccountTest.text(account, R.id.tv_registration_number_user).equals("EX-12345"));
    return account;
  }

  static JsonObject details() {
    String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
    return server.snapshot().getAsJsonObject("users").getAsJsonObject(uid).getAsJsonObject("doctor_details");
  }

  /** The names on the hub's expertise list, in order. */
  static String expertiseShown(android.app.Activity activity) {
    // The list is measured and laid out for the same reason as the dialog's rows: without it
    // getChildCount is 0.
    RecyclerView list = activity.findViewById(R.id.rv_expertise);
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    StringBuilder names = new StringBuilder();
    // getChildCount counts only the rows laid out inside the 1000x2000 box.
    for (int i = 0; i < list.getChildCount(); i++) {
      StringBuilder row = new StringBuilder();
      // A row's text is every TextView inside it, joined depth-first with no separator.
      texts(list.getChildAt(i), row);
      // ", " goes before every row but the first.
      names.append(i == 0 ? "" : ", ").append(row);
    }
    return names.toString();
  }

  static void texts(android.view.View view, StringBuilder text) {
    // The TextView is appended before its children are visited, so the text comes out in view-tree
    // order.
    if (view instanceof TextView) text.append(((TextView) view).getText());
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        texts(((android.view.ViewGroup) view).getChildAt(i), text);
      }
    }
  }
}
