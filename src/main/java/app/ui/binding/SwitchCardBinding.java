package app.ui.binding;

import com.fenmelia.drmind.R;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

public final class SwitchCardBinding {

    /**
     * This is the root view, stored under the name cardView.
     */
    public final CardView cardView;

    public final SwitchCompat switchControl;

    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelTwo;

    public SwitchCardBinding(CardView rootView, SwitchCompat swtSwitchControl,

                             AppCompatTextView txtMainTitile,

                             AppCompatTextView txtSubTitle) {
        this.cardView = rootView;

        this.switchControl = swtSwitchControl;

        // labelOne holds the main title and labelTwo holds the subtitle.
        this.labelOne = txtMainTitile;

        this.labelTwo = txtSubTitle;
    }

    public CardView getRoot() {
        return cardView;
    }

    /**
     * The root must be a CardView, or the cast throws ClassCastException. The IDs are used exactly
     * as spelled, including txt_main_titile. A missing ID yields a null field.
     */
    public static SwitchCardBinding bind(View rootView) {
        return new SwitchCardBinding((CardView) rootView,
                rootView.findViewById(R.id.swt_switch_control),
                rootView.findViewById(R.id.txt_main_titile),
                rootView.findViewById(R.id.txt_sub_title));
    }
}
