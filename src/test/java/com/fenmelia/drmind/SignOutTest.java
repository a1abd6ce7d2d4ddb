/*
 * Checks both ways a patient session ends. The first test opens My Account from drawer item 5,
 * waits for the navigation host's AccountFragment, checks the profile and taps its sign-out card.
 * The second has the test server revoke the user's sessions, then opens the FAQs from drawer item
 * 4 and expects the app to force the login screen. Each test then checks that Firebase or the
 * stored preferences no longer hold the session.
 */
package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.cache.AppPrefs;

import com.fenmelia.drmind.faqs.FaqsActivity;
import com.fenmelia.drmind.home.HomeActivity;
import com.fenmelia.drmind.login.LoginActivity;
import com.fenmelia.drmind.my_account.AccountFragment;
import com.fenmelia.drmind.my_account.MyAccountActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Signing out from My Account, and the sign-out the server forces when it has ended the session. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest extends AppTest {

  @Test
  public void signOutFromMyAccountClearsTheSessionAndOpensSignIn() throws Exception {
    HomeActivity home = Patient.openHome();
    Intent next = Drawer.open(home, 5);
    assertEquals(MyAccountActivity.class.getName(), next.getComponent().getClassName());
    MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class, next).setup().get();
    // The activity's first fragment hosts the navigation; the profile screen is its primary
    // navigation fragment, which may not be set until the looper runs.
    Fragment host = account.getSupportFragmentManager().getFragments().get(0);
    idleUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof AccountFragment);
    AccountFragment profile = (AccountFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    assertEquals("asha@example.org", profile.binding.tvUserEmail.getText().toString());
    assertEquals("9800000001", profile.binding.editMobileNumber.getText().toString());

    // cardTwo is the sign-out card; the login screen is started asynchronously after the click.
    profile.binding.cardTwo.performClick();
    idleUntil(() -> shadowOf(account).peekNextStartedActivity() != null);
    Intent login = shadowOf(account).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    assertNull(FirebaseAuth.getInstance().getCurrentUser());
    // The stored token is cleared along with the Firebase user.
    assertNull(AppPrefs.getInstance().sharedPreferences.getString("_token", null));
  }

  @Test
  public void serverEndingTheSessionSignsTheUserOut() throws Exception {
    HomeActivity home = Patient.openHome();
    // Revoked before the FAQs open, so that screen's first request to the server is refused.
    server.revokeSessions(FirebaseAuth.getInstance().getCurrentUser().getUid());
    FaqsActivity faqs = Robolectric.buildActivity(FaqsActivity.class, Drawer.open(home, 4)).setup().get();
    idleUntil(() -> shadowOf(faqs).peekNextStartedActivity() != null);
    Intent login = shadowOf(faqs).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    // This extra marks a sign-out forced by the server, unlike the one started from My Account.
    assertTrue(login.getBooleanExtra("signOutForceLogout", false));
    assertNull(AppPrefs.getInstance().sharedPreferences.getString("_authorization_id", null));
  }
}
