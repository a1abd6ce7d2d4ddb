package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

public final class CardHeaderBinding {

    public final CardView rootView;

    public final AppCompatImageView imgIcon;

    public final AppCompatTextView txtHeaderDescription;

    public final AppCompatTextView txtSubTitleBody;

    /**
     * Both groups, txtHeaderTitle and txtSubTitle are taken and not kept. txtHeaderTitle and
     * txtHeaderDescription are adjacent and share a type, so swapping them would put the title in
     * txtHeaderDescription.
     */
    public CardHeaderBinding(CardView rootView, Group grpMainGroup,

                             Group grpDescriptionInputGroup,

                             AppCompatImageView imgIcon,

                             AppCompatTextView txtHeaderTitle,

                             AppCompatTextView txtHeaderDescription,

                             AppCompatTextView txtSubTitle,

                             AppCompatTextView txtSubTitleBody) {
        this.rootView = rootView;

        this.imgIcon = imgIcon;

        this.txtHeaderDescription = txtHeaderDescription;

        this.txtSubTitleBody = txtSubTitleBody;
    }
}
