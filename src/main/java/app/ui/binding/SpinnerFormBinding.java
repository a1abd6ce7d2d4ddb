package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.fenmelia.drmind.R;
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

public final class SpinnerFormBinding {

    public final ConstraintLayout rootView;

    public final MaterialButton button;

    public final TextInputEditText inputField;

    /**
     * Set from imgSpinnnerTrailingImage.
     */
    public final AppCompatImageView iconImage;

    /**
     * Holds spnrDropdown, the only Spinner in the bindings here. Adapters and selection listeners
     * are set through this field.
     */
    public final Spinner spinner;

    public final View viewDivider;

    /**
     * The two Space arguments, six Guidelines, tilInputLayout and txtTrailingText are not stored,
     * which is why bind can pass null for them.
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

        this.button = btnTrailingAction;

        this.inputField = etInput;

        this.iconImage = imgSpinnnerTrailingImage;

        this.spinner = spnrDropdown;

        this.viewDivider = viewDivider;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The 16 arguments line up with the constructor by position only. Because null and the generic
     * findViewById both fit any view parameter, moving a lookup one slot compiles. It then fails
     * at runtime with a ClassCastException or silently drops the view. For example, the trailing
     * image must stay the 11th argument and the spinner the 12th.
     */
    public static SpinnerFormBinding bind(View rootView) {
        return new SpinnerFormBinding((ConstraintLayout) rootView,
                null,
                rootView.findViewById(R.id.btn_trailing_action),
                rootView.findViewById(R.id.et_input),
                null,
                null,
                null,
                null,
                null,
                null,
                rootView.findViewById(R.id.img_spinnner_trailing_image),
                rootView.findViewById(R.id.spnr_dropdown),
                null,
                null,
                null,
                rootView.findViewById(R.id.view_divider));
    }

    public static SpinnerFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent's LayoutParams apply to
        // the new root, and the view is then attached manually below.
        View root = inflater.inflate(R.layout.bottom_sheet_experience, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException. When the flag is false, the caller owns attaching the returned
            // root.
            parent.addView(root);
        }
        return bind(root);
    }
}
