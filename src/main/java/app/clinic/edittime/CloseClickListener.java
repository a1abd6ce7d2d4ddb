/*
 * Dismisses the copy-to-weekdays bottom sheet it was built with when the bound view is clicked,
 * without posting any selection.
 */
package app.clinic.edittime;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final CopyToWeekDaysBottomSheet bottomSheet;

    public CloseClickListener(CopyToWeekDaysBottomSheet copyToWeekDaysBottomSheet) {
        bottomSheet = copyToWeekDaysBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        bottomSheet.dismiss();
    }
}
