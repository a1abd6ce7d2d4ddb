/*
 * Robolectric tests for the doctor home's dashboard. They tap each card and check what it opens,
 * check the search panel and its suggestion, check the avatar stroke colour against the account's
 * review status, and check that a doctor whose Firebase user has been removed is sent back to
 * sign-in. In-app destinations are found by a title text in the window's views and confirmed by a
 * screen_view analytics log line, read by screenLogged. Cards that start another activity are
 * checked through the intent recorded by Robolectric instead. The status and deletion tests change
 * the server or the on-device user registry first, then build a new DoctorHomeActivity from the
 * first one's intent so that its load runs again.
 */
package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelia.drmind.doctor.views.DoctorHomeActivity;
import com.fenmelia.drmind.history.view.HistoryActivity;
import com.fenmelia.drmind.login.LoginActivity;
import com.fenmelia.drmind.video.VideoActivity;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.auth.FirebaseAuth;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
    // Each step goes back to the home before the next card, so every card is tapped from the
    // dashboard.
    for (int i = 0; i < cards.length; i++) {
      home.findViewById(cards[i]).performClick();
      // The title is copied into a local because the lambdas below cannot capture the loop
      // counter, which changes.
      String title = titles[i];
      idleUntil(() -> DoctorFeesClinicTest.find(home.getWindow().getDecorView(), title) != null);
      assertNotNull(title, DoctorFeesClinicTest.find(home.getWindow().getDecorView(), title));
      // The screen name is the assertion message, so a failure shows which card did not log its
      // screen.
      assertTrue(screens[i], screenLogged(screens[i]));
      home.onBackPressed();
      // The video icon reappearing marks that back has returned to the dashboard.
      idleUntil(() -> home.findViewById(R.id.img_videos) != null);
    }
    // videos: the video activity
    home.findViewById(R.id.img_videos).performClick();
    // The click's work is run on the main looper before the started intent is read.
    shadowOf(Looper.getMainLooper()).idle();
    Intent videos = shadowOf(home).getNextStartedActivity();
    assertEquals(VideoActivity.class.getName(), videos.getComponent().getClassName());
    // history: the tests are loaded first (POST symptom), then the history activity opens
    home.findViewById(R.id.img_medical_test_history).performClick();
    // The history activity opens only after the tests have loaded, so the test waits for an intent
    // to be recorded.
    idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
    Intent history = shadowOf(home).getNextStartedActivity();
    assertEquals(HistoryActivity.class.getName(), history.getComponent().getClassName());
    // A non-empty list of recent items shows that the tests were loaded before the activity was
    // started.
    assertTrue(home.viewModel2.repository.recentItems.size() > 0);
  }

  @Test
  public void searchFindsATestAndOpensItsDetails() throws Exception {
    DoctorHomeActivity home = Doctor.signInAndOpenHome();
    home.findViewById(R.id._card_take_test).performClick();
    idleUntil(() -> home.findViewById(R.id.rv_search_list) != null);
    // "sleep" matches one test, which is not among the popular ones (POST search)
    ((EditText) home.findViewById(R.id.doctor_search_input)).setText("sleep");
    RecyclerView results = home.findViewById(R.id.rv_search_list);
    // Waits for a result and for its first row to be bound, since the row's views are read next.
    idleUntil(() -> results.getAdapter().getItemCount() > 0 && results.findViewHolderForAdapterPosition(0) != null);
    // While results show, the search layout is visible and the symptom tabs are hidden.
    assertEquals(View.VISIBLE, home.findViewById(R.id.layoutSearchTest).getVisibility());
    assertEquals(View.GONE, home.findViewById(R.id.view_pager_symptom).getVisibility());
    // Exactly one test matches the query.
    assertEquals(1, results.getAdapter().getItemCount());
    View row = results.findViewHolderForAdapterPosition(0).itemView;
    assertEquals("Everyday wellbeing", ((TextView) row.findViewById(R.id.tv_symptom_name)).getText().toString());
    assertEquals("Sleep self-check", ((TextView) row.findViewById(R.id.tv_symptom_test)).getText().toString());
    // the close button empties the query and brings back the tabs
    EditText input = home.findViewById(R.id.doctor_search_input);
    home.findViewById(R.id.img_close_dialog).performClick();
    // These checks run with no idling, so clearing the query and swapping the layouts happen on
    // the click itself.
    assertEquals("", input.getText().toString());
    assertEquals(View.GONE, home.findViewById(R.id.layoutSearchTest).getVisibility());
    assertEquals(View.VISIBLE, home.findViewById(R.id.view_pager_symptom).getVisibility());
    // searched again (the search runs 1.5 s after the last change), the suggestion opens that test's details
    input.setText("sleep");
    // Advancing the clock by 1600 ms clears the 1500 ms delay by 100 ms, so the search can run
    // without waiting for real time.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    // The row must be shown, not only bound, before it is clicked.
    idleUntil(() -> results.findViewHolderForAdapterPosition(0) != null && results.findViewHolderForAdapterPosition(0).itemView.isShown());
    assertEquals(View.VISIBLE, home.findViewById(R.id.layoutSearchTest).getVisibility());
    results.findViewHolderForAdapterPosition(0).itemView.performClick();
    idleUntil(() -> DoctorFeesClinicTest.find(home.getWindow().getDecorView(), "Take test") != null);
    // Clicking the suggestion sets the selected item on the repository.
    assertEquals(4, home.viewModel2.repository.selectedItem.getSymptomTestId());
    assertNotNull(DoctorFeesClinicTest.find(home.getWindow().getDecorView(), "Sleep"));
    // On the test's details the search input is hidden.
    assertEquals(View.GONE, home.findViewById(R.id.doctor_search_input).getVisibility());
  }

  @Test
  public void avatarStrokeShowsTheAccountsVerificationStatus() throws Exception {
    DoctorHomeActivity home = Doctor.signInAndOpenHome();
    ShapeableImageView avatar = home.findViewById(R.id.my_profile_pic);
    // Both colours are resolved from resources so the comparison uses the same int values the app
    // sets.
    int pending = home.getColor(R.color.pending_color);
    int verified = home.getColor(R.color.verified_color);
    // a new sign-up is pending review (acc_status 1)
    idleUntil(() -> avatar.getStrokeColor() != null && avatar.getStrokeColor().getDefaultColor() == pending);
    assertEquals(pending, avatar.getStrokeColor().getDefaultColor());
    // once the reviewers verify the account, the home shows it the next time it opens
    server.setAccountStatus(FirebaseAuth.getInstance().getCurrentUser().getUid(), 2, null);
    // A fresh activity built from the same intent runs the profile load again and so picks up the
    // new status.
    DoctorHomeActivity again = Robolectric.buildActivity(DoctorHomeActivity.class, home.getIntent()).setup().get();
    ShapeableImageView avatarAgain = again.findViewById(R.id.my_profile_pic);
    idleUntil(() -> avatarAgain.getStrokeColor() != null && avatarAgain.getStrokeColor().getDefaultColor() == verified);
    assertEquals(verified, avatarAgain.getStrokeColor().getDefaultColor());
  }

  @Test
  public void doctorWhoseFirebaseUserIsGoneIsSignedOut() throws Exception {
    DoctorHomeActivity home = Doctor.signInAndOpenHome();
    // Waits for the first profile load to finish, so the deletion below happens after the home has
    // loaded.
    idleUntil(() -> home.viewModel2.repository.userLiveData.getValue() != null);
    String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
    // the user is deleted: from Firebase (the stand-in's user registry on the device) and on the backend
    SharedPreferences registry = RuntimeEnvironment.getApplication().getSharedPreferences("firebase_auth_stub", 0);
    JSONObject users = new JSONObject(registry.getString("users", "{}"));
    users.remove(uid);
    registry.edit().putString("users", users.toString()).commit();
    server.deleteAccount(uid);
    // Deleting the user does not sign the app out, so the current user is still there until the
    // home reloads.
    assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
    // the next time the home opens, POST user/get fails, the Firebase user's reload finds no user: sign-in again
    DoctorHomeActivity again = Robolectric.buildActivity(DoctorHomeActivity.class, home.getIntent()).setup().get();
    // The new home starts the login screen asynchronously, so the test waits for that intent.
    idleUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
    Intent login = shadowOf(again).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    // The login intent carries the forced-logout flag set to true.
    assertTrue(login.getBooleanExtra("signOutForceLogout", false));
    assertNull(FirebaseAuth.getInstance().getCurrentUser());
  }

  /** The analytics stand-in logs each screen view (tag "FA"). */
  static boolean screenLogged(String name) {
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) {
      // The trailing space after the name stops prefix matches: searching for Patient does not
      // match a line with screen_name=PatientAppointment followed by a space.
      if (item.msg.startsWith("Logging event: screen_view") && item.msg.contains("screen_name=" + name + " ")) return true;
    }
    return false;
  }
}
