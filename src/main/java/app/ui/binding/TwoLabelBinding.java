package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TwoLabelBinding {

    public final ConstraintLayout rootView;

    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelTwo;

    /**
     * imgIcon is accepted but not stored, so the icon cannot be reached through this object.
     */
    public TwoLabelBinding(ConstraintLayout rootView, AppCompatImageView imgIcon,

                           AppCompatTextView txtLabelOne,

                           AppCompatTextView txtLabelTwo) {
        this.rootView = rootView;

        this.labelOne = txtLabelOne;

        this.labelTwo = txtLabelTwo;
    }
}
