package app.clinic.edittime;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the fragment's selectedTab, selectedModel and pager page in step with the chosen tab.
 */
public class TabSelectedListener implements TabLayout.d_2 {
    public final EditClinicTimeFragment fragment;

    public TabSelectedListener(EditClinicTimeFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void b(TabLayout.g_2 tab) {
        // The tab position doubles as the tempList index, so tabs and list must share one order.
        fragment.selectedTab=tab.d;
        fragment.selectedModel=fragment.tempList.get(fragment.selectedTab);
        fragment.binding.viewPager.e(tab.d,true);
    }

    @Override
    public void a(TabLayout.g_2 tab) {

    }

    @Override
    public void c(TabLayout.g_2 tab) {

    }
}
