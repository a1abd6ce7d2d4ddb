package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TripleInputBinding {

    public final ConstraintLayout rootView;

    /**
     * buttonOne holds btnOTPVerify and buttonTwo holds btnResendOTP.
     */
    public final MaterialButton buttonOne;

    public final MaterialButton buttonTwo;

    /**
     * Set from imgHeaderIcon. imgScreenImage and the two other images are not kept.
     */
    public final AppCompatImageView iconImage;

    /**
     * inputTwo is declared before inputOne, but the constructor assigns them by number:
     * etInputFieldOne goes to inputOne, and so on. Declaration order has no effect on this.
     */
    public final TextInputEditText inputTwo;

    public final TextInputEditText inputOne;

    public final TextInputEditText inputThree;

    /**
     * The seven Guidelines, three images, footer and header captions and three TextInputLayouts
     * are not stored, so null is acceptable for them. The three edit texts share a type, so
     * reordering them compiles and silently exchanges which field each one fills.
     */
    public TripleInputBinding(ConstraintLayout rootView, MaterialButton btnOTPVerify,

                              MaterialButton btnResendOTP,

                              AppCompatImageView imgHeaderIcon,

                              TextInputEditText etInputFieldOne,

                              TextInputEditText etInputFieldTwo,

                              TextInputEditText etInputFieldThree,

                              Guideline guideOTPVerificationTopMargin,

                              Guideline guideOTPVerificationLeftMargin,

                              Guideline guideOTPVerificationRightMargin,

                              Guideline guideOTPVerificationBottomMargin,

                              Guideline guideOTPInputLeftMargin,

                              Guideline guideOTPInputRightMargin,

                              AppCompatImageView imgScreenImage,

                              AppCompatImageView imgPhoneNumberInputTriple,

                              AppCompatImageView imgResendOTPTriple,

                              AppCompatTextView txtFooterCaption,

                              AppCompatTextView txtFooterCaption2,

                              TextInputLayout tilInputFieldOne,

                              TextInputLayout tilInputFieldTwo,

                              TextInputLayout tilInputFieldThree,

                              AppCompatTextView txtHeaderCaption) {
        this.rootView = rootView;

        this.buttonOne = btnOTPVerify;

        this.buttonTwo = btnResendOTP;

        this.iconImage = imgHeaderIcon;

        this.inputOne = etInputFieldOne;

        this.inputTwo = etInputFieldTwo;

        this.inputThree = etInputFieldThree;
    }
}
