package app.ui.binding;

import com.fenmelia.drmind.R;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckBoxRowBinding {

    public final ConstraintLayout rootView;

    public final MaterialCheckBox checkBox;

    public final View divider;

    public CheckBoxRowBinding(ConstraintLayout rootView, MaterialCheckBox cbCheckbox,

                              View viewDividerTop) {
        // this. is needed because the parameter rootView shadows the field of the same name.
        this.rootView = rootView;

        this.checkBox = cbCheckbox;

        this.divider = viewDividerTop;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is cast to ConstraintLayout, and any other type throws ClassCastException. An ID
     * missing from the layout yields a null field.
     */
    public static CheckBoxRowBinding bind(View rootView) {
        return new CheckBoxRowBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.cb_checkbox),
                rootView.findViewById(R.id.view_divider_top));
    }
}
