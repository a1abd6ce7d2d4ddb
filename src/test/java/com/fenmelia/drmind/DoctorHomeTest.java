package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
    assertEquals("Dr. Ravi Demo", name.getText().toString());
    // the account from POST user/get reaches the home's observers, and the FCM token is synced
    String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
    idleUntil(() -> server.snapshot().getAsJsonObject("fcm_tokens").has(uid));
    assertNotNull(server.snapshot().getAsJsonObject("fcm_tokens").get(uid));
  }
}
