/*
 * Opens a CopyToWeekDaysBottomSheet for the day tab that is currently selected in the
 * EditClinicTimeFragment, which is reached through the pager adapter's callback.
 */
package app.clinic.edittime;

import android.os.Bundle;
import android.view.View;

public final class CopyWeekOpenClickListener implements View.OnClickListener {
    public final ClinicTimePagerAdapter.PagerViewHolder viewHolder;

    public CopyWeekOpenClickListener(ClinicTimePagerAdapter.PagerViewHolder pagerViewHolder) {
        viewHolder = pagerViewHolder;
    }

    @Override
    public final void onClick(View view) {
        EditClinicTimeFragment fragment = (EditClinicTimeFragment) viewHolder.pagerAdapter.callback;
        int day = fragment.selectedTab;
        CopyToWeekDaysBottomSheet bottomSheet = new CopyToWeekDaysBottomSheet();
        Bundle bundle = new Bundle();
        // The selected tab index travels in the fragment arguments under this key, and fragment
        // arguments survive recreation of the sheet.
        bundle.putInt("CopyToWeekDaysModel", day);
        bottomSheet.setArguments(bundle);
        bottomSheet.show(fragment.getParentFragmentManager(), "CopyWeekBottomFragment");
    }
}
