package app.ui.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

public final class SwitchCardBinding {

    public final CardView rootView;

    public final SwitchCompat swtSwitchControl;

    public final AppCompatTextView txtMainTitile;

    public final AppCompatTextView txtSubTitle;

    /**
     * The two text arguments share a type, so their order decides which view becomes txtMainTitile
     * and which becomes txtSubTitle.
     */
    public SwitchCardBinding(CardView rootView, SwitchCompat swtSwitchControl,

                             AppCompatTextView txtMainTitile,

                             AppCompatTextView txtSubTitle) {
        this.rootView = rootView;

        this.swtSwitchControl = swtSwitchControl;

        this.txtMainTitile = txtMainTitile;

        this.txtSubTitle = txtSubTitle;
    }
}
