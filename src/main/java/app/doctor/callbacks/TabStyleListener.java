package app.doctor.callbacks;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.views.DoctorTakeTest;
import com.fenmelia.drmind.third_party.FenmeliaGradientTextView;

/**
 * Restyles tab text for tabs 0 and 1. Other tabs are left alone.
 */
public class TabStyleListener implements TabLayout.d_2 {
    public final DoctorTakeTest takeTest;

    public TabStyleListener(DoctorTakeTest takeTest) {
        this.takeTest = takeTest;
    }

    /**
     * Applies the blue gradient and medium font, then moves viewPager to this tab's index.
     */
    @Override
    public void b(TabLayout.g_2 tab) {
        int tabPosition = tab.d;
        if (tabPosition == 0 || tabPosition == 1) {
            View customView = tab.e;

            // Expects the row that DoctorTabConfigurator attached. A tab without it throws here.
            FenmeliaGradientTextView tabTxt = (FenmeliaGradientTextView) customView.findViewById(R.id.symptom_test_tab_txt);

            tabTxt.setStartColor(c.i.c.a.b(takeTest.R0(), R.color.sky_blue_dark));
            tabTxt.setEndColor(c.i.c.a.b(takeTest.R0(), R.color.blue_dark));

            tabTxt.updateGradient();
            tabTxt.setTypeface(c.i.c.b.h_2.b(takeTest.D(), R.font.work_sans_medium));

            takeTest.viewPager.e(tab.d, true);
        }
    }

    /**
     * Switches back to the grey gradient and light font, matching tab 1's starting style.
     */
    @Override
    public void c(TabLayout.g_2 tab) {
        int tabPosition = tab.d;
        if (tabPosition == 0 || tabPosition == 1) {
            View customView = tab.e;
            FenmeliaGradientTextView tabTxt = (FenmeliaGradientTextView) customView.findViewById(R.id.symptom_test_tab_txt);

            tabTxt.setStartColor(c.i.c.a.b(takeTest.R0(), R.color.grey_light));
            tabTxt.setEndColor(c.i.c.a.b(takeTest.R0(), R.color.dark_grey));

            tabTxt.updateGradient();
            tabTxt.setTypeface(c.i.c.b.h_2.b(takeTest.D(), R.font.work_sans_light));
        }
    }

    @Override
    public void a(TabLayout.g_2 tab) {
    }
}
