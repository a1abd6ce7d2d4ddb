/*
 * Builds the custom view for each tab when a TabLayoutMediator attaches DoctorTakeTest's tabs to
 * its pager. Each tab gets its own inflated doc_tab_layout_row, whose gradient text view carries
 * the title and starting style. TabStyleListener later finds that same view by the
 * symptom_test_tab_txt id and restyles it as the selection changes.
 */
package app.doctor.callbacks;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.views.DoctorTakeTest;
import com.fenmelia.drmind.third_party.FenmeliaGradientTextView;

public final class DoctorTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final DoctorTakeTest takeTest;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Fragment takeTest = this.takeTest;
        // A null parent with attachToRoot false returns the row detached, ready to be handed to
        // the tab as its custom view.
        View inflate = LayoutInflater.from(takeTest.getActivity()).inflate(R.layout.doc_tab_layout_row, null, false);
        FenmeliaGradientTextView fenmeliaGradientTextView = (FenmeliaGradientTextView) inflate.findViewById(R.id.symptom_test_tab_txt);
        // Tab 0 starts in the medium font. Tab 1 starts with the grey gradient and light font, the
        // same look TabStyleListener gives in onTabUnselected().
        if (position == 0) {
            fenmeliaGradientTextView.setText("Popular Test");
            // No gradient colours are set here, so tab 0 keeps the colours the layout gives the
            // view.
            fenmeliaGradientTextView.setTypeface(ResourcesCompat.getFont(takeTest.getActivity(), R.font.work_sans_medium));
        } else if (position == 1) {
            fenmeliaGradientTextView.setText("All Test");
            fenmeliaGradientTextView.setStartColor(ContextCompat.getColor(takeTest.requireContext(), R.color.grey_light));
            fenmeliaGradientTextView.setEndColor(ContextCompat.getColor(takeTest.requireContext(), R.color.dark_grey));
            // Called after both colours are set, so the new pair is applied together.
            fenmeliaGradientTextView.updateGradient();
            fenmeliaGradientTextView.setTypeface(ResourcesCompat.getFont(takeTest.getActivity(), R.font.work_sans_light));
        }
        // Positions other than 0 and 1 still get the inflated row, with whatever text and style
        // the layout itself gives.
        tab.setCustomView(inflate);
    }

    public DoctorTabConfigurator(DoctorTakeTest takeTest) {
        this.takeTest = takeTest;
    }
}
