/*
 * Drives the doctor's My account screen through its consultation-fees and clinic widget cards with
 * Robolectric, types new values, then reads the server snapshot to check what was stored under the
 * signed-in user's doctor details. Each test opens My account, waits for the profile name to fill
 * in, then reaches a card through clickWidget, which finds a TextView by its exact label and
 * clicks its nearest clickable ancestor. The find and clickWidget helpers are also used by the
 * doctor-home test to move through screens by their visible labels.
 */
package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.fenmelia.drmind.doctor.my_account.MyAccountDocActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The widget row of the doctor's My account: consultation fees and the clinic. */
@RunWith(RobolectricTestRunner.class)
public class DoctorFeesClinicTest extends AppTest {

  @Test
  public void feesAreShownEditedAndStored() throws Exception {
    MyAccountDocActivity account = Doctor.openMyAccount();
    // The name filling in marks the account as loaded; the widget cards are only clicked after
    // that.
    idleUntil(() -> DoctorMyAccountTest.text(account, R.id.tv_user_name).length() > 0);
    clickWidget(account, "Consultation");
    // The fees form appears only after the card is opened, so each view is waited for before it is
    // touched.
    idleUntil(() -> account.findViewById(R.id.layout_fess) != null);
    account.findViewById(R.id.layout_fess).performClick();
    idleUntil(() -> account.findViewById(R.id.edit_fees_chat) != null);
    // the seeded fees: chat 200, audio/video 400, in clinic 500
    assertEquals("200", text(account, R.id.edit_fees_chat));
    assertEquals("400", text(account, R.id.edit_fees_audio_video));
    assertEquals("500", text(account, R.id.edit_fees_in_clinic));
    // The fee fields start out read-only; the edit button below switches the form into edit mode
    // before new fees are typed.
    assertFalse(account.findViewById(R.id.edit_fees_chat).isEnabled());

    account.findViewById(R.id.edit_fees).performClick();
    ((TextView) account.findViewById(R.id.edit_fees_chat)).setText("250");
    ((TextView) account.findViewById(R.id.edit_fees_audio_video)).setText("450");
    // Only chat and audio/video change; the in-clinic fee stays at 500, so the stored object shows
    // an untouched field beside two edited ones.
    account.findViewById(R.id.btn_save).performClick();
    String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
    // Saving is asynchronous, so the test waits until the snapshot shows the new chat fee before
    // it compares the whole object.
    idleUntil(() -> fees(uid).get("chat").getAsString().equals("250"));
    // The string comparison depends on the key order of the stored object: clinic, chat, then
    // video_call, which holds the audio/video fee.
    assertEquals("{\"clinic\":\"500\",\"chat\":\"250\",\"video_call\":\"450\"}", fees(uid).toString());
    // saved: the form leaves edit mode, showing the new fees
    idleUntil(() -> !account.findViewById(R.id.edit_fees_chat).isEnabled());
    assertEquals("250", text(account, R.id.edit_fees_chat));
    // Once the form is back in view mode, the save button is hidden again.
    assertEquals(View.GONE, account.findViewById(R.id.btn_save).getVisibility());
  }

  @Test
  public void clinicDetailsAreEditedAndStored() throws Exception {
    MyAccountDocActivity account = Doctor.openMyAccount();
    idleUntil(() -> DoctorMyAccountTest.text(account, R.id.tv_user_name).length() > 0);
    clickWidget(account, "ClinicDetails");
    idleUntil(() -> account.findViewById(R.id.edit_enter_your_clinic_name) != null);
    // the stored clinic: name, city (first field), address, contact number
    assertEquals("Demo Clinic", text(account, R.id.edit_enter_your_clinic_name));
    assertEquals("Bengaluru", text(account, R.id.et_address_locate));
    assertEquals("1 Example Road", text(account, R.id.et_city_pick));
    assertEquals("9800000003", text(account, R.id.txt_text));

    ((TextView) account.findViewById(R.id.edit_enter_your_clinic_name)).setText("Calm Minds Clinic");
    ((TextView) account.findViewById(R.id.et_address_locate)).setText("Mysuru");
    // Only the name and the first field change; the address and contact number must come back from
    // the server as they were.
    account.findViewById(R.id.tv_save).performClick();
    String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
    // The stored name changing shows that the save reached the server, so the other fields are
    // read only after that.
    idleUntil(() -> clinic(uid).get("name").getAsString().equals("Calm Minds Clinic"));
    assertEquals("Mysuru", clinic(uid).get("city").getAsString());
    assertEquals("1 Example Road", clinic(uid).get("address").getAsString());
    // The contact number is stored as a JSON array holding one string, so the raw JSON text is
    // compared.
    assertEquals("[\"9800000003\"]", clinic(uid).get("contact_number").toString());
  }

  /**
   * Takes a fresh snapshot on each call and walks users, the uid, doctor_details, then clinic; a
   * missing intermediate level makes the chain throw NullPointerException.
   */
  static JsonObject clinic(String uid) {
    return server.snapshot().getAsJsonObject("users").getAsJsonObject(uid).getAsJsonObject("doctor_details")
        .getAsJsonObject("clinic");
  }

  /**
   * Same path as clinic but ends at the fees object; the fresh snapshot on each call lets a polled
   * lambda see later writes.
   */
  static JsonObject fees(String uid) {
    return server.snapshot().getAsJsonObject("users").getAsJsonObject(uid).getAsJsonObject("doctor_details")
        .getAsJsonObject("fees");
  }

  static String text(android.app.Activity activity, int id) {
    // Delegates to the My account test's helper, which casts the view to TextView and reads its
    // text.
    return DoctorMyAccountTest.text(activity, id);
  }

  /** Clicks the card of the widget row that shows this label. */
  static void clickWidget(android.app.Activity activity, String label) {
    // find returns null when no TextView has exactly this text, and the loop below would then
    // throw, so callers wait with idleUntil until the label is on screen.
    View view = find(activity.getWindow().getDecorView(), label);
    while (!view.hasOnClickListeners()) view = (View) view.getParent();
    view.performClick();
  }

  /**
   * Depth-first search in child order that checks a view before its children and returns the first
   * TextView whose whole text equals the label, or null; the match is exact, so case and spaces
   * count.
   */
  static View find(View view, String label) {
    if (view instanceof TextView && ((TextView) view).getText().toString().equals(label)) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), label);
        if (found != null) return found;
      }
    }
    return null;
  }
}
