package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fenmelia.drmind.doctor.views.DoctorHomeActivity;
import com.fenmelia.drmind.history.view.HistoryActivity;
import com.fenmelia.drmind.video.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The doctor home's dashboard cards, and what each one opens. */
@RunWith(RobolectricTestRunner.class)
public class DoctorCardsTest extends AppTest {

  @Test
  public void eachCardOpensItsScreen() throws Exception {
    DoctorHomeActivity home = Doctor.signInAndOpenHome();
    // appointments, earnings, notifications and reviews: the graph's screens, each recorded under its own name
    int[] cards = {R.id._card_appointment_today, R.id.card_earning_dashboard, R.id.img_notification, R.id.card_review_bar};
    String[] titles = {"Appointments", "Earnings", "Notifications", "Reviews"};
    String[] screens = {"PatientAppointment", "DrEarningDashBoard", "DrNotification", "PatientReview"};
    for (int i = 0; i < cards.length; i++) {
      home.findViewById(cards[i]).performClick();
      String title = titles[i];
      idleUntil(() -> DoctorFeesClinicTest.find(home.getWindow().getDecorView(), title) != null);
      assertNotNull(title, DoctorFeesClinicTest.find(home.getWindow().getDecorView(), title));
      assertTrue(screens[i], screenLogged(screens[i]));
      home.onBackPressed();
      idleUntil(() -> home.findViewById(R.id.img_videos) != null);
    }
    // videos: the video activity
    home.findViewById(R.id.img_videos).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent videos = shadowOf(home).getNextStartedActivity();
    assertEquals(VideoActivity.class.getName(), videos.getComponent().getClassName());
    // history: the tests are loaded first (POST symptom), then the history activity opens
    home.findViewById(R.id.img_medical_test_history).performClick();
    idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
    Intent history = shadowOf(home).getNextStartedActivity();
    assertEquals(HistoryActivity.class.getName(), history.getComponent().getClassName());
    assertTrue(home.viewModel2.repository.recentItems.size() > 0);
  }

  /** The analytics stand-in logs each screen view (tag "FA"). */
  static boolean screenLogged(String name) {
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) {
      if (item.msg.startsWith("Logging event: screen_view") && item.msg.contains("screen_name=" + name + " ")) return true;
    }
    return false;
  }
}
