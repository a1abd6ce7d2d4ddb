package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

public final class CardHeaderBinding {

    public final CardView root;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelTwo;

    /**
     * The two Group arguments, txtHeaderTitle and txtSubTitle are not kept. labelOne gets the
     * header description and labelTwo gets the subtitle body.
     */
    public CardHeaderBinding(CardView rootView, Group grpMainGroup,

                             Group grpDescriptionInputGroup,

                             AppCompatImageView imgIcon,

                             AppCompatTextView txtHeaderTitle,

                             AppCompatTextView txtHeaderDescription,

                             AppCompatTextView txtSubTitle,

                             AppCompatTextView txtSubTitleBody) {
        this.root = rootView;

        this.iconImage = imgIcon;

        this.labelOne = txtHeaderDescription;

        this.labelTwo = txtSubTitleBody;
    }
}
