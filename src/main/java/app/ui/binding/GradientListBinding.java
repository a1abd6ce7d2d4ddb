package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelia.drmind.third_party.FenmeliaGradientTextView;

public final class GradientListBinding {

    /**
     * Typed as plain View, unlike most roots here, so any view type is accepted as the root.
     */
    public final View rootView;

    /**
     * cardAboutUs, cardOsl and cardTermsOfService hold cvListCard, cvVerificationCard and
     * cvAddButtonCard, in that order. cvHeaderCard is not kept.
     */
    public final CardView cardAboutUs;

    public final CardView cardOsl;

    public final CardView cardTermsOfService;

    /**
     * Set from imgVerificationCardIconSix.
     */
    public final AppCompatImageView editPencil;

    /**
     * The verification icons map as follows: IconOne goes to imgEmailStatusVerification, IconTwo
     * to imgMobileStatusVerification, IconThree to imgPhone and IconFive to imgMail.
     */
    public final AppCompatImageView imgEmailStatusVerification;

    public final AppCompatImageView imgMail;

    public final AppCompatImageView imgMobileStatusVerification;

    public final AppCompatImageView imgPhone;

    /**
     * A CardView set from cvVerificationCardIcon, not a text view, despite the msg prefix.
     */
    public final CardView msgAccountStatus;

    /**
     * Set from txtAdvanceLabel.
     */
    public final AppCompatTextView msgAlertAccount;

    /**
     * Holds rvList, the only list in this binding. Setting an adapter or layout manager goes
     * through this field.
     */
    public final RecyclerView rvAccountWidgets;

    /**
     * Set from txtVerificationCardText.
     */
    public final AppCompatTextView tvAppVersion;

    /**
     * tvMoreDetails and tvVerifyEmail are the two gradient text views kept, set from
     * igtvVerificationFloatHead and igtvAddButtonTopText.
     */
    public final FenmeliaGradientTextView tvMoreDetails;

    /**
     * The user-named texts map as follows: tvTitleUserName is txtVerificationCardTitleTwo,
     * tvUserEmail is txtVerificationCardBody, and tvUserExp is txtVerificationCardTitle.
     */
    public final AppCompatTextView tvTitleUserName;

    public final AppCompatTextView tvUserEmail;

    public final AppCompatTextView tvUserExp;

    /**
     * tvUserMobile and tvUserName come from the add-button texts txtAddButtonTextOne and
     * txtAddButtonText.
     */
    public final AppCompatTextView tvUserMobile;

    public final AppCompatTextView tvUserName;

    public final FenmeliaGradientTextView tvVerifyEmail;

    public final View viewDividerOne;

    public final View viewDividerVerif;

    public final View viewDividerAdd;

    /**
     * The arrows, guidelines, screen title and description, status bar image, mid line and the
     * advance sub-labels are not stored, so null is acceptable for them. Argument order alone
     * decides the mapping, and many parameters share a type, so reordering two same-typed
     * arguments compiles and silently swaps fields.
     */
    public GradientListBinding(View rootView, AppCompatImageView viewStatusBarDecoration,

                               AppCompatImageView imgLeftArrowCardAdd,

                               AppCompatImageView imgRightArrowCardAdd,

                               AppCompatTextView txtScreenTitle,

                               AppCompatTextView txtScreenDescriptionOne,

                               CardView cvHeaderCard,

                               CardView cvListCard,

                               CardView cvVerificationCard,

                               CardView cvAddButtonCard,

                               AppCompatImageView imgVerificationCardIconSix,

                               Guideline guideFromStartMain,

                               Guideline guideFromTopMain,

                               Guideline guideFromEndMain,

                               AppCompatImageView imgVerificationCardIconOne,

                               AppCompatImageView viewVerticalMidLine,

                               AppCompatImageView imgVerificationCardIconFive,

                               AppCompatImageView imgVerificationCardIconTwo,

                               AppCompatImageView imgMiddleLeftArrowCardAdd,

                               AppCompatImageView imgVerificationCardIconThree,

                               AppCompatImageView imgMiddleArrowCardAdd,

                               CardView cvVerificationCardIcon,

                               AppCompatTextView txtAdvanceLabel,

                               RecyclerView rvList,

                               AppCompatTextView txtVerificationCardAdvanceLabel,

                               AppCompatTextView txtVerificationCardText,

                               AppCompatTextView txtVerificationCardAdvanceHead,

                               AppCompatTextView txtVerificationCardAdvanceSubOne,

                               AppCompatTextView txtVerificationCardAdvanceSubTwo,

                               AppCompatTextView txtVerificationCardAdvanceSubThree,

                               FenmeliaGradientTextView igtvVerificationFloatHead,

                               AppCompatTextView txtVerificationCardSubtitle,

                               AppCompatTextView txtVerificationCardTitleTwo,

                               AppCompatTextView txtVerificationCardBody,

                               AppCompatTextView txtVerificationCardTitle,

                               AppCompatTextView txtAddButtonTextOne,

                               AppCompatTextView txtAddButtonText,

                               FenmeliaGradientTextView igtvAddButtonTopText,

                               View viewDividerOne,

                               View viewDividerVerif,

                               View viewDividerAdd) {
        // this. is needed here and for the three dividers, because those parameters shadow fields
        // with the same names.
        this.rootView = rootView;

        this.cardAboutUs = cvListCard;

        this.cardOsl = cvVerificationCard;

        this.cardTermsOfService = cvAddButtonCard;

        this.editPencil = imgVerificationCardIconSix;

        this.imgEmailStatusVerification = imgVerificationCardIconOne;

        this.imgMail = imgVerificationCardIconFive;

        this.imgMobileStatusVerification = imgVerificationCardIconTwo;

        this.imgPhone = imgVerificationCardIconThree;

        this.msgAccountStatus = cvVerificationCardIcon;

        this.msgAlertAccount = txtAdvanceLabel;

        this.rvAccountWidgets = rvList;

        this.tvAppVersion = txtVerificationCardText;

        this.tvMoreDetails = igtvVerificationFloatHead;

        this.tvTitleUserName = txtVerificationCardTitleTwo;

        this.tvUserEmail = txtVerificationCardBody;

        this.tvUserExp = txtVerificationCardTitle;

        this.tvUserMobile = txtAddButtonTextOne;

        this.tvUserName = txtAddButtonText;

        this.tvVerifyEmail = igtvAddButtonTopText;

        this.viewDividerOne = viewDividerOne;

        this.viewDividerVerif = viewDividerVerif;

        this.viewDividerAdd = viewDividerAdd;
    }
}
