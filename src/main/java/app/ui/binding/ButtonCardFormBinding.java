package app.ui.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ButtonCardFormBinding {

    public final ConstraintLayout root;

    /**
     * Set from btnPrimaryAction, while cancelButton is set from btnSecondaryAction; the two
     * buttons are told apart only by their position in the argument list.
     */
    public final MaterialButton submitButton;

    /**
     * Holds cvMainInputBox. The cvCard and cvTrailingInputBox arguments are not kept, so code that
     * needs either of those cards cannot reach it through this object.
     */
    public final MaterialCardView cardView;

    public final AppCompatEditText inputField;

    /**
     * The five group fields are shifted by one against the arguments. groupOne is grpGroupB, and
     * so on up to groupFive, which is grpGroupF. grpGroupA is never stored.
     */
    public final Group groupOne;

    public final Group groupTwo;

    public final Group groupThree;

    public final Group groupFour;

    public final Group groupFive;

    /**
     * subtitleText holds txtHeaderTitle and titleText holds txtHeaderDescription. Changing the
     * header's main title therefore goes through subtitleText.
     */
    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    public final MaterialButton cancelButton;

    /**
     * The argument list runs from labels, buttons and cards through the six groups, the Guideline
     * set and the icons to the trailing texts. Every Guideline, every icon and several labels are
     * accepted but not stored, so null is acceptable in those positions. Argument order is the
     * only thing tying a view to its field, and many parameters share a type. Moving two arguments
     * of the same type compiles without error and silently swaps the fields.
     */
    public ButtonCardFormBinding(ConstraintLayout main, AppCompatTextView txtPrimaryLabel,

                                 AppCompatTextView txtInputLabel,

                                 AppCompatTextView txtMainValueText,

                                 AppCompatTextView txtMainCountryCodeText,

                                 AppCompatTextView txtTrailingText,

                                 MaterialButton btnPrimaryAction,

                                 MaterialCardView cvCard,

                                 MaterialCardView cvMainInputBox,

                                 MaterialCardView cvTrailingInputBox,

                                 AppCompatEditText etFormInputA,

                                 Group grpGroupA,

                                 Group grpGroupB,

                                 Group grpGroupC,

                                 Group grpGroupD,

                                 Group grpGroupE,

                                 Group grpGroupF,

                                 Guideline guideCardMarginTop,

                                 Guideline guideCardMarginLeft,

                                 Guideline guideCardMarginRight,

                                 Guideline guideHeaderMarginTop,

                                 Guideline guideCardNestedMarginLeft,

                                 Guideline guideCardNestedMarginRight,

                                 Guideline guideCardNestedMarginBottomFull,

                                 Guideline guideHorPaddingMid,

                                 Guideline guideHorDivLine,

                                 Guideline guidePrimaryTextTopMargin,

                                 Guideline guidePrimaryRowTopMargin,

                                 Guideline guidePrimaryPrimaryRowBottomMargin,

                                 Guideline guidePrimaryRowMiddle,

                                 Guideline guidePrimarySecondaryRowTopMargin,

                                 Guideline guidePrimarySecondaryRowVerMid1,

                                 Guideline guidePrimarySecondaryRowVerMid,

                                 Guideline guidePrimarySecondaryRowVerMid2,

                                 Guideline guidePrimarySecondaryRowVerBottom,

                                 Guideline guideFooterMarginTop,

                                 Guideline guideFooterMarginBottom,

                                 Guideline guideFooterMarginLeft,

                                 Guideline guideFooterMarginRight,

                                 Guideline guideBottomRowTopMargin,

                                 Guideline guideBottomRowBottomMargin,

                                 Guideline guideBottomRowMiddle,

                                 Guideline guideButtonRowTopMargin,

                                 Guideline guideButtonRowBottomMargin,

                                 Guideline guideButtonRowMiddle,

                                 AppCompatImageView imgPrimaryRowIndicator,

                                 AppCompatImageView imgMainIconRightArrow,

                                 AppCompatImageView imgMainIconUpArrow,

                                 AppCompatImageView imgMainCountryFlag,

                                 AppCompatImageView imgTrailingIconRightArrow,

                                 AppCompatTextView txtHeaderTitle,

                                 NestedScrollView nsvPreviewScroll,

                                 TextView txtAdditionalText,

                                 AppCompatTextView txtHeaderDescription,

                                 TextView txtCardLabel,

                                 AppCompatTextView txtBottomInfo,

                                 MaterialButton btnSecondaryAction) {
        this.root = main;

        this.submitButton = btnPrimaryAction;

        this.cardView = cvMainInputBox;

        this.inputField = etFormInputA;

        // Starts at grpGroupB, so grpGroupA is dropped and each later group moves up one slot.
        this.groupOne = grpGroupB;

        this.groupTwo = grpGroupC;

        this.groupThree = grpGroupD;

        this.groupFour = grpGroupE;

        this.groupFive = grpGroupF;

        this.subtitleText = txtHeaderTitle;

        // The description text goes into titleText, the reverse of what the field name suggests.
        this.titleText = txtHeaderDescription;

        this.cancelButton = btnSecondaryAction;
    }
}
