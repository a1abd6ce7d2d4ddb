/*
 * Checks that deep-link data ends up in AppPrefs and on the server. An invite link's org and ref
 * are stored on the new account, and a take-test id is kept whether it arrives as a VIEW link or
 * as a deeplink extra. Values are read straight from the preference keys, and every wait goes
 * through idleUntil.
 */
package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import app.cache.AppPrefs;

import com.fenmelia.drmind.launch.AppLauncher;
import com.fenmelia.drmind.login.LoginActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Invite and "take test" links captured at launch. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest extends AppTest {

  @Test
  public void inviteLinkIsSentWithTheNewAccount() throws Exception {
    // The invite is nested: its own URL is encoded into the link parameter of the outer page.link
    // address.
    Intent invite = new Intent(Intent.ACTION_VIEW, Uri.parse("https://drmind.page.link/?link="
        + Uri.encode("https://app.example/invite?org=ORG7&ref=REF42")));
    LoginActivity login = PatientSignInTest.openLogin(invite);
    // Only the org is checked locally here; ref is checked on the server after sign-up.
    assertEquals("ORG7", AppPrefs.getInstance().sharedPreferences.getString("deep_link_invite_org", null));

    PatientSignInTest.signInByPhone(login, "9876534343", false);
    PatientSignInTest.createAccount(login, "Zoya Khan", "");
    JsonObject user = server.snapshot().getAsJsonObject("users")
        .getAsJsonObject(FirebaseAuth.getInstance().getCurrentUser().getUid()).getAsJsonObject("user");
    // The server's snapshot holds the new account under the signed-in user's uid.
    assertEquals("ORG7", user.get("org").getAsString());
    assertEquals("REF42", user.get("ref").getAsString());
    // used once: the invite is dropped after the account exists
    assertNull(AppPrefs.getInstance().sharedPreferences.getString("deep_link_invite_org", null));
  }

  @Test
  public void aTappedShareLinkOpensTheLauncherWithItsTest() throws Exception {
    Intent tapped = new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/?test=41"));
    // Both link forms must resolve to AppLauncher through the manifest's intent filters, but only
    // the first is launched.
    for (Intent link : new Intent[] {tapped, new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/Ab3d"))}) {
      assertEquals(AppLauncher.class.getName(),
          RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
    }
    ActivityController<AppLauncher> launcher = Robolectric.buildActivity(AppLauncher.class, tapped).setup();
    // Waiting for the launcher's next started activity gives it time to store the test id.
    idleUntil(() -> shadowOf(launcher.get()).peekNextStartedActivity() != null);
    assertEquals("41", AppPrefs.getInstance().sharedPreferences.getString("deep_link_take_test_id", null));
  }

  @Test
  public void takeTestLinkOfANotificationIsKept() throws Exception {
    // Here the link arrives as a deeplink extra on an explicit intent rather than as the intent's
    // data.
    Intent open = new Intent(RuntimeEnvironment.getApplication(), AppLauncher.class)
        .putExtra("deeplink", "https://app.example/symptom?test=41");
    ActivityController<AppLauncher> launcher = Robolectric.buildActivity(AppLauncher.class, open).setup();
    idleUntil(() -> shadowOf(launcher.get()).peekNextStartedActivity() != null);
    assertEquals("41", AppPrefs.getInstance().sharedPreferences.getString("deep_link_take_test_id", null));
  }
}
