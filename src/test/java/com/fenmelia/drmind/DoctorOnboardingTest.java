package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenmelia.drmind.login.LoginActivity;
import com.fenmelia.drmind.login.OtpVerifyFragment;
import com.fenmelia.drmind.login.doctor_onboard.DoctorSignUpProfileBasic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Doctor sign-in and sign-up from the role choice of the login screen. */
@RunWith(RobolectricTestRunner.class)
public class DoctorOnboardingTest extends AppTest {

  /** The fragment the login graph shows. */
  static Fragment shown(LoginActivity login) {
    Fragment host = login.getSupportFragmentManager().findFragmentById(R.id.nav_host_login_fragment);
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** The last code the Firebase stand-in logged for a phone number. */
  static String loggedCode() {
    String code = null;
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAuthStub")) {
      if (item.msg.startsWith("code for ")) code = item.msg.substring(item.msg.lastIndexOf(' ') + 1);
    }
    return code;
  }

  /** Role choice -> doctor landing -> phone number -> code check; returns the screen that follows. */
  static LoginActivity phoneSignIn(String phone) throws Exception {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    idleUntil(() -> login.findViewById(R.id.doc_login_btn) != null);
    login.findViewById(R.id.doc_login_btn).performClick();
    idleUntil(() -> login.findViewById(R.id.tv_login_now) != null);
    login.findViewById(R.id.tv_login_now).performClick();
    idleUntil(() -> login.findViewById(R.id.edit_text_phone_number) != null);
    ((EditText) login.findViewById(R.id.edit_text_phone_number)).setText(phone);
    login.findViewById(R.id.btn_action_login).performClick();
    idleUntil(() -> shown(login) instanceof OtpVerifyFragment);
    assertTrue(shown(login) instanceof OtpVerifyFragment);
    ((EditText) login.findViewById(R.id.otp_pinView)).setText(loggedCode());
    login.findViewById(R.id.otp_verify_btn).performClick();
    return login;
  }

  @Test
  public void newDoctorSignsInByPhoneAndIsAskedForTheProfile() throws Exception {
    LoginActivity login = phoneSignIn("9811122233");
    idleUntil(() -> shown(login) instanceof DoctorSignUpProfileBasic);
    assertTrue(shown(login) instanceof DoctorSignUpProfileBasic);
    assertEquals("9811122233", ((TextView) login.findViewById(R.id.contact_number)).getText().toString());
  }
}
