package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.fenmelia.drmind.login.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The doctor's documents: the quick-setup wizard's documents page and My account's documents. */
@RunWith(RobolectricTestRunner.class)
public class DoctorDocumentsTest extends AppTest {

  /** A PDF of the given size in the app's cache, as a content Uri of the kind a document picker answers with. */
  static Uri pdf(Activity activity, String name, int size) throws Exception {
    File file = new File(activity.getCacheDir(), name);
    byte[] bytes = new byte[size];
    byte[] head = "%PDF-1.4\n".getBytes("US-ASCII");
    System.arraycopy(head, 0, bytes, 0, head.length);
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(bytes);
    }
    return FileProvider.getUriForFile(activity, "com.fenmelia.drmind.provider", file);
  }

  /** "Add document" -> the sheet -> the picker answered with the file -> the name typed -> upload. */
  static void addDocument(FragmentActivity activity, android.view.View page, Uri file, String name) throws Exception {
    page.findViewById(R.id.card_overlay_the_button).performClick();
    idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("DocumentAddFragment") != null);
    DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DocumentAddFragment");
    sheet.requireView().findViewById(R.id.img_doc).performClick();
    Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
    assertEquals("application/pdf", pick.getType());
    shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(file));
    ((EditText) sheet.requireView().findViewById(R.id.et_document_name)).setText(name);
    sheet.requireView().findViewById(R.id.upload_doc).performClick();
  }

  static JsonArray storedDocuments() {
    String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
    return server.snapshot().getAsJsonObject("users").getAsJsonObject(uid)
        .getAsJsonObject("doctor_details").getAsJsonArray("uploaded_docs");
  }

  @Test
  public void wizardDocumentsPageUploadsListsOpensAndDeletesADocument() throws Exception {
    LoginActivity login = Doctor.signUpAndOpenWizardPage("9811122299", 5);
    android.view.View page = login.getSupportFragmentManager().findFragmentByTag("f4").requireView();
    addDocument(login, page, pdf(login, "degree.pdf", 3000), "Degree");
    RecyclerView list = page.findViewById(R.id.scroll_view);
    idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
    assertEquals("Degree", ((TextView) list.getChildAt(0).findViewById(R.id.doc_title)).getText().toString());
    JsonObject stored = storedDocuments().get(0).getAsJsonObject();
    assertEquals("Degree", stored.get("name").getAsString());
    assertEquals(1, stored.get("tag").getAsInt());
    File inStorage = new File(Uri.parse(stored.get("uri").getAsString()).getPath());
    assertEquals(3000, inStorage.length());
    assertTrue(inStorage.getPath().endsWith("uploads/" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "/documents/Degree.pdf"));

    // view: a chooser for the PDF viewer
    list.getChildAt(0).findViewById(R.id.img_doc_thumbnail).performClick();
    Intent chooser = shadowOf(login).getNextStartedActivity();
    Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals(stored.get("uri").getAsString(), view.getDataString());
    assertEquals("application/pdf", view.getType());

    // delete, confirmed
    list.getChildAt(0).findViewById(R.id.img_trash_bin).performClick();
    idleUntil(() -> login.getSupportFragmentManager().findFragmentByTag("DeleteDialog") != null);
    ((DialogFragment) login.getSupportFragmentManager().findFragmentByTag("DeleteDialog")).requireView()
        .findViewById(R.id.btn_delete_history).performClick();
    idleUntil(() -> list.getAdapter().getItemCount() == 0);
    assertEquals(0, list.getAdapter().getItemCount());
    assertEquals(0, storedDocuments().size());
    assertFalse(inStorage.exists());
  }
}
