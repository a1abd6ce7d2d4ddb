package app.ui.binding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class SpinnerRowBinding {

    public final ConstraintLayout rootView;

    public final MaterialButton btnTrailingButton;

    public final TextInputEditText etInput;

    public final AppCompatImageView imgHelperIcon;

    public final AppCompatTextView txtHelperText;

    public final View viewDivider;

    /**
     * The two Space arguments, the four guidelines and imgTrailingIcon are taken and not kept.
     * imgHelperIcon and imgTrailingIcon are both AppCompatImageView and adjacent, so passing them
     * swapped would put the trailing icon in imgHelperIcon with no compile error.
     */
    public SpinnerRowBinding(ConstraintLayout rootView, Space spaceSpinnerLeftIconGapLeft,

                             MaterialButton btnTrailingButton,

                             TextInputEditText etInput,

                             Guideline guideSpinnerImageTopMargin,

                             Guideline guideSpinnerImageBottomMargin,

                             Guideline guideSpinnerImageRightMargin,

                             Guideline guideSpinnerImageLeftMargin,

                             AppCompatImageView imgHelperIcon,

                             AppCompatImageView imgTrailingIcon,

                             Space spaceSpinnerImageInputGapLeft,

                             AppCompatTextView txtHelperText,

                             View viewDivider) {
        this.rootView = rootView;

        this.btnTrailingButton = btnTrailingButton;

        this.etInput = etInput;

        this.imgHelperIcon = imgHelperIcon;

        this.txtHelperText = txtHelperText;

        this.viewDivider = viewDivider;
    }
}
