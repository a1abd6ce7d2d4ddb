package app.ui.binding;

import com.fenmelia.drmind.R;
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

    public final MaterialButton button;

    public final TextInputEditText inputField;

    public final AppCompatImageView imageView;

    public final AppCompatTextView textView;

    public final View viewDivider;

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

        this.button = btnTrailingButton;

        this.inputField = etInput;

        // imageView is the helper icon and textView is the helper text. imgTrailingIcon is not
        // kept.
        this.imageView = imgHelperIcon;

        this.textView = txtHelperText;

        this.viewDivider = viewDivider;
    }

    /**
     * Thirteen arguments are matched to parameters by position. The nulls fill the two Space
     * slots, the four Guidelines, imgTrailingIcon and the second Space. The constructor stores
     * none of those, so they never reach a field. The cast throws ClassCastException if the root
     * is not a ConstraintLayout, and an absent ID leaves that field null.
     */
    public static SpinnerRowBinding bind(View rootView) {
        return new SpinnerRowBinding((ConstraintLayout) rootView,
                null,
                rootView.findViewById(R.id.btn_trailing_button),
                rootView.findViewById(R.id.et_input),
                null,
                null,
                null,
                null,
                rootView.findViewById(R.id.img_helper_icon),
                null,
                null,
                rootView.findViewById(R.id.txt_helper_text),
                rootView.findViewById(R.id.view_divider));
    }
}
