/*
 * Robolectric tests for a doctor's documents, both on the quick-setup wizard's documents page and
 * under My account, plus the wizard's camera profile photo. The helpers follow the user's steps:
 * pdf writes a file and gives its content Uri, page finds the documents fragment that is showing,
 * pick and addDocument go through the add sheet and the document picker, deleteFirst confirms a
 * deletion, and viewer reads the PDF viewer intent. Each upload or delete is then checked in three
 * places: the list on screen, the server's uploaded_docs array read by storedDocuments, and the
 * stored file on disk. Size limits and the sheet not coming back after recreation are checked as
 * well.
 */
package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.fenmelia.drmind.doctor.my_account.MyAccountDocActivity;
import com.fenmelia.drmind.login.LoginActivity;
import com.fenmelia.drmind.walkthrough.doctor.document_modulle.DocDocUploadsFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The doctor's documents: the quick-setup wizard's documents page and My account's documents. */
@RunWith(RobolectricTestRunner.class)
public class DoctorDocumentsTest extends AppTest {

  /** A PDF of the given size in the app's cache, as a content Uri of the kind a document picker answers with. */
  static Uri pdf(Activity activity, String name, int size) throws Exception {
    File file = new File(activity.getCacheDir(), name);
    // The array is zero-filled at the requested size, so the file length is exact; for example
    // 3000 gives the 9 header bytes and 2991 zero bytes.
    byte[] bytes = new byte[size];
    byte[] head = "%PDF-1.4\n".getBytes("US-ASCII");
    // The header overwrites the first bytes; a size smaller than the header makes arraycopy throw.
    System.arraycopy(head, 0, bytes, 0, head.length);
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(bytes);
    }
    // The authority must match the app's FileProvider and the cache directory must be among its
    // configured paths, or getUriForFile throws.
    return FileProvider.getUriForFile(activity, "com.fenmelia.drmind.provider", file);
  }

  /** The documents page shown in the activity (a page of the wizard's pager, or a destination of My account). */
  static DocDocUploadsFragment page(FragmentManager fragments) {
    // Searches depth-first through each fragment's child managers, so a page nested inside a pager
    // or a host fragment is also found.
    for (Fragment fragment : fragments.getFragments()) {
      // Only a resumed instance counts, so an instance that exists but is not resumed is skipped;
      // null means no resumed page yet.
      if (fragment instanceof DocDocUploadsFragment && fragment.isResumed()) return (DocDocUploadsFragment) fragment;
      DocDocUploadsFragment inside = page(fragment.getChildFragmentManager());
      if (inside != null) return inside;
    }
    return null;
  }

  /** "Add document" -> the sheet -> the picker answered with the file; returns the sheet. */
  static DialogFragment pick(FragmentActivity activity, DocDocUploadsFragment page, Uri file) throws Exception {
    // The add button opens the sheet in the page's parent fragment manager under the
    // DocumentAddFragment tag, which is where the lookups below search.
    page.requireView().findViewById(R.id.card_overlay_the_button).performClick();
    idleUntil(() -> page.getParentFragmentManager().findFragmentByTag("DocumentAddFragment") != null);
    DialogFragment sheet = (DialogFragment) page.getParentFragmentManager().findFragmentByTag("DocumentAddFragment");
    sheet.requireView().findViewById(R.id.img_doc).performClick();
    // The document icon starts a GET_CONTENT request limited to PDFs, and it is answered as the
    // picker would answer it.
    Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
    assertEquals("application/pdf", pick.getType());
    // The picked file comes back as the result's data Uri.
    shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(file));
    return sheet;
  }

  /** Picks the file, types its name and uploads it. */
  static void addDocument(FragmentActivity activity, DocDocUploadsFragment page, Uri file, String name) throws Exception {
    // The name typed into the sheet is the one the server stores, not the file's own name.
    DialogFragment sheet = pick(activity, page, file);
    ((EditText) sheet.requireView().findViewById(R.id.et_document_name)).setText(name);
    // Returns right after the upload click; callers wait for the list or the server themselves.
    sheet.requireView().findViewById(R.id.upload_doc).performClick();
  }

  /** The trash bin of the list's first card, and Delete in the confirmation. */
  static void deleteFirst(DocDocUploadsFragment page) throws Exception {
    // getChildAt(0) is the first card attached to the list, which is the first item while the list
    // has not been scrolled.
    RecyclerView list = page.requireView().findViewById(R.id.scroll_view);
    list.getChildAt(0).findViewById(R.id.img_trash_bin).performClick();
    // The confirmation is a separate dialog fragment under the DeleteDialog tag, and its delete
    // button confirms.
    idleUntil(() -> page.getParentFragmentManager().findFragmentByTag("DeleteDialog") != null);
    ((DialogFragment) page.getParentFragmentManager().findFragmentByTag("DeleteDialog")).requireView()
        .findViewById(R.id.btn_delete_history).performClick();
  }

  /** The PDF viewer's intent inside the chooser the app starts. */
  static Intent viewer(Activity activity) {
    // Takes the next started intent, so each call uses up one; it has to be a chooser wrapping the
    // viewer intent.
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
  }

  static JsonArray storedDocuments() {
    // The documents sit under users, then the uid, then doctor_details, then uploaded_docs in the
    // server snapshot.
    String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
    return server.snapshot().getAsJsonObject("users").getAsJsonObject(uid)
        .getAsJsonObject("doctor_details").getAsJsonArray("uploaded_docs");
  }

  @Test
  public void wizardDocumentsPageUploadsListsOpensAndDeletesADocument() throws Exception {
    LoginActivity login = Doctor.signUpAndOpenWizardPage("9811122299", 5);
    DocDocUploadsFragment page = page(login.getSupportFragmentManager());
    addDocument(login, page, pdf(login, "degree.pdf", 3000), "Degree");
    RecyclerView list = page.requireView().findViewById(R.id.scroll_view);
    // Waits for both the adapter count and an attached child, since the row's views are read next.
    idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
    assertEquals("Degree", ((TextView) list.getChildAt(0).findViewById(R.id.doc_title)).getText().toString());
    JsonObject stored = storedDocuments().get(0).getAsJsonObject();
    assertEquals("Degree", stored.get("name").getAsString());
    assertEquals(1, stored.get("tag").getAsInt());
    // The stored uri is a file URI, so its path is the uploaded file on disk.
    File inStorage = new File(Uri.parse(stored.get("uri").getAsString()).getPath());
    // The stored file keeps all 3000 bytes written by pdf.
    assertEquals(3000, inStorage.length());
    // The stored file name comes from the typed name: typing Degree gives documents/Degree.pdf
    // under the user's uid.
    assertTrue(inStorage.getPath().endsWith("uploads/" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "/documents/Degree.pdf"));

    list.getChildAt(0).findViewById(R.id.img_doc_thumbnail).performClick();
    Intent view = viewer(login);
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    // The viewer gets the stored uri with the PDF type, so it opens the uploaded copy and not the
    // picked file.
    assertEquals(stored.get("uri").getAsString(), view.getDataString());
    assertEquals("application/pdf", view.getType());

    deleteFirst(page);
    idleUntil(() -> list.getAdapter().getItemCount() == 0);
    assertEquals(0, list.getAdapter().getItemCount());
    assertEquals(0, storedDocuments().size());
    // Deleting removes the file from storage as well as the entry on the server.
    assertFalse(inStorage.exists());
  }

  /** My account -> the Documents widget; the page in its account mode. */
  static DocDocUploadsFragment openAccountDocuments(MyAccountDocActivity account) throws Exception {
    // The widget row fills only after the profile has loaded, so the name is waited for first.
    idleUntil(() -> DoctorMyAccountTest.text(account, R.id.tv_user_name).length() > 0);
    DoctorFeesClinicTest.clickWidget(account, "Documents");
    // The documents page is found through the account's fragment manager once it is resumed.
    idleUntil(() -> page(account.getSupportFragmentManager()) != null);
    return page(account.getSupportFragmentManager());
  }

  @Test
  public void myAccountDocumentsListUploadOpenAndDelete() throws Exception {
    MyAccountDocActivity account = Doctor.openMyAccount();
    DocDocUploadsFragment page = openAccountDocuments(account);
    // the seeded registration certificate fills its slot
    assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.sc_card_view2).getVisibility());
    // The seeded certificate has its own slot outside the list, and its icon opens the viewer on
    // the certificate's remote address.
    page.requireView().findViewById(R.id.reusable_icon_select2).performClick();
    assertEquals("https://example.org/docs/registration.pdf", viewer(account).getDataString());

    // 1,500,000 bytes is below the size limit, so this upload is accepted.
    addDocument(account, page, pdf(account, "licence.pdf", 1_500_000), "Licence");
    RecyclerView list = page.requireView().findViewById(R.id.scroll_view);
    // The list holds only documents added here; the seeded certificate stays in its slot, which is
    // why the list has one card while the server has two.
    idleUntil(() -> list.getChildCount() == 1);
    assertEquals("Licence", ((TextView) list.getChildAt(0).findViewById(R.id.doc_title)).getText().toString());
    assertEquals(2, storedDocuments().size());
    // The new document is appended after the seeded one, at index 1.
    JsonObject stored = storedDocuments().get(1).getAsJsonObject();
    assertEquals("Licence", stored.get("name").getAsString());
    assertEquals(1_500_000, new File(Uri.parse(stored.get("uri").getAsString()).getPath()).length());
    list.getChildAt(0).findViewById(R.id.img_doc_thumbnail).performClick();
    assertEquals(stored.get("uri").getAsString(), viewer(account).getDataString());

    deleteFirst(page);
    idleUntil(() -> list.getAdapter().getItemCount() == 0);
    // Deleting the list's only card leaves the seeded certificate on the server.
    assertEquals(1, storedDocuments().size());
    assertEquals("registration.pdf", storedDocuments().get(0).getAsJsonObject().get("name").getAsString());
  }

  @Test
  public void theAddDocumentSheetOpenWhenTheScreenIsRecreatedCloses() throws Exception {
    MyAccountDocActivity account = Doctor.openMyAccount();
    DocDocUploadsFragment page = openAccountDocuments(account);
    page.requireView().findViewById(R.id.card_overlay_the_button).performClick();
    idleUntil(() -> page.getParentFragmentManager().findFragmentByTag("DocumentAddFragment") != null);
    // The screen is recreated while the sheet is open.
    MyAccountDocActivity again = recreate(account);
    idleUntil(() -> page(again.getSupportFragmentManager()) != null);
    // The recreated screen has no add sheet, so an open sheet does not come back.
    assertNull(fragment(again, "DocumentAddFragment"));
  }

  @Test
  public void aDocumentOverTwoMegabytesIsRefused() throws Exception {
    MyAccountDocActivity account = Doctor.openMyAccount();
    DocDocUploadsFragment page = openAccountDocuments(account);
    // 2,097,152 is 2 × 1024 × 1024 bytes; a file of exactly that size is refused, so the limit
    // does not accept a file equal to it.
    DialogFragment sheet = pick(account, page, pdf(account, "scan.pdf", 2_097_152));
    assertEquals("Selected Document Size greater than 2Mb!", ShadowToast.getTextOfLatestToast());
    ((EditText) sheet.requireView().findViewById(R.id.et_document_name)).setText("Scan");
    sheet.requireView().findViewById(R.id.upload_doc).performClick();
    // Runs the upload click's work before the snackbar is read.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    // the sheet stays open with nothing to send; the server keeps only the seeded document
    assertEquals("Please Upload a Document",
        DoctorOnboardingTest.lastSnackbar(sheet.getDialog().getWindow().getDecorView(), null));
    // The sheet is still added, so a refused file does not close it.
    assertTrue(sheet.isAdded());
    assertEquals(1, storedDocuments().size());
  }

  @Test
  public void wizardPhotoPageTakesTheProfilePictureWithTheCamera() throws Exception {
    LoginActivity login = Doctor.signUpAndOpenWizardPage("9811122211", 1);
    idleUntil(() -> login.findViewById(R.id.img_camera_btn) != null);
    login.findViewById(R.id.img_camera_btn).performClick();
    // the system asks for the camera, and the user allows it
    org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
    assertEquals("[android.permission.CAMERA]", java.util.Arrays.toString(asked.requestedPermissions));
    // The permission is granted to the application before the answer is delivered, so the app's
    // own permission check also sees it.
    shadowOf(login.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    // The answer is handed to the activity's callback directly with a granted result.
    login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
        new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
    // the camera app writes its photo to the Uri it is given
    Intent camera = shadowOf(login).getNextStartedActivityForResult().intent;
    assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
    Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
    // The output Uri comes from the app's FileProvider, so the test can open it for writing
    // through the content resolver.
    assertEquals("com.fenmelia.drmind.provider", output.getAuthority());
    // Writes an 80 by 60 JPEG at quality 90 to the output Uri, the way a camera app would.
    try (java.io.OutputStream out = login.getContentResolver().openOutputStream(output)) {
      android.graphics.Bitmap.createBitmap(80, 60, android.graphics.Bitmap.Config.ARGB_8888)
          .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
    }
    // The result data is null because the photo is already at the output Uri.
    shadowOf(login).receiveResult(camera, Activity.RESULT_OK, null);
    // then the cropper, with the photo
    idleUntil(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
    Intent crop = shadowOf(login).getNextStartedActivityForResult().intent;
    // The cropper's source Uri is the photo the camera wrote.
    assertEquals(output, crop.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE").getParcelable("CROP_IMAGE_EXTRA_SOURCE"));
    // The cropper activity is built from its intent and set up, and its result code and intent are
    // then passed back.
    com.theartofdev.edmodo.cropper.CropImageActivity cropper =
        org.robolectric.Robolectric.buildActivity(com.theartofdev.edmodo.cropper.CropImageActivity.class, crop).setup().get();
    shadowOf(login).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("Profile Image Updated Successfully!!", ShadowToast.getTextOfLatestToast());
    String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
    Uri photo = FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl();
    // The cropped photo is uploaded under the user's uid as profileImage.jpg in profile, and
    // becomes the Firebase user's photo URL.
    assertTrue(photo.getPath().endsWith("uploads/" + uid + "/profile/profileImage.jpg"));
    // The uploaded file must have content, not be an empty placeholder.
    assertTrue(new File(photo.getPath()).length() > 0);
  }
}
