/*
 * Names the tabs attached by a TabLayoutMediator, looking up weekday strings through the owning
 * EditClinicTimeFragment. Positions 0 to 6 map to Monday through Sunday, the same order
 * ClinicTimeAdapter uses for its day indices, so a tab position lines up with a day model's index.
 */
package app.clinic.edittime;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fenmelia.drmind.R;

public final class WeekDayTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final EditClinicTimeFragment fragment;

    public WeekDayTabConfigurator(EditClinicTimeFragment editClinicTimeFragment) {
        fragment = editClinicTimeFragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // getString resolves through the fragment's context, so the fragment must be attached when
        // the mediator configures the tabs.
        Fragment fragment = this.fragment;
        // A position outside 0 to 6 falls to the default branch and sets no text. A position of 7
        // therefore leaves the tab with whatever text it had.
        switch (position) {
            case 0:
                tab.setText(fragment.getString(R.string.txt_monday));
                break;
            case 1:
                tab.setText(fragment.getString(R.string.txt_tuesday));
                break;
            case 2:
                tab.setText(fragment.getString(R.string.txt_wednesday));
                break;
            case 3:
                tab.setText(fragment.getString(R.string.txt_thursday));
                break;
            case 4:
                tab.setText(fragment.getString(R.string.txt_friday));
                break;
            case 5:
                tab.setText(fragment.getString(R.string.txt_saturday));
                break;
            case 6:
                tab.setText(fragment.getString(R.string.txt_sunday));
                break;
            default:
                break;
        }
    }
}
