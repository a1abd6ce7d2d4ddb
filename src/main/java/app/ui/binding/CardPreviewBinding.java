package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

/**
 * Fields are final, set once, and each takes the argument of the same name.
 */
public final class CardPreviewBinding {

    public final ConstraintLayout main;

    public final MaterialCardView cvContainerCard;

    public final AppCompatImageView imgIcon;

    public final AppCompatTextView txtText;

    /**
     * guideVerticalDivider is taken and not kept.
     */
    public CardPreviewBinding(ConstraintLayout main, MaterialCardView cvContainerCard,

                              Guideline guideVerticalDivider,

                              AppCompatImageView imgIcon,

                              AppCompatTextView txtText) {
        this.main = main;

        this.cvContainerCard = cvContainerCard;

        this.imgIcon = imgIcon;

        this.txtText = txtText;
    }
}
