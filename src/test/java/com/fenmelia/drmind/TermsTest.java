/*
 * Runs the terms-of-service path for a newly signed-in user under Robolectric. It creates a
 * Firebase account and stores a user name, then builds AppLauncher and passes the intent the
 * launcher starts to TermsConditionActivity. Once that activity holds its terms URL, the test
 * opens the consent view through the link and accepts. It then checks three effects: the
 * walkthrough is started, the server's snapshot records a consent for terms id 2, and the
 * "_terms_condition" preference is true.
 */
package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.cache.AppPrefs;

import com.fenmelia.drmind.launch.AppLauncher;
import com.fenmelia.drmind.launch.TermsConditionActivity;
import com.fenmelia.drmind.walkthrough.WalkThroughActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Terms of service: the launcher asks a signed-in user for the terms, which are loaded, shown and accepted. */
@RunWith(RobolectricTestRunner.class)
public class TermsTest extends AppTest {

  @Test
  public void acceptingTheTermsRecordsConsentAndGoesOnToTheWalkthrough() throws Exception {
    // Creating the account is asynchronous, so the next line waits on the condition that
    // getCurrentUser is non-null.
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("ravi@example.org", "secret1");
    idleUntil(() -> FirebaseAuth.getInstance().getCurrentUser() != null);
    AppPrefs.getInstance().setUserName("Ravi Kumar");
    ActivityController<AppLauncher> launcher = Robolectric.buildActivity(AppLauncher.class).setup();
    // The wait uses peek so the intent stays queued; getNextStartedActivity on the next line takes
    // it off the queue.
    idleUntil(() -> shadowOf(launcher.get()).peekNextStartedActivity() != null);
    Intent next = shadowOf(launcher.get()).getNextStartedActivity();

    TermsConditionActivity terms = Robolectric.buildActivity(TermsConditionActivity.class, next).setup().get();
    idleUntil(() -> terms.termsUrl != null);
    // The expected URL is server.baseUrl() plus "terms/2.html". The title check and the consent
    // check below also rely on this version, 2.
    assertEquals(server.baseUrl() + "terms/2.html", terms.termsUrl);

    terms.findViewById(R.id.tv_terms_conditions_link).performClick();
    // The condition tests consentCallback for null first, so getView() is only called once the
    // field is set. The title lookup below needs that view.
    idleUntil(() -> terms.consentCallback != null && terms.consentCallback.getView() != null);
    TextView title = terms.consentCallback.getView().findViewById(R.id.title_terms_condition);
    // the server's terms version (2) is newer than the one stored on a fresh install (1): a policy update
    assertEquals(terms.getString(R.string.txt_policy_update), title.getText().toString());
    terms.consentCallback.getView().findViewById(R.id.bnt_accept).performClick();

    idleUntil(() -> shadowOf(terms).peekNextStartedActivity() != null);
    assertEquals(WalkThroughActivity.class.getName(),
        shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
    // The contains check compares the array's JSON text, so it matches "terms_id":2 exactly as
    // serialized. The message argument prints the whole array when the check fails.
    JsonArray consents = server.snapshot().getAsJsonArray("consents");
    assertTrue(consents.toString(), consents.toString().contains("\"terms_id\":2"));
    // "_terms_condition" is the same key that WalkthroughTest writes before launch.
    assertTrue(AppPrefs.getInstance().sharedPreferences.getBoolean("_terms_condition", false));
  }
}
