/*
 * Checks the doctor's My account profile card against the seeded account, then edits the basic
 * profile through the details hub and checks the hub, the card and the stored record. The static
 * text helper reads a view's text and is shared with the fees-and-clinic test. collect walks a
 * view tree into a single line of id=text pairs, marking hidden views.
 */
package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmelia.drmind.doctor.my_account.MyAccountDocActivity;
import com.fenmelia.drmind.doctor.views.DoctorHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The doctor's way from home into My account, and the profile card there. */
@RunWith(RobolectricTestRunner.class)
public class DoctorMyAccountTest extends AppTest {

  @Test
  public void profileCardShowsTheStoredAccount() throws Exception {
    MyAccountDocActivity account = Doctor.openMyAccount();
    TextView name = account.findViewById(R.id.tv_user_name);
    // The card fills in after the account loads, so the name is polled before any field is read.
    idleUntil(() -> name.getText().length() > 0);
    assertEquals("Ravi Demo", name.getText().toString());
    assertEquals("Dr.", text(account, R.id.tv_title_user_name));
    assertEquals("+919800000002", text(account, R.id.tv_user_mobile));
    assertEquals("ravi@example.org", text(account, R.id.tv_user_email));
    // the seeded experience is 8 months
    assertEquals("0yr 8mos", text(account, R.id.tv_user_exp));
  }

  @Test
  public void editBasicProfileSendsTheUpdateAndTheHubShowsIt() throws Exception {
    MyAccountDocActivity account = Doctor.openMyAccount();
    idleUntil(() -> text(account, R.id.tv_user_name).length() > 0);
    // More details opens the hub that lists the full profile.
    account.findViewById(R.id.tv_more_details).performClick();
    // the hub has bound the account (expertise and councils loaded)
    idleUntil(() -> account.findViewById(R.id.tv_registration_number_user) != null
        && text(account, R.id.tv_registration_number_user).equals("EX-12345"));
    account.findViewById(R.id.edit_basic_info).performClick();
    idleUntil(() -> account.findViewById(R.id.edit_text_user_name) != null);
    ((TextView) account.findViewById(R.id.edit_text_user_name)).setText("Ravi Kumar");
    // Picking the Psychiatrist chip sets the specialization, which the server then holds as the
    // single code 2.
    account.findViewById(R.id.chip_psychiatrist).performClick();
    account.findViewById(R.id.layout_female_view).performClick();
    account.findViewById(R.id.btn_save).performClick();
    // The short-circuit reads the name only once the hub's gender field exists, because text()
    // throws on a missing view.
    idleUntil(() -> account.findViewById(R.id.tv_gender_user) != null
        && text(account, R.id.tv_user_name).equals("Ravi Kumar"));
    // back on the hub, which shows the change
    assertEquals("Ravi Kumar", text(account, R.id.tv_user_name));
    assertEquals("Female", text(account, R.id.tv_gender_user));
    assertEquals("Psychiatrist", text(account, R.id.tv_specialization_user));
    // what the server stored (POST user/update)
    com.google.gson.JsonObject stored = server.snapshot().getAsJsonObject("users")
        .getAsJsonObject(com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser().getUid());
    assertEquals("Ravi Kumar", stored.getAsJsonObject("user").get("name").getAsString());
    // The female option is stored as gender 2.
    assertEquals(2, stored.getAsJsonObject("user").get("gender").getAsInt());
    assertEquals("[2]", stored.getAsJsonObject("doctor_details").get("specialization").toString());
    // and My account's profile card too
    account.onBackPressed();
    idleUntil(() -> account.findViewById(R.id.tv_more_details) != null);
    assertEquals("Ravi Kumar", text(account, R.id.tv_user_name));
  }

  static String text(android.app.Activity activity, int id) {
    // Throws NullPointerException when the id is not in the current layout and ClassCastException
    // when the view is not a TextView, so callers wait for the view first.
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /**
   * Appends each TextView with non-empty text as entry-name=text followed by a separator, adds
   * (hidden) for views that are not visible, and recurses into children in order.
   */
  static void collect(View view, StringBuilder text) {
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      // A view without an id is labelled with the entry name of android.R.id.text1, because
      // getResourceEntryName needs a real resource id.
      text.append(view.getResources().getResourceEntryName(view.getId() == View.NO_ID ? android.R.id.text1 : view.getId())).append(view.getVisibility() == View.VISIBLE ? "" : "(hidden)").append('=').append(((TextView) view).getText()).append(" | ");
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
    }
  }
}
