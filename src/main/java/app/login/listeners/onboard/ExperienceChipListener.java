/*
 * Keeps the doctor profile fragment's experienceId matching the checked chip, reading the id from
 * the chip's tag.
 */
package app.login.listeners.onboard;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.fenmelia.drmind.login.doctor_onboard.DoctorSignUpProfileBasic;

public final class ExperienceChipListener implements ChipGroup.OnCheckedChangeListener {
    public final DoctorSignUpProfileBasic fragment;

    public ExperienceChipListener(DoctorSignUpProfileBasic fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, int checkedChip) {
        Chip chip = (Chip) group.findViewById(checkedChip);
        // When the selection is cleared, no chip is found and experienceId keeps its old value. A
        // tag of "3" sets it to 3, and a non-numeric tag throws NumberFormatException.
        if (chip != null) {
            fragment.experienceId = Integer.parseInt(chip.getTag().toString());
        }
    }
}
