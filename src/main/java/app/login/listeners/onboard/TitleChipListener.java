/*
 * Keeps the doctor profile fragment's titleId matching the checked chip of a title ChipGroup,
 * parsing the id from the chip's tag.
 */
package app.login.listeners.onboard;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.fenmelia.drmind.login.doctor_onboard.DoctorSignUpProfileBasic;

public final class TitleChipListener implements ChipGroup.OnCheckedChangeListener {
    public final DoctorSignUpProfileBasic fragment;

    public TitleChipListener(DoctorSignUpProfileBasic fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, int checkedChip) {
        Chip chip = (Chip) group.findViewById(checkedChip);
        // A cleared selection finds no chip and leaves titleId unchanged. A tag of "2" sets
        // titleId to 2, and a non-numeric tag throws NumberFormatException.
        if (chip != null) {
            fragment.titleId = Integer.parseInt(chip.getTag().toString());
        }
    }
}
