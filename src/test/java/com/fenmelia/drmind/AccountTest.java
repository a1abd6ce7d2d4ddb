/*
 * Opens the patient's My Account screen and checks what its pages show against the test server.
 * Three tests share openMyAccount. It builds MyAccountActivity from the intent Drawer.open
 * returns, keeps the activity's first fragment in host, and waits until that fragment's child
 * manager has AccountFragment as its primary navigation fragment. A card click then swaps that
 * primary fragment for the page under test. The fourth test skips the account screen and sends a
 * new intent to the open home instead.
 */
package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.fenmelia.drmind.home.HomeActivity;
import com.fenmelia.drmind.my_account.AboutUsFragment;
import com.fenmelia.drmind.my_account.AccountFragment;
import com.fenmelia.drmind.my_account.MyAccountActivity;
import com.fenmelia.drmind.my_account.OslFragment;
import com.fenmelia.drmind.my_account.TermsConditionsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The patient's My Account from the drawer, and its About us page with the server's company details. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

  /**
   * Set by openMyAccount. The tests read the current page through its child fragment manager, so
   * it must be set before any card click.
   */
  private Fragment host;

  private AccountFragment openMyAccount() throws Exception {
    HomeActivity home = Patient.openHome();
    // Built from the intent Drawer.open gives for this home and 5. setup() runs the activity
    // through create, start and resume.
    MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class, Drawer.open(home, 5)).setup().get();
    host = account.getSupportFragmentManager().getFragments().get(0);
    // idleUntil returns after its 200 rounds even when the condition never held. A page that fails
    // to appear therefore shows up as a null or a failed cast here, not as a timeout.
    idleUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof AccountFragment);
    return (AccountFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  @Test
  public void aboutUsShowsTheServersCompanyDetails() throws Exception {
    AccountFragment profile = openMyAccount();

    profile.binding.cardOne.performClick();
    // The webLink check holds the assertions back until the page has filled in its server fields,
    // not just until it has become primary.
    idleUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof AboutUsFragment
        && ((AboutUsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).webLink != null);
    AboutUsFragment about = (AboutUsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    assertEquals("A small team building simple self-check tools for mental wellbeing.",
        about.screenBinding.titleText.getText().toString());
    // The page shows its web link in cancelButton, so that view's text is compared with the link.
    assertEquals("https://example.org", about.screenBinding.cancelButton.getText().toString());
  }

  @Test
  public void termsOfServiceShowTheServersCurrentTerms() throws Exception {
    AccountFragment profile = openMyAccount();
    profile.binding.cardFour.performClick();
    idleUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof TermsConditionsFragment);
    TermsConditionsFragment terms = (TermsConditionsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    // The expected URL is built from the server's base URL, so the test holds whatever port the
    // server took at start.
    assertEquals(server.baseUrl() + "terms/2.html", terms.url);
  }

  @Test
  public void aCompanyUpdateOnTheOpenHomeShowsTheNewTerms() throws Exception {
    HomeActivity home = Patient.openHome();
    // callActivityOnNewIntent hands the intent to the home that is already running, with the extra
    // set to version "3".
    InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home,
        new Intent(home, HomeActivity.class).putExtra("CompanyVersionUpdate", "3"));
    // The terms fragment is looked up by tag in the home's own manager. Waiting for isResumed
    // ensures its binding and web view exist before they are read.
    idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("TERMS_OF_CONDITION_FRAGMENT") != null
        && home.getSupportFragmentManager().findFragmentByTag("TERMS_OF_CONDITION_FRAGMENT").isResumed());
    TermsConditionsFragment terms =
        (TermsConditionsFragment) home.getSupportFragmentManager().findFragmentByTag("TERMS_OF_CONDITION_FRAGMENT");
    // The update names version 3, yet the expected page is terms/2.html, the same page the
    // account's terms test expects. Robolectric's WebView shadow records the last URL loaded.
    assertEquals(server.baseUrl() + "terms/2.html", shadowOf(terms.binding.webView).getLastLoadedUrl());
  }

  @Test
  public void openSourceLicencesAreListed() throws Exception {
    AccountFragment profile = openMyAccount();
    profile.binding.cardThree.performClick();
    idleUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof OslFragment);
    OslFragment licences = (OslFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    // Rows are laid out on a later looper pass, and view holders stay null until then.
    idleUntil(() -> licences.oslRecyclerView.findViewHolderForAdapterPosition(0) != null);
    // Row 1, the list's second entry, is read. android.R.id.text1 is the row's text view.
    assertEquals("Material Components for Android", ((TextView) licences.oslRecyclerView.findViewHolderForAdapterPosition(1)
        .itemView.findViewById(android.R.id.text1)).getText().toString());
  }
}
