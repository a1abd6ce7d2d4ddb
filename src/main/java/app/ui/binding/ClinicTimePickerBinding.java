/*
 * Holds the views of the clinic timing picker that the screen code works with. The root layout,
 * the close image, the edit-timing group, the day list and the save button are taken from the
 * constructor. Callers then set listeners, adapters and visibility on them.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

/**
 * The clinic timing picker: a list of week days with their times, a save button and a close image.
 */
public final class ClinicTimePickerBinding {

    /**
     * The ConstraintLayout that contains every other view passed to the constructor.
     */
    public final ConstraintLayout rootView;

    /**
     * The image the user taps to dismiss the picker.
     */
    public final AppCompatImageView closeImg;

    /**
     * A ConstraintLayout Group: setting its visibility applies that visibility to every view it
     * references, so the edit-timing controls show or hide together.
     */
    public final Group groupEditTiming;

    /**
     * Shows one row per day with that day's times; an adapter must be set on it before rows
     * appear.
     */
    public final RecyclerView rvDaysTimeSelection;

    /**
     * The button that confirms the chosen timings.
     */
    public final MaterialButton saveBtn;

    /**
     * The arguments are positional, so a caller must pass each view in the declared order; swapped
     * views of the same type compile but bind wrongly.
     */
    public ClinicTimePickerBinding(ConstraintLayout rootView,
                                   AppCompatImageView closeImg,
                                   Group groupEditTiming,
                                   Guideline guideline322,
                                   Guideline guideline331,
                                   Guideline guideline332,
                                   Guideline guideline333,
                                   Guideline guideline334,
                                   Guideline guideline335,
                                   Guideline guideline336,
                                   Guideline guideline337,
                                   Guideline guideline338,
                                   Guideline guideline339,
                                   Guideline guideline340,
                                   Guideline guideline341,
                                   Guideline guideline342,
                                   Guideline guideline356,
                                   Guideline guideline358,
                                   Guideline guideline359,
                                   Guideline guideline365,
                                   Guideline guideline366,
                                   Guideline guideline367,
                                   AppCompatImageView imageView4,
                                   NestedScrollView nestedScrollView4,
                                   RecyclerView rvDaysTimeSelection,
                                   MaterialButton saveBtn,
                                   TextView textView6,
                                   TextView textView7) {
        // Each value is stored exactly as given, with no null check, so a null argument stays null
        // in the matching field.
        this.rootView = rootView;
        this.closeImg = closeImg;
        this.groupEditTiming = groupEditTiming;
        this.rvDaysTimeSelection = rvDaysTimeSelection;
        this.saveBtn = saveBtn;
    }
}
