/*
 * Checks the doctor home screen a signed-in doctor reaches: the greeting built from the account
 * the server returns, the FCM token written to the server for the user, and a full self-test from
 * topic to risk result. Screens inside the home are reached through the find and clickWidget
 * helpers of the fees-and-clinic test, with the main looper run between clicks and each step
 * waited for with idleUntil. Stored data is checked against the shared server snapshot.
 */
package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.cache.AppPrefs;

import com.fenmelia.drmind.doctor.views.DoctorHomeActivity;
import com.fenmelia.drmind.launch.AppLauncher;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A signed-in doctor who accepted the terms lands on the doctor home, filled from POST user/get. */
@RunWith(RobolectricTestRunner.class)
public class DoctorHomeTest extends AppTest {

  @Test
  public void signedInDoctorSeesTheGreetingFromTheServersAccount() throws Exception {
    DoctorHomeActivity home = Doctor.signInAndOpenHome();
    TextView name = home.findViewById(R.id.tv_username);
    // The greeting joins the title and the name that My account shows in two separate fields.
    assertEquals("Dr. Ravi Demo", name.getText().toString());
    // the account from POST user/get reaches the home's observers, and the FCM token is synced
    String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
    // The token sync runs after the home opens, so the snapshot is polled until an entry keyed by
    // the user's id appears.
    idleUntil(() -> server.snapshot().getAsJsonObject("fcm_tokens").has(uid));
    assertNotNull(server.snapshot().getAsJsonObject("fcm_tokens").get(uid));
  }

  @Test
  public void doctorTakesATest() throws Exception {
    DoctorHomeActivity home = Doctor.signInAndOpenHome();
    // Counting the stored results first lets the end check that exactly one new result was sent,
    // whatever the seed already holds.
    int resultsBefore = server.snapshot().getAsJsonArray("results").size();
    home.findViewById(R.id._card_take_test).performClick();
    // Each step of the test flow is reached by its visible label and waited for before its card is
    // clicked.
    idleUntil(() -> DoctorFeesClinicTest.find(home.getWindow().getDecorView(), "Low mood") != null);
    DoctorFeesClinicTest.clickWidget(home, "Low mood");
    idleUntil(() -> DoctorFeesClinicTest.find(home.getWindow().getDecorView(), "Take test") != null);
    DoctorFeesClinicTest.clickWidget(home, "Take test");
    idleUntil(() -> home.findViewById(R.id.tv_next_btn_start_test) != null);
    // ButterKnife's debounced clicks need the looper to run between two clicks
    home.findViewById(R.id.layout_female_view).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    home.findViewById(R.id.btn_mood_calm_tag).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    home.findViewById(R.id.tv_next_btn_start_test).performClick();
    for (int q = 1; q <= 6; q++) {
      // A fresh String each round gives the lambda an effectively final value; the changing loop
      // counter q could not be captured.
      String title = "Questions " + q + "/6";
      idleUntil(() -> DoctorFeesClinicTest.find(home.getWindow().getDecorView(), title) != null);
      assertNotNull(title, DoctorFeesClinicTest.find(home.getWindow().getDecorView(), title));
      // The same answer is given on each of the six questions.
      DoctorFeesClinicTest.clickWidget(home, "Some days");
      shadowOf(Looper.getMainLooper()).idle();
      home.findViewById(R.id.button_next).performClick();
      shadowOf(Looper.getMainLooper()).idle();
    }
    // six answers of "Some days" (1 point each): 6 falls in the 5-8 band
    idleUntil(() -> home.findViewById(R.id.txt_risk_symptom) != null);
    // The result screen repeats the gender picked before the first question.
    assertEquals("Mild", ((TextView) home.findViewById(R.id.txt_risk_symptom)).getText().toString());
    assertEquals("Female", ((TextView) home.findViewById(R.id.tv_gender)).getText().toString());
    assertEquals(resultsBefore + 1, server.snapshot().getAsJsonArray("results").size());
  }
}
