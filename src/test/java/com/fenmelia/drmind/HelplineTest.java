/*
 * Drives the helpline screen under Robolectric. openHelplines signs a patient in through
 * Patient.openHome, taps the home screen's call button until home starts another activity, checks
 * that it is HelplineActivity and builds that activity from the captured intent. The first test
 * grants CALL_PHONE first, then checks the list for the stored country, the e-mail intent and the
 * call sheet's dial intent. The second test overwrites the stored country after home is open but
 * before the helplines open. It then checks that the empty list brings up the feedback sheet, and
 * what the server snapshot holds after a refused submit and an accepted one.
 */
package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelia.drmind.helpline.view.HelplineActivity;
import com.fenmelia.drmind.home.HomeActivity;

import app.cache.AppPrefs;

import com.google.gson.JsonObject;

import helpline.ui.CallListSheet;
import helpline.ui.FeedbackSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Helplines from the home screen's call button: the list for the user's country, calls and e-mail. */
@RunWith(RobolectricTestRunner.class)
public class HelplineTest extends AppTest {

  /**
   * Opens home and goes straight on to the helplines; a test that must change preferences between
   * the two steps calls the overload that takes the open home.
   */
  static HelplineActivity openHelplines() throws Exception {
    return openHelplines(Patient.openHome());
  }

  static HelplineActivity openHelplines(HomeActivity home) throws Exception {
    View fab = home.findViewById(R.id.btn_call_helpline);
    // the button first extends to show its label, then opens the helplines
    for (int i = 0; i < 2 && shadowOf(home).peekNextStartedActivity() == null; i++) {
      fab.performClick();
      idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
    }
    // getNextStartedActivity removes the intent from the queue, so later reads see only activities
    // started after this one.
    Intent next = shadowOf(home).getNextStartedActivity();
    assertEquals(HelplineActivity.class.getName(), next.getComponent().getClassName());
    // setup runs the activity through create, start, resume and visible, so its views exist when
    // the test reads them.
    return Robolectric.buildActivity(HelplineActivity.class, next).setup().get();
  }

  /**
   * Throws ClassCastException if the id is not a TextView, and NullPointerException if the row has
   * no such view.
   */
  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  /**
   * Opens the helplines for the stored country, then follows the first row's e-mail and call icons
   * down to the intents they start.
   */
  @Test
  public void listsTheCountrysHelplinesAndCallsTheChosenNumber() throws Exception {
    // Granted before the helpline screen exists, so CALL_PHONE is already held when the call row
    // is tapped.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    HelplineActivity helplines = openHelplines();
    // A non-zero item count alone does not mean row 0 is laid out;
    // findViewHolderForAdapterPosition returns null until it is, so the wait covers both.
    Frames.drawUntil(helplines, () -> helplines.adapter != null && helplines.adapter.getItemCount() > 0
        && helplines.helplineRv.findViewHolderForAdapterPosition(0) != null);
    // the two Indian helplines (the user's country) and the international directory
    assertEquals(3, helplines.adapter.getItemCount());
    View first = helplines.helplineRv.findViewHolderForAdapterPosition(0).itemView;
    assertEquals("Example Listening Line (India)", text(first, R.id.tv_helpline_name));

    first.findViewById(R.id.img_helpline_email).performClick();
    // The mail address is read from the intent wrapped in EXTRA_INTENT, not from the started
    // intent itself.
    Intent mail = shadowOf(helplines).getNextStartedActivity();
    Intent mailTo = mail.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("listen-in@example.org", mailTo.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

    first.findViewById(R.id.img_helpline_call).performClick();
    // The call sheet arrives through a fragment transaction, so the test waits until the tag
    // lookup succeeds before casting.
    idleUntil(() -> helplines.getSupportFragmentManager().findFragmentByTag("HELPLINE_CALL_FRAGMENT") != null);
    CallListSheet sheet = (CallListSheet) helplines.getSupportFragmentManager().findFragmentByTag("HELPLINE_CALL_FRAGMENT");
    // A bound holder at position 1 only shows that at least two rows are laid out; the next line
    // pins the exact count at 2.
    idleUntil(() -> sheet.contactList.findViewHolderForAdapterPosition(1) != null);
    assertEquals(2, sheet.contactList.getAdapter().getItemCount());
    View second = sheet.contactList.findViewHolderForAdapterPosition(1).itemView;
    assertEquals("9 am to 9 pm", text(second, R.id.tv_phone_timing));
    second.performClick();
    // The second number is the one dialled, so the tapped row, not the list's first entry, chooses
    // the number.
    Intent call = shadowOf(helplines).getNextStartedActivity();
    assertEquals(Intent.ACTION_CALL, call.getAction());
    assertEquals("tel:+910000000002", call.getDataString());
  }

  @Test
  public void aCountryWithNoHelplinesGetsTheFeedbackFormAndTheServerKeepsTheFeedback() throws Exception {
    // Home starts with the preferences Patient stored; the country is overwritten only after that,
    // so only what runs later sees NP.
    HomeActivity home = Patient.openHome();
    // a patient in Nepal: the server has no helplines for it
    AppPrefs.getInstance().sharedPreferences.edit().putString("_user_country", "NP").apply();
    HelplineActivity helplines = openHelplines(home);
    // The wait needs both the feedback sheet and a view for helplines.tracker before the sheet's
    // fields are touched.
    Frames.drawUntil(helplines, () -> helplines.getSupportFragmentManager().findFragmentByTag("HELPLINE_FEEDBACK_FRAGMENT") != null
        && helplines.tracker.getView() != null);
    FeedbackSheet sheet = (FeedbackSheet) helplines.getSupportFragmentManager().findFragmentByTag("HELPLINE_FEEDBACK_FRAGMENT");
    assertEquals(0, helplines.adapter.getItemCount());

    sheet.nameField.setText("Asha");
    sheet.feedbackField.setText("Please list a helpline in Nepal.");
    // a malformed address is refused: the field shows the error and nothing is sent
    sheet.emailField.setText("asha@");
    sheet.submitButton.performClick();
    assertEquals(helplines.getString(R.string.error), sheet.emailLayout.getError().toString());
    // helplineDetails staying null is how the test shows that the refused submit sent nothing.
    assertNull(helplines.viewModel4.helplineDetails);

    sheet.emailField.setText("asha@example.org");
    sheet.submitButton.performClick();
    // The wait has two conditions: the server's feedback array must have grown, and the sheet must
    // have been removed.
    Frames.drawUntil(helplines, () -> server.snapshot().getAsJsonArray("feedback").size() > 0 && !sheet.isAdded());
    // The newest entry is taken, so any feedback already in the array does not affect the checks.
    JsonObject stored = last(server.snapshot().getAsJsonArray("feedback"));
    assertEquals("Asha", stored.get("name").getAsString());
    assertEquals("asha@example.org", stored.get("email").getAsString());
    assertEquals("Please list a helpline in Nepal.", stored.get("feedback").getAsString());
    // the sheet closes once the server took it
    assertFalse(sheet.isAdded());
  }

  /**
   * An empty array would ask for index -1 and throw; here the caller has already waited for a size
   * above 0.
   */
  private static JsonObject last(com.google.gson.JsonArray array) {
    return array.get(array.size() - 1).getAsJsonObject();
  }
}
