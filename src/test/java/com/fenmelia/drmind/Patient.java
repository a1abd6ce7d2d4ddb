package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.cache.AppPrefs;

import com.fenmelia.drmind.home.HomeActivity;
import com.fenmelia.drmind.launch.AppLauncher;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonElement;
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

/** A patient who signed up earlier (the seeded demo-patient's profile, under a new Firebase user) and accepted the terms. */
final class Patient {
  private Patient() {}

  /** This patient, signed in; the launcher, started from the home screen's icon, routes to home. */
  static HomeActivity openHome() throws Exception {
    return openHome(null);
  }

  /** The same, the launcher started with the given intent (null: from the home screen's icon). */
  static HomeActivity openHome(Intent launch) throws Exception {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("asha." + System.nanoTime() + "@example.org", "secret1");
    AppTest.idleUntil(() -> FirebaseAuth.getInstance().getCurrentUser() != null);
    // the session the server hands out at sign-in, which the app sends as "authorization"
    AppPrefs.getInstance().setAuthorizationId(createAccountLikeDemoPatient(FirebaseAuth.getInstance().getCurrentUser().getUid()));
    // what sign-in (LoginViewModel.saveUserData) and the terms screen store
    AppPrefs.getInstance().setUserName("Asha Demo");
    AppPrefs.getInstance().sharedPreferences.edit().putInt("_user_type", 0).putString("_user_country", "IN")
        .putString("_user_email", "asha@example.org").putString("_user_contact", "9800000001")
        .putBoolean("_terms_condition", true).putString("_tc_version", "2")
        .putBoolean("_first_time_app_launch", true).apply();

    AppTest.bindLocationService();

    ActivityController<AppLauncher> launcher = Robolectric.buildActivity(AppLauncher.class, launch).setup();
    AppTest.idleUntil(() -> shadowOf(launcher.get()).peekNextStartedActivity() != null);
    Intent next = shadowOf(launcher.get()).getNextStartedActivity();
    assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    // the window gets the focus once shown, as on a device
    return Robolectric.buildActivity(HomeActivity.class, next).setup().windowFocusChanged(true).get();
  }

  /** POST user/create on the stand-in server with the seeded demo-patient's profile, for this user. */
  static String createAccountLikeDemoPatient(String uid) throws Exception {
    JsonObject data = JsonParser.parseString(
        new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
    JsonObject body = null;
    for (JsonElement u : data.getAsJsonArray("users")) {
      if (u.getAsJsonObject().get("uid").getAsString().equals("demo-patient")) body = u.getAsJsonObject().deepCopy();
    }
    body.remove("uid");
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
      return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
          .getAsJsonObject("data").get("authorization").getAsString();
    }
  }
}
