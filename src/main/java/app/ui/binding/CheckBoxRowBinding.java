package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * A checkbox row with a top divider. All three arguments map one to one onto final fields.
 */
public final class CheckBoxRowBinding {

    public final ConstraintLayout rootView;

    public final MaterialCheckBox cbCheckbox;

    public final View viewDividerTop;

    public CheckBoxRowBinding(ConstraintLayout rootView, MaterialCheckBox cbCheckbox,

                              View viewDividerTop) {
        this.rootView = rootView;

        this.cbCheckbox = cbCheckbox;

        this.viewDividerTop = viewDividerTop;
    }
}
