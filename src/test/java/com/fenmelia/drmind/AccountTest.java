package com.fenmelia.drmind;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.fenmelia.drmind.home.HomeActivity;
import com.fenmelia.drmind.my_account.AboutUsFragment;
import com.fenmelia.drmind.my_account.AccountFragment;
import com.fenmelia.drmind.my_account.MyAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The patient's My Account from the drawer, and its About us page with the server's company details. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

  @Test
  public void aboutUsShowsTheServersCompanyDetails() throws Exception {
    HomeActivity home = Patient.signInAndOpenHome();
    MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class, Drawer.open(home, 5)).setup().get();
    Fragment host = account.getSupportFragmentManager().getFragments().get(0);
    idleUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof AccountFragment);
    AccountFragment profile = (AccountFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();

    profile.binding.cardOne.performClick();
    idleUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof AboutUsFragment
        && ((AboutUsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).webLink != null);
    AboutUsFragment about = (AboutUsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    assertEquals("A small team building simple self-check tools for mental wellbeing.",
        about.screenBinding.titleText.getText().toString());
    assertEquals("https://example.org", about.screenBinding.cancelButton.getText().toString());
  }
}
