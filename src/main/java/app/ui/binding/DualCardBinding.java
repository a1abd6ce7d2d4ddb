package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

public final class DualCardBinding {

    public final MaterialCardView rootView;

    public final MaterialCardView cardOne;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView textLabel;

    /**
     * rootView and cvBody are stored separately. Nothing checks whether they are the same object
     * or whether either is null.
     */
    public DualCardBinding(MaterialCardView rootView, MaterialCardView cvBody,

                           AppCompatImageView imgIcon,

                           AppCompatTextView txtText) {
        this.rootView = rootView;

        this.cardOne = cvBody;

        this.iconImage = imgIcon;

        this.textLabel = txtText;
    }
}
