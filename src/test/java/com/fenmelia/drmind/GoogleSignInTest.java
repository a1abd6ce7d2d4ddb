package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.cache.AppPrefs;

import com.fenmelia.drmind.launch.TermsConditionActivity;
import com.fenmelia.drmind.login.LoginActivity;
import com.fenmelia.drmind.login.patient_onboard.AccountCreateFragment;
import com.fenmelia.drmind.login.patient_onboard.AccountCreatedFragment;
import com.fenmelia.drmind.login.patient_onboard.PatientLoginFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Patient Google sign-in. The app starts play-services-auth's SignInHubActivity (real library), which asks Google Play
 * services for the account; the test answers that request as Play services does, with a SignInAccount.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest extends AppTest {

  /** A Google ID token (JWT) whose claims name the account. */
  static String idToken(String sub, String email, String name) {
    String claims = "{\"sub\":\"" + sub + "\",\"email\":\"" + email + "\",\"name\":\"" + name + "\"}";
    return "e30." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8),
        Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ".sig";
  }

  /** What Google Play services hands back to SignInHubActivity: a SignInAccount parcel holding the Google account. */
  static Intent playServicesAnswer(String sub, String email, String name) {
    GoogleSignInAccount account = GoogleSignInAccount.zaa(sub, idToken(sub, email, name), email, name, null, null, null,
        Long.MAX_VALUE / 1000, sub, new HashSet<>());
    Parcel parcel = Parcel.obtain();
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeString(parcel, 4, email, false);
    SafeParcelWriter.writeParcelable(parcel, 7, account, 0, false);
    SafeParcelWriter.writeString(parcel, 8, sub, false);
    SafeParcelWriter.finishObjectHeader(parcel, header);
    parcel.setDataPosition(0);
    SignInAccount signIn = SignInAccount.CREATOR.createFromParcel(parcel);
    parcel.recycle();
    return new Intent().putExtra("signInAccount", signIn);
  }

  /** Google button, then the library's hub activity with Play services' answer; the hub's result goes back to login. */
  static void signInWithGoogle(LoginActivity login, Intent answer) throws Exception {
    login.findViewById(R.id.patient_signin_btn).performClick();
    idleUntil(() -> login.findViewById(R.id.btn_sign_in) != null);
    // the Google button hands clicks on its inner button to the app's listener
    ((ViewGroup) login.findViewById(R.id.btn_sign_in)).getChildAt(0).performClick();
    ShadowActivity.IntentForResult picker = shadowOf(login).getNextStartedActivityForResult();
    assertEquals(SignInHubActivity.class.getName(), picker.intent.getComponent().getClassName());

    // with no Play services here the library names its intent NO_IMPL; on a phone it is the same intent under
    // GOOGLE_SIGN_IN, which the hub passes to Play services
    Intent withPlayServices = new Intent(picker.intent).setAction("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    SignInHubActivity hub = Robolectric.buildActivity(SignInHubActivity.class, withPlayServices).setup().get();
    ShadowActivity.IntentForResult play = shadowOf(hub).getNextStartedActivityForResult();
    assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", play.intent.getAction());
    shadowOf(hub).receiveResult(play.intent, Activity.RESULT_OK, answer);
    idleUntil(hub::isFinishing);
    while (shadowOf(login).getNextStartedActivity() != null) { } // the hub and Play services, started above
    shadowOf(login).receiveResult(picker.intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
  }

  @Test
  public void newGoogleUserCreatesAnAccountFilledFromTheGoogleAccount() throws Exception {
    LoginActivity login = PatientSignInTest.openLogin();
    signInWithGoogle(login, playServicesAnswer("g-5521", "neha.g@example.org", "Neha Gupta"));

    idleUntil(() -> shown(login) instanceof AccountCreateFragment
        && login.findViewById(R.id.edit_text_user_email) != null);
    EditText email = login.findViewById(R.id.edit_text_user_email);
    assertEquals("neha.g@example.org", email.getText().toString());
    assertFalse(email.isEnabled());
    assertEquals("Neha Gupta", ((EditText) login.findViewById(R.id.edit_text_user_name)).getText().toString());

    // a Google account brings no phone number: the form asks for one
    login.findViewById(R.id.btn_action_create_account).performClick();
    idleUntil(() -> login.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null);
    assertEquals(login.getString(R.string.msg_valid_phone_number),
        ((TextView) login.getWindow().getDecorView().findViewById(R.id.snackbar_text)).getText().toString());
    ((EditText) login.findViewById(R.id.edit_text_phone_number)).setText("9876522110");
    login.findViewById(R.id.btn_action_create_account).performClick();
    idleUntil(() -> shown(login) instanceof AccountCreatedFragment);
    JsonObject user = server.snapshot().getAsJsonObject("users")
        .getAsJsonObject(FirebaseAuth.getInstance().getCurrentUser().getUid()).getAsJsonObject("user");
    assertEquals("Neha Gupta", user.get("name").getAsString());
    assertEquals("neha.g@example.org", user.get("email").getAsString());
    assertEquals("+919876522110", user.get("phone").getAsString());
  }

  @Test
  public void knownGoogleUserSkipsAccountCreation() throws Exception {
    // a patient who signed up with this Google account earlier
    FirebaseAuth.getInstance().signInWithCredential(
        GoogleAuthProvider.getCredential(idToken("g-7730", "ravi.k@example.org", "Ravi K"), null));
    idleUntil(() -> FirebaseAuth.getInstance().getCurrentUser() != null);
    Patient.createAccountLikeDemoPatient(FirebaseAuth.getInstance().getCurrentUser().getUid());
    FirebaseAuth.getInstance().signOut();

    LoginActivity login = PatientSignInTest.openLogin();
    signInWithGoogle(login, playServicesAnswer("g-7730", "ravi.k@example.org", "Ravi K"));
    idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
    // the server's profile is stored, then the terms (not yet accepted on this phone) are asked
    assertEquals(TermsConditionActivity.class.getName(),
        shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    assertEquals("Asha Demo", AppPrefs.getInstance().getUserName());
    assertEquals(PatientLoginFragment.class, shown(login).getClass());
  }
}
