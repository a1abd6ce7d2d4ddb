package app.ui.binding;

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

    public final MaterialButton btnTrailingButton;

    public final TextInputEditText etInput;

    /**
     * Refers to the view passed as txtImageText. The txtAfterIconText argument is not kept.
     */
    public final AppCompatTextView txtAfterIconText;

    public final MaterialTextView txtCaptionNote;

    public final View viewDivider;

    /**
     * Fourteen guidelines in a row share one type, so their order can change with no compile
     * error. The following are taken and not kept: txtTopText, txtTrailingText, the guidelines,
     * imgTrailingImage, nsvPreviewScroll, txtCommentText, txtAfterIconText and tilInput.
     * txtAfterIconText and txtImageText are adjacent and share a type, so their order decides
     * which view ends up in txtAfterIconText.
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

        this.btnTrailingButton = btnTrailingButton;

        this.etInput = etInput;

        this.txtAfterIconText = txtImageText;

        this.txtCaptionNote = txtCaptionNote;

        this.viewDivider = viewDivider;
    }
}
