package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelia.drmind.third_party.FenmeliaGradientTextView;

/**
 * Holds the views of a list screen with a list card, a verification card and an add-button card.
 * rootView is typed as plain View, so callers that need a layout type must cast it.
 */
public final class GradientListBinding {

    public final View rootView;

    public final CardView cvListCard;

    public final CardView cvVerificationCard;

    public final CardView cvAddButtonCard;

    /**
     * The icon fields are declared in the order Six, One, Five, Two, Three, matching the argument
     * order. Each one is assigned by name, so this order only matters when building the argument
     * list.
     */
    public final AppCompatImageView imgVerificationCardIconSix;

    public final AppCompatImageView imgVerificationCardIconOne;

    public final AppCompatImageView imgVerificationCardIconFive;

    public final AppCompatImageView imgVerificationCardIconTwo;

    public final AppCompatImageView imgVerificationCardIconThree;

    public final CardView cvVerificationCardIcon;

    public final AppCompatTextView txtAdvanceLabel;

    public final RecyclerView rvList;

    public final AppCompatTextView txtVerificationCardText;

    public final FenmeliaGradientTextView igtvVerificationFloatHead;

    public final AppCompatTextView txtVerificationCardTitleTwo;

    public final AppCompatTextView txtVerificationCardBody;

    public final AppCompatTextView txtVerificationCardTitle;

    public final AppCompatTextView txtAddButtonTextOne;

    public final AppCompatTextView txtAddButtonText;

    public final FenmeliaGradientTextView igtvAddButtonTopText;

    public final View viewDividerOne;

    public final View viewDividerVerif;

    public final View viewDividerAdd;

    /**
     * The arguments come in long runs of AppCompatImageView, AppCompatTextView and CardView, and
     * two swapped arguments of one type compile and bind the wrong view. The following are taken
     * and not kept: viewStatusBarDecoration, the header card, the screen title and description,
     * the four arrow images, the three guidelines and viewVerticalMidLine. Also not kept are the
     * verification card's advance label, advance head, three advance sub texts and subtitle.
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
        // Every kept argument maps onto the field of the same name, so adding a field only needs a
        // matching parameter and one assignment.
        this.rootView = rootView;

        this.cvListCard = cvListCard;

        this.cvVerificationCard = cvVerificationCard;

        this.cvAddButtonCard = cvAddButtonCard;

        this.imgVerificationCardIconSix = imgVerificationCardIconSix;

        this.imgVerificationCardIconOne = imgVerificationCardIconOne;

        this.imgVerificationCardIconFive = imgVerificationCardIconFive;

        this.imgVerificationCardIconTwo = imgVerificationCardIconTwo;

        this.imgVerificationCardIconThree = imgVerificationCardIconThree;

        this.cvVerificationCardIcon = cvVerificationCardIcon;

        this.txtAdvanceLabel = txtAdvanceLabel;

        this.rvList = rvList;

        this.txtVerificationCardText = txtVerificationCardText;

        this.igtvVerificationFloatHead = igtvVerificationFloatHead;

        this.txtVerificationCardTitleTwo = txtVerificationCardTitleTwo;

        this.txtVerificationCardBody = txtVerificationCardBody;

        this.txtVerificationCardTitle = txtVerificationCardTitle;

        this.txtAddButtonTextOne = txtAddButtonTextOne;

        this.txtAddButtonText = txtAddButtonText;

        this.igtvAddButtonTopText = igtvAddButtonTopText;

        this.viewDividerOne = viewDividerOne;

        this.viewDividerVerif = viewDividerVerif;

        this.viewDividerAdd = viewDividerAdd;
    }
}
