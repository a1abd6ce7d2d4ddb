package app.ui.binding;

import com.fenmelia.drmind.R;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

public final class CardPreviewBinding {

    public final ConstraintLayout main;

    public final MaterialCardView cardView;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView textLabel;

    /**
     * guideVerticalDivider is not stored, which is why bind can pass null in its place.
     */
    public CardPreviewBinding(ConstraintLayout main, MaterialCardView cvContainerCard,

                              Guideline guideVerticalDivider,

                              AppCompatImageView imgIcon,

                              AppCompatTextView txtText) {
        this.main = main;

        this.cardView = cvContainerCard;

        this.iconImage = imgIcon;

        this.textLabel = txtText;
    }

    /**
     * Returns the exact view given to bind or to the constructor.
     */
    public ConstraintLayout getRoot() {
        return main;
    }

    /**
     * The cast throws ClassCastException if the root is not a ConstraintLayout. findViewById
     * returns null for an ID that is absent under the root, so a missing view leaves its field
     * null and is not reported here.
     */
    public static CardPreviewBinding bind(View rootView) {
        return new CardPreviewBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.cv_container_card),
                null,
                rootView.findViewById(R.id.img_icon),
                rootView.findViewById(R.id.txt_text));
    }
}
