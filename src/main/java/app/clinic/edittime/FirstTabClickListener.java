/*
 * Calls showEditDialog with the argument 0 on the ClinicTimePickerFragment it was built with when
 * the bound view is clicked.
 */
package app.clinic.edittime;

import android.view.View;

public final class FirstTabClickListener implements View.OnClickListener {
    public final ClinicTimePickerFragment fragment;

    public FirstTabClickListener(ClinicTimePickerFragment timePickerFragment) {
        fragment = timePickerFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.showEditDialog(0);
    }
}
