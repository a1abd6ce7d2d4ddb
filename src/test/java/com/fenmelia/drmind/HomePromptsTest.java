/*
 * Checks prompts that the patient's home raises without being asked: a test's details opened from
 * a stored deep-link id, the battery-optimization sheet, and the in-app review request. Each test
 * signs a patient in through Patient.openHome and uses PatientHomeTest.idleDrawing to wait where
 * timing matters. State is set through AppPrefs or the shadow PowerManager before or after home
 * opens. The review count is read back from Robolectric's captured log under the PlayCore tag.
 */
package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.cache.AppPrefs;

import com.fenmelia.drmind.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** What the patient's home brings up by itself: a test opened from a notification, the review, the battery prompt. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomePromptsTest extends AppTest {

  /**
   * Waits until the popular list has data and at least one child view. Tests use this as a
   * settling point before they send intents or check that a sheet is absent.
   */
  static void symptomsLoaded(HomeActivity home) throws InterruptedException {
    RecyclerView popular = home.findViewById(R.id.recyclerView_popular_test);
    PatientHomeTest.idleDrawing(home, () -> popular.getAdapter().getItemCount() > 0 && popular.getChildCount() > 0);
  }

  @Test
  public void aNotificationForTheStoredTestOpensItsDetailsOnTheOpenHome() throws Exception {
    HomeActivity home = Patient.openHome();
    symptomsLoaded(home);
    // a test link kept from a notification (the launcher stores it, see DeepLinkTest), then the notification's intent
    AppPrefs.getInstance().setDeepLinkTakeTestId("4");
    // callActivityOnNewIntent delivers the intent to the running home through onNewIntent rather
    // than building a new activity.
    InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home,
        new Intent(home, HomeActivity.class).putExtra("dynamicTest", "4"));
    PatientHomeTest.idleDrawing(home, () -> home.getSupportFragmentManager().findFragmentByTag("CATEGORY_DETAIL_FRAGMENT") != null
        && home.findViewById(R.id.tv_test_description) != null);
    String shown = PatientHomeTest.text(home.getSupportFragmentManager().findFragmentByTag("CATEGORY_DETAIL_FRAGMENT").getView());
    // Passing shown as the message prints every visible text if the description is missing.
    assertTrue(shown, shown.contains("[Four questions about your sleep in the last two weeks.]"));
    // used once
    assertNull(AppPrefs.getInstance().sharedPreferences.getString("deep_link_take_test_id", null));
  }

  @Test
  public void batterySheetAsksToExemptTheApp() throws Exception {
    HomeActivity home = Patient.openHome();
    // The lookup happens right after openHome, so the sheet must already be added during setup; a
    // null here would throw inside the wait below.
    DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("BOTTOM_SHEET_ALERT_FRAGMENT");
    PatientHomeTest.idleDrawing(home, () -> sheet.getView() != null);
    assertEquals("For Timely notifications please disable battery optimization for Dr.Mind",
        PatientHomeTest.text(sheet.getView()).replaceAll("^\\[|\\].*$", ""));
    // Drains every activity home has started so far, so the next intent read comes from the accept
    // tap.
    while (shadowOf(home).getNextStartedActivity() != null) { }
    sheet.getView().findViewById(R.id.bnt_accept).performClick();
    Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", settings.getAction());
    assertEquals("package:com.fenmelia.drmind", settings.getDataString());
    PatientHomeTest.idleDrawing(home, () -> !sheet.isAdded());
    assertFalse(sheet.isAdded());
  }

  @Test
  public void noBatterySheetOnceTheAppIsExempt() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    // The package is marked exempt before home exists, so home's check at startup already sees the
    // exemption.
    shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
    HomeActivity home = Patient.openHome();
    symptomsLoaded(home);
    // symptomsLoaded gives home time to add the sheet if it were going to, so this null is not
    // just an early look.
    assertNull(home.getSupportFragmentManager().findFragmentByTag("BOTTOM_SHEET_ALERT_FRAGMENT"));
  }

  /**
   * ShadowLog keeps every log line written during the test, so this counts all review requests so
   * far, not only new ones.
   */
  static int reviewRequests() {
    int n = 0;
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PlayCore")) {
      if (item.msg.contains("requestInAppReview")) n++;
    }
    return n;
  }

  @Test
  public void reviewIsAskedForOnceTheServersCountOfTestsIsReached() throws Exception {
    // two tests taken earlier; the server's config asks for a review after three
    AppPrefs.getInstance().sharedPreferences.edit().putInt("_symptom_test_count", 2).apply();
    HomeActivity home = Patient.openHome();
    // Read after openHome, so by this point the server's config has been fetched and stored.
    assertEquals(3, AppPrefs.getInstance().sharedPreferences.getInt("_config_test_count_review", 0));
    assertEquals(0, reviewRequests());
    PatientHomeTest.takeLowMoodTest(home, "Some days");
    // One finished test raises the stored count from 2 to 3, which equals the configured
    // threshold.
    assertEquals(3, AppPrefs.getInstance().getSymptomTestCount());
    // the next time home opens, the app asks Play for the review flow
    org.robolectric.Robolectric.buildActivity(HomeActivity.class, home.getIntent()).setup();
    // A second HomeActivity built from the same intent runs startup again; with the count 3 now
    // meeting the threshold 3, exactly one request is logged.
    assertEquals(1, reviewRequests());
  }
}
