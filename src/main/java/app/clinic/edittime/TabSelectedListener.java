/*
 * Tab listener that points the fragment's selectedTab and selectedModel at the chosen day and
 * smooth-scrolls the pager to it; reselecting or leaving a tab does nothing.
 */
package app.clinic.edittime;

import com.google.android.material.tabs.TabLayout;

public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final EditClinicTimeFragment fragment;

    public TabSelectedListener(EditClinicTimeFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.selectedTab=tab.getPosition();
        fragment.selectedModel=fragment.tempList.get(fragment.selectedTab);
        fragment.binding.viewPager.setCurrentItem(tab.getPosition(),true);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
