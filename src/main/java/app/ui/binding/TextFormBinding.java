package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.fenmelia.drmind.R;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class TextFormBinding {

    public final ConstraintLayout rootView;

    public final MaterialButton button;

    public final TextInputEditText inputField;

    /**
     * Set from txtImageText, while textView holds the MaterialTextView txtCaptionNote.
     */
    public final AppCompatTextView labelOne;

    public final MaterialTextView textView;

    public final View viewDivider;

    /**
     * The top and trailing texts, all fourteen Guidelines, the trailing image, the scroll view,
     * the comment and after-icon texts and tilInput are not stored. null is therefore acceptable
     * in those positions.
     */
    public TextFormBinding(ConstraintLayout rootView, AppCompatTextView txtTopText,

                           AppCompatTextView txtTrailingText,

                           MaterialButton btnTrailingButton,

                           TextInputEditText etInput,

                           Guideline guideBodyTextLeftMargin,

                           Guideline guideBodyTextImageRightMargin,

                           Guideline guideTextTrailingImageTopMargin,

                           Guideline guideTextTrailingImageBottomMargin,

                           Guideline guideTextTrailingImageRightMargin,

                           Guideline guideTextTrailingImageLeftMargin,

                           Guideline guideTextTrailingImageHeight,

                           Guideline guideTextTrailingImageWidth,

                           Guideline guideBodyTextTopMargin,

                           Guideline guideBodyTextBottomMargin,

                           Guideline guideCaptionTopMargin,

                           Guideline guideCaptionBottomMargin,

                           Guideline guideCaptionLeftMargin,

                           Guideline guideCaptionRightMargin,

                           AppCompatImageView imgTrailingImage,

                           NestedScrollView nsvPreviewScroll,

                           AppCompatTextView txtCommentText,

                           AppCompatTextView txtAfterIconText,

                           AppCompatTextView txtImageText,

                           MaterialTextView txtCaptionNote,

                           TextInputLayout tilInput,

                           View viewDivider) {
        this.rootView = rootView;

        this.button = btnTrailingButton;

        this.inputField = etInput;

        this.labelOne = txtImageText;

        this.textView = txtCaptionNote;

        this.viewDivider = viewDivider;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Positions matter. Arguments 6 through 23 are 18 nulls covering the fourteen Guidelines, the
     * image, the scroll view and two texts. txt_image_text is argument 24, txt_caption_note is 25,
     * tilInput is a null at 26 and view_divider is 27. Adding or removing one null shifts every
     * later lookup, and because the generic findViewById fits any view type, that shift still
     * compiles.
     */
    public static TextFormBinding bind(View rootView) {
        return new TextFormBinding((ConstraintLayout) rootView,
                null,
                null,
                rootView.findViewById(R.id.btn_trailing_button),
                rootView.findViewById(R.id.et_input),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                rootView.findViewById(R.id.txt_image_text),
                rootView.findViewById(R.id.txt_caption_note),
                null,
                rootView.findViewById(R.id.view_divider));
    }

    public static TextFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against the parent so its LayoutParams apply, but it is not
        // attached. Attaching happens only on request, below.
        View root = inflater.inflate(R.layout.fragment_doc_registration, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set throws NullPointerException here. With the
            // flag false, the caller must attach the returned root itself.
            parent.addView(root);
        }
        return bind(root);
    }
}
