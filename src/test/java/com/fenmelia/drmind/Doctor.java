package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.cache.AppPrefs;

import com.fenmelia.drmind.doctor.my_account.MyAccountDocActivity;
import com.fenmelia.drmind.doctor.views.DoctorHomeActivity;
import com.fenmelia.drmind.launch.AppLauncher;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** A doctor who signed up earlier (the seeded demo-doctor's details, under a new Firebase user) and accepted the terms. */
final class Doctor {
  private Doctor() {}

  static DoctorHomeActivity signInAndOpenHome() throws Exception {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("ravi." + System.nanoTime() + "@example.org", "secret1");
    AppTest.idleUntil(() -> FirebaseAuth.getInstance().getCurrentUser() != null);
    createAccountLikeDemoDoctor(FirebaseAuth.getInstance().getCurrentUser().getUid());
    return openHome();
  }

  /** The rest of signInAndOpenHome, for a doctor the caller has signed in and given an account. */
  static DoctorHomeActivity openHome() throws Exception {
    // what sign-in (LoginViewModel.saveUserData) and the terms screen store
    AppPrefs.getInstance().setUserName("Ravi Demo");
    AppPrefs.getInstance().sharedPreferences.edit().putInt("_user_type", 1).putInt("_user_title", 1)
        .putBoolean("_terms_condition", true)
        .putString("_tc_version", "2").putBoolean("_first_time_app_launch", true).apply();

    ActivityController<AppLauncher> launcher = Robolectric.buildActivity(AppLauncher.class).setup();
    AppTest.idleUntil(() -> shadowOf(launcher.get()).peekNextStartedActivity() != null);
    Intent next = shadowOf(launcher.get()).getNextStartedActivity();
    assertEquals(DoctorHomeActivity.class.getName(), next.getComponent().getClassName());
    return Robolectric.buildActivity(DoctorHomeActivity.class, next).setup().get();
  }

  /** From the doctor home, once the account has loaded, the avatar opens My account. */
  static MyAccountDocActivity openMyAccount() throws Exception {
    return openMyAccount(signInAndOpenHome());
  }

  static MyAccountDocActivity openMyAccount(DoctorHomeActivity home) throws Exception {
    AppTest.idleUntil(() -> home.viewModel2.repository.userLiveData.getValue() != null);
    home.findViewById(R.id.my_profile_pic).performClick();
    Intent next = shadowOf(home).getNextStartedActivity();
    assertEquals(MyAccountDocActivity.class.getName(), next.getComponent().getClassName());
    return Robolectric.buildActivity(MyAccountDocActivity.class, next).setup().get();
  }

  /** A new doctor's sign-up (as DoctorOnboardingTest does it), then the quick-setup wizard's Next up to a page (1-7). */
  static com.fenmelia.drmind.login.LoginActivity signUpAndOpenWizardPage(String phone, int page) throws Exception {
    com.fenmelia.drmind.login.LoginActivity login = DoctorOnboardingTest.signUp(phone);
    login.findViewById(R.id.btn_next_quick_setup).performClick();
    AppTest.idleUntil(() -> login.findViewById(R.id.btn_action_next) != null);
    for (int p = 2; p <= page; p++) {
      String tag = "f" + (p - 1);
      login.findViewById(R.id.btn_action_next).performClick();
      AppTest.idleUntil(() -> login.getSupportFragmentManager().findFragmentByTag(tag) != null
          && login.getSupportFragmentManager().findFragmentByTag(tag).isResumed());
    }
    return login;
  }

  /** POST user/create on the stand-in server with the seeded demo-doctor's account, for this user. */
  static void createAccountLikeDemoDoctor(String uid) throws Exception {
    createAccountLikeDemoDoctor(uid, true);
  }

  /** The same, without the e-mail when withEmail is false (a doctor who signed up by phone). */
  static void createAccountLikeDemoDoctor(String uid, boolean withEmail) throws Exception {
    JsonObject data = JsonParser.parseString(
        new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
    JsonObject body = null;
    for (com.google.gson.JsonElement u : data.getAsJsonArray("users")) {
      if (u.getAsJsonObject().get("uid").getAsString().equals("demo-doctor")) body = u.getAsJsonObject().deepCopy();
    }
    body.remove("uid");
    if (!withEmail) body.getAsJsonObject("user").remove("email");
    HttpURLConnection http = (HttpURLConnection) new URL(AppTest.server.baseUrl() + "user/create").openConnection();
    http.setRequestMethod("POST");
    http.setDoOutput(true);
    http.setRequestProperty("token", uid + ".test");
    http.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = http.getOutputStream()) {
      out.write(body.toString().getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, http.getResponseCode());
    try (InputStream in = http.getInputStream()) {
      in.readAllBytes();
    }
  }
}
