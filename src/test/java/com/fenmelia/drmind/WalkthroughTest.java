/*
 * Tests the screens a signed-in patient sees once the terms are accepted. openWalkthrough creates
 * a Firebase user and stores a name and a terms acceptance. It then builds AppLauncher and builds
 * WalkThroughActivity from the intent the launcher starts. guide finds the AppGuideFragment that
 * the navigation host shows after "get started" is clicked. One test pages through the three guide
 * pages and presses the final button; the other presses skip. Both tests expect HomeActivity to be
 * started next.
 */
package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.cache.AppPrefs;

import com.fenmelia.drmind.home.HomeActivity;
import com.fenmelia.drmind.launch.AppLauncher;
import com.fenmelia.drmind.third_party.liquid_swipe.LiquidPager;
import com.fenmelia.drmind.walkthrough.WalkThroughActivity;
import com.fenmelia.drmind.walkthrough.patient.AppGuideFragment;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** First launch of a signed-in patient who has accepted the terms: getting started, the three-page guide, home. */
@RunWith(RobolectricTestRunner.class)
public class WalkthroughTest extends AppTest {

  /**
   * Returns only once tv_user_name exists, so callers can read the greeting at once. It also
   * asserts that the launcher went straight to the walkthrough, which depends on the preferences
   * written before the launcher is built.
   */
  static WalkThroughActivity openWalkthrough() throws Exception {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("anita@example.org", "secret1");
    idleUntil(() -> FirebaseAuth.getInstance().getCurrentUser() != null);
    AppPrefs.getInstance().setUserName("Anita Desai");
    // the terms of the server's version 2 were accepted on this device
    AppPrefs.getInstance().sharedPreferences.edit().putBoolean("_terms_condition", true).putString("_tc_version", "2").apply();
    ActivityController<AppLauncher> launcher = Robolectric.buildActivity(AppLauncher.class).setup();
    idleUntil(() -> shadowOf(launcher.get()).peekNextStartedActivity() != null);
    // Takes the intent that the previous line's wait only peeked at.
    Intent next = shadowOf(launcher.get()).getNextStartedActivity();
    assertEquals(WalkThroughActivity.class.getName(), next.getComponent().getClassName());
    WalkThroughActivity walk = Robolectric.buildActivity(WalkThroughActivity.class, next).setup().get();
    idleUntil(() -> walk.findViewById(R.id.tv_user_name) != null);
    return walk;
  }

  static AppGuideFragment guide(WalkThroughActivity walk) throws Exception {
    // host is looked up once. The condition below reads its child fragment manager on every check,
    // so the swap to the guide after the click is seen.
    Fragment host = walk.getSupportFragmentManager().findFragmentById(R.id.nav_host_walkthrough_fragment);
    // The navigation host's primary navigation fragment is its current destination. The wait needs
    // that fragment to be AppGuideFragment and the pager to be in the view tree, so the caller can
    // look up walk_through_pager at once.
    idleUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof AppGuideFragment
        && walk.findViewById(R.id.walk_through_pager) != null);
    return (AppGuideFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  @Test
  public void patientGreetsGoesThroughTheGuideAndGetsStarted() throws Exception {
    WalkThroughActivity walk = openWalkthrough();
    // Only the first word of the stored name "Anita Desai" is expected in the greeting.
    assertEquals("Anita", ((TextView) walk.findViewById(R.id.tv_user_name)).getText().toString());
    walk.findViewById(R.id.tv_get_started).performClick();

    AppGuideFragment guide = guide(walk);
    LiquidPager pager = walk.findViewById(R.id.walk_through_pager);
    assertEquals(3, pager.getAdapter().getCount());
    pager.setCurrentItem(1);
    // Each wait on currentPosition makes sure the guide has registered a page change before the
    // pager moves again.
    idleUntil(() -> guide.currentPosition == 1);
    pager.setCurrentItem(2);
    // btn_get_started is only clicked after the last page, index 2 of 3, is current and the button
    // exists.
    idleUntil(() -> guide.currentPosition == 2 && walk.findViewById(R.id.btn_get_started) != null);
    walk.findViewById(R.id.btn_get_started).performClick();

    Intent home = shadowOf(walk).getNextStartedActivity();
    assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    // isFinishing shows that the walkthrough called finish() as it started home.
    assertTrue(walk.isFinishing());
    // The read defaults to false, so this passes only if the walkthrough wrote true.
    assertTrue(AppPrefs.getInstance().sharedPreferences.getBoolean("_first_time_app_launch", false));
  }

  @Test
  public void skipOpensHome() throws Exception {
    WalkThroughActivity walk = openWalkthrough();
    walk.findViewById(R.id.tv_get_started).performClick();
    // The return value is unused; the call is made only for its wait, so the guide is shown before
    // skip is clicked.
    guide(walk);
    walk.findViewById(R.id.walk_through_skip).performClick();
    assertEquals(HomeActivity.class.getName(), shadowOf(walk).getNextStartedActivity().getComponent().getClassName());
  }
}
