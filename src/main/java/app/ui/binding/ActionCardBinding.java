/*
 * Holds direct references to the widgets of an action card so callers can reach them without
 * repeated lookups. The constructor receives the card's views, keeps five of them in public final
 * fields and discards the rest, so an instance never changes after it is built.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

public final class ActionCardBinding {

    public final ConstraintLayout root;

    public final AppCompatTextView titleText;

    public final MaterialButton actionButton;

    public final AppCompatImageView imageOne;

    public final AppCompatImageView imageTwo;

    /**
     * Only main, the caption, the image-based button and the two trail images reach a field. The
     * two Guideline arguments and the CardView are never read, so passing null for them has no
     * effect. Nothing is checked for null, so a null stored argument simply leaves that field
     * null.
     */
    public ActionCardBinding(ConstraintLayout main,

                             AppCompatTextView txtMainCaption,

                             MaterialButton btnFirstActionButtonImageBased,

                             Guideline guideActionButtonBottomMarginOne,

                             Guideline guideActionButtonBottomMarginTwo,

                             AppCompatImageView imgFirstActionButtonTrailImage,

                             AppCompatImageView imgSecondActionButtonTrailImage,

                             CardView cvContainerCard) {
        this.root = main;

        this.titleText = txtMainCaption;

        this.actionButton = btnFirstActionButtonImageBased;

        this.imageOne = imgFirstActionButtonTrailImage;

        this.imageTwo = imgSecondActionButtonTrailImage;
    }
}
