package app.ui.binding;

import android.view.View;
import android.widget.Space;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of a spinner form row: the dropdown, its trailing image and button, the text
 * input and a divider. Fields are final and set once.
 */
public final class SpinnerFormBinding {

    public final ConstraintLayout rootView;

    public final MaterialButton btnTrailingAction;

    public final TextInputEditText etInput;

    public final AppCompatImageView imgSpinnnerTrailingImage;

    public final Spinner spnrDropdown;

    public final View viewDivider;

    /**
     * The Space arguments, the six guidelines, tilInputLayout and txtTrailingText are taken and
     * not kept. The six guidelines are adjacent and share a type, so their order must stay as
     * declared. Every kept field takes the argument of the same name.
     */
    public SpinnerFormBinding(ConstraintLayout rootView, Space spaceSpinnerLeftIconGapLeft,

                              MaterialButton btnTrailingAction,

                              TextInputEditText etInput,

                              Guideline guideSpinnerImageTopMargin,

                              Guideline guideSpinnerImageBottomMargin,

                              Guideline guideSpinnerImageRightMargin,

                              Guideline guideSpinnerImageLeftMargin,

                              Guideline guideSpinnerImageHeight,

                              Guideline guideSpinnerImageWidth,

                              AppCompatImageView imgSpinnnerTrailingImage,

                              Spinner spnrDropdown,

                              TextInputLayout tilInputLayout,

                              Space spaceSpinnerImageInputGapLeft,

                              AppCompatTextView txtTrailingText,

                              View viewDivider) {
        this.rootView = rootView;

        this.btnTrailingAction = btnTrailingAction;

        this.etInput = etInput;

        this.imgSpinnnerTrailingImage = imgSpinnnerTrailingImage;

        this.spnrDropdown = spnrDropdown;

        this.viewDivider = viewDivider;
    }
}
