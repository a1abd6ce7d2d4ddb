/*
 * Copies the integer tag of the newly checked chip into the fragment's specialization field, which
 * BasicProfileObserver later puts into the saved profile model.
 */
package app.account.ui;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.fenmelia.drmind.doctor.my_account.EditBasicProfileFragment;

import java.util.Objects;

public final class ExperienceChipListener implements ChipGroup.OnCheckedChangeListener {
    public ExperienceChipListener(EditBasicProfileFragment editBasicProfileFragment) {
        this.fragment = editBasicProfileFragment;
    }

    public final EditBasicProfileFragment fragment;

    @Override // com.google.android.material.chip.ChipGroup.OnCheckedChangeListener
    public void onCheckedChanged(ChipGroup chipGroup, int i) {
        EditBasicProfileFragment editBasicProfileFragment = this.fragment;
        Objects.requireNonNull(editBasicProfileFragment);
        Chip chip = (Chip) chipGroup.findViewById(i);
        // When the selection is cleared the id matches no chip, so findViewById returns null and
        // the previous value stays; a tag that is null or not an integer throws.
        if (chip != null) {
            editBasicProfileFragment.specialization = Integer.parseInt(chip.getTag().toString());
        }
    }
}
