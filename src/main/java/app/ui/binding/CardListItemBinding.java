package app.ui.binding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

public final class CardListItemBinding {

    /**
     * Holds the root layout that the constructor receives as main.
     */
    public final ConstraintLayout main;

    /**
     * cardOne, cardTwo and cardThree hold the primary, secondary and tertiary cards. cvMainCard is
     * passed in but not kept.
     */
    public final CardView cardOne;

    public final CardView cardTwo;

    public final CardView cardThree;

    /**
     * Holds cvBackgroundCircle, a CardView that appears only here among the kept cards.
     */
    public final CardView cardFour;

    public final View viewDividerMain;

    /**
     * Despite the name, this is a non-editable AppCompatTextView set from txtMainLabel.
     */
    public final AppCompatTextView editMobileNumber;

    /**
     * Set from imgFlagOrDialpad, so the same image view may show either kind of picture depending
     * on what callers put in it.
     */
    public final AppCompatImageView imgCountrySelected;

    /**
     * Holds txtCardCaptionOne.
     */
    public final AppCompatTextView tvAppVersion;

    /**
     * The only editable view kept, an AppCompatEditText set from etInputPrimary. Reading the
     * user's input goes through this field.
     */
    public final AppCompatEditText tvUserEmail;

    /**
     * Holds txtCardCaptionThree, not the constructor parameter that is also named txtTrailingText.
     * That parameter is ignored.
     */
    public final AppCompatTextView txtTrailingText;

    public final View viewDecorTopLeft;

    public final View viewCardDecorator;

    public final View viewCardDecoratorBottom;

    /**
     * Holds txtPrimaryBodyLabel. txtPrimaryBodyValue and both secondary body texts are not kept.
     */
    public final AppCompatTextView tvCountry;

    /**
     * Guidelines, suggestion images and texts, the scroll view, the Space and most trailing icons
     * are accepted but not stored, so null is acceptable in those positions. Several parameters
     * share the names of fields: main, viewDividerMain, txtTrailingText and the three decor views.
     */
    public CardListItemBinding(ConstraintLayout main, AppCompatImageView imgSuggestionOne,

                               AppCompatImageView imgSuggestionTwo,

                               AppCompatImageView imgSuggestionThree,

                               AppCompatImageView imgSuggestionFour,

                               AppCompatTextView txtSuggestionTextOne,

                               AppCompatTextView txtSuggestionTextTwo,

                               CardView cvPrimaryCard,

                               CardView cvMainCard,

                               CardView cvSecondaryCard,

                               CardView cvTertiaryCard,

                               CardView cvBackgroundCircle,

                               View viewDividerMain,

                               AppCompatTextView txtMainLabel,

                               Guideline guideFromTopMain,

                               Guideline guideFromStartMain,

                               Guideline guideFromStartPrimarySidePadding,

                               Guideline guideFromEndPrimarySidePadding,

                               Guideline guideFromStartSecondarySidePadding,

                               Guideline guideFromEndSecondarySidePadding,

                               Guideline guideFromStartBodyMain,

                               Guideline guideFromEndBodyMain,

                               Guideline guideFromStartPrimaryBody,

                               Guideline guideFromEndPrimaryBody,

                               Guideline guideFromStartSecondaryBody,

                               Guideline guideFromEndSecondaryBody,

                               Guideline guideFromTopBodyMain,

                               Guideline guideFromTopBodyPrimary,

                               AppCompatImageView imgFlagOrDialpad,

                               AppCompatImageView imgMoreMenu,

                               AppCompatImageView imgSecondaryTrailingArrow,

                               AppCompatImageView imgSecondaryTrailingIcon,

                               AppCompatImageView imgTertiaryTrailingIcon,

                               AppCompatImageView imgTertiaryTrailingArrow,

                               AppCompatTextView txtTrailingText,

                               NestedScrollView nsvPreviewScroll,

                               Space horizontalSpace,

                               AppCompatTextView txtCountryCodeOrText,

                               AppCompatTextView txtCardCaptionOne,

                               AppCompatTextView txtCardCaptionTwo,

                               AppCompatTextView txtPrimaryBodyLabel,

                               AppCompatTextView txtSecondaryBodyLabel,

                               AppCompatTextView txtSecondaryBodyValue,

                               AppCompatTextView txtPrimaryBodyValue,

                               AppCompatTextView txtCardCaptionFour,

                               AppCompatEditText etInputPrimary,

                               AppCompatTextView txtCardCaptionThree,

                               View viewDecorTopLeft,

                               View viewCardDecorator,

                               View viewCardDecoratorBottom) {
        // this. is required because the parameter main shadows the field. A bare main = main would
        // assign the parameter to itself and leave the final field unassigned, which fails to
        // compile.
        this.main = main;

        this.cardOne = cvPrimaryCard;

        this.cardTwo = cvSecondaryCard;

        this.cardThree = cvTertiaryCard;

        this.cardFour = cvBackgroundCircle;

        this.viewDividerMain = viewDividerMain;

        this.editMobileNumber = txtMainLabel;

        this.imgCountrySelected = imgFlagOrDialpad;

        this.tvAppVersion = txtCardCaptionOne;

        this.tvUserEmail = etInputPrimary;

        // The right-hand side is txtCardCaptionThree, so the shadowing parameter txtTrailingText
        // is deliberately not the value stored here.
        this.txtTrailingText = txtCardCaptionThree;

        this.viewDecorTopLeft = viewDecorTopLeft;

        this.viewCardDecorator = viewCardDecorator;

        this.viewCardDecoratorBottom = viewCardDecoratorBottom;

        this.tvCountry = txtPrimaryBodyLabel;
    }
}
