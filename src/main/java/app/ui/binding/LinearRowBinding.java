package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LinearRowBinding {

    public final ConstraintLayout rootView;

    public final View viewDivider;

    public final LinearLayout containerLayout;

    /**
     * imgLeadingIcon and txtTrailingText are accepted but not kept, so the row's icon and text
     * cannot be reached through this object.
     */
    public LinearRowBinding(ConstraintLayout rootView, View viewDivider,

                            AppCompatImageView imgLeadingIcon,

                            LinearLayout llRowBody,

                            AppCompatTextView txtTrailingText) {
        this.rootView = rootView;

        this.viewDivider = viewDivider;

        this.containerLayout = llRowBody;
    }
}
