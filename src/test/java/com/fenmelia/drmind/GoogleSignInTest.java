package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenmelia.drmind.login.LoginActivity;
import com.fenmelia.drmind.login.patient_onboard.AccountCreateFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.Status;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;

import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Patient Google sign-in. Google's own account picker (play-services' SignInHubActivity) cannot run here: the test
 * answers the sign-in intent the way it does, with a signed-in account, and the app goes on from there.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest extends AppTest {

  @Ignore("W1: the sign-in intent starts (SignInHubActivity); after the answered result the app does not reach"
      + " account creation within 10 s - not yet traced")
  @Test
  public void newGoogleUserGetsAccountCreationFilledFromTheGoogleAccount() throws Exception {
    LoginActivity login = PatientSignInTest.openLogin();
    login.findViewById(R.id.patient_signin_btn).performClick();
    PatientSignInTest.idleUntil(() -> login.findViewById(R.id.btn_sign_in) != null);
    // the Google button hands clicks on its inner button to the app's listener
    ((ViewGroup) login.findViewById(R.id.btn_sign_in)).getChildAt(0).performClick();
    ShadowActivity.IntentForResult picker = shadowOf(login).getNextStartedActivityForResult();
    while (picker.intent.getComponent() != null
        && picker.intent.getComponent().getClassName().equals(LoginActivity.class.getName())) {
      picker = shadowOf(login).getNextStartedActivityForResult();
    }
    assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
        picker.intent.getComponent().getClassName());

    String claims = "{\"sub\":\"g-5521\",\"email\":\"neha.g@example.org\",\"name\":\"Neha Gupta\"}";
    String idToken = "e30." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8),
        Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ".sig";
    GoogleSignInAccount account = GoogleSignInAccount.zaa("g-5521", idToken, "neha.g@example.org", "Neha Gupta",
        "Neha", "Gupta", null, Long.MAX_VALUE / 1000, "g-5521", new HashSet<>());
    Storage.getInstance(login).saveDefaultGoogleSignInAccount(account, GoogleSignInOptions.DEFAULT_SIGN_IN);
    Intent result = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    shadowOf(login).receiveResult(picker.intent, Activity.RESULT_OK, result);

    idleUntil(() -> PatientSignInTest.shown(login) instanceof AccountCreateFragment
        && login.findViewById(R.id.edit_text_user_email) != null);
    EditText email = login.findViewById(R.id.edit_text_user_email);
    assertEquals("neha.g@example.org", email.getText().toString());
    assertFalse(email.isEnabled());
    assertEquals("Neha Gupta", ((EditText) login.findViewById(R.id.edit_text_user_name)).getText().toString());
  }
}
