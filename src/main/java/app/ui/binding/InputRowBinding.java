package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputRowBinding {

    public final ConstraintLayout root;

    public final TextInputEditText inputEditText;

    public final AppCompatImageView iconImage;

    public final ShapeableImageView avatarImage;

    /**
     * The five Guideline arguments, txtInputLabel and txtSubText are not stored, so null is
     * acceptable for them.
     */
    public InputRowBinding(ConstraintLayout rootView, TextInputEditText etInput,

                           Guideline guidePaddedTop,

                           Guideline guidePaddedBottom,

                           Guideline guidePaddedLeft,

                           Guideline guidePaddedRight,

                           Guideline guidePaddedMiddle,

                           AppCompatImageView imgTrailingIcon,

                           ShapeableImageView imgTrailingImage,

                           TextView txtInputLabel,

                           TextInputLayout tilInput,

                           AppCompatTextView txtSubText,

                           AppCompatImageView imgProfileIcon,

                           View viewBackground) {
        this.root = rootView;

        this.inputEditText = etInput;

        this.iconImage = imgTrailingIcon;

        // avatarImage is the ShapeableImageView from imgTrailingImage, while iconImage is the
        // plain trailing icon.
        this.avatarImage = imgTrailingImage;

        this.inputLayout = tilInput;

        // badgeImage is set from imgProfileIcon.
        this.badgeImage = imgProfileIcon;

        // this. is required because the parameter viewBackground shadows the field.
        this.viewBackground = viewBackground;
    }

    /**
     * These three final fields are declared after the constructor. Java still requires the
     * constructor to assign them, and declaration order has no effect on that.
     */
    public final TextInputLayout inputLayout;

    public final AppCompatImageView badgeImage;

    public final View viewBackground;
}
