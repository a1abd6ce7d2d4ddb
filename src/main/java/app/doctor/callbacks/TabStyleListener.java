/*
 * Restyles DoctorTakeTest's two tabs as the selection changes and moves its view pager to match.
 * Selecting tab 0 or 1 gives its text a sky-blue to dark-blue gradient and medium font, then
 * scrolls the pager smoothly to that page. Unselecting gives a grey gradient and light font. Each
 * tab must have a custom view containing symptom_test_tab_txt, as DoctorTabConfigurator builds.
 */
package app.doctor.callbacks;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.views.DoctorTakeTest;
import com.fenmelia.drmind.third_party.FenmeliaGradientTextView;

public class TabStyleListener implements TabLayout.OnTabSelectedListener {
    public final DoctorTakeTest takeTest;

    public TabStyleListener(DoctorTakeTest takeTest) {
        this.takeTest = takeTest;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int tabPosition = tab.getPosition();
        // Any other position is ignored, so no restyling or paging happens for it.
        if (tabPosition == 0 || tabPosition == 1) {
            // getCustomView returns null for a tab with no custom view. findViewById would then
            // throw NullPointerException.
            View customView = tab.getCustomView();

            FenmeliaGradientTextView tabTxt = (FenmeliaGradientTextView) customView.findViewById(R.id.symptom_test_tab_txt);

            tabTxt.setStartColor(ContextCompat.getColor(takeTest.requireContext(), R.color.sky_blue_dark));
            tabTxt.setEndColor(ContextCompat.getColor(takeTest.requireContext(), R.color.blue_dark));

            tabTxt.updateGradient();
            tabTxt.setTypeface(ResourcesCompat.getFont(takeTest.getActivity(), R.font.work_sans_medium));

            // This is the only place the pager is moved. Reselecting a tab does nothing, because
            // onTabReselected is empty.
            takeTest.viewPager.setCurrentItem(tab.getPosition(), true);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        int tabPosition = tab.getPosition();
        // Unselecting restores exactly the look DoctorTabConfigurator gives tab 1 at first, so
        // either tab can switch back and forth.
        if (tabPosition == 0 || tabPosition == 1) {
            View customView = tab.getCustomView();
            FenmeliaGradientTextView tabTxt = (FenmeliaGradientTextView) customView.findViewById(R.id.symptom_test_tab_txt);

            tabTxt.setStartColor(ContextCompat.getColor(takeTest.requireContext(), R.color.grey_light));
            tabTxt.setEndColor(ContextCompat.getColor(takeTest.requireContext(), R.color.dark_grey));

            tabTxt.updateGradient();
            tabTxt.setTypeface(ResourcesCompat.getFont(takeTest.getActivity(), R.font.work_sans_light));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
