package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PhoneInputBinding {

    public final ConstraintLayout main;

    /**
     * Set from btnSendOTP.
     */
    public final MaterialButton submitButton;

    /**
     * firstInput holds etCountryCode and secondInput holds etPhoneNumber. Building a full number
     * means reading firstInput before secondInput.
     */
    public final TextInputEditText firstInput;

    public final TextInputEditText secondInput;

    /**
     * The header image, all fourteen Guidelines, both captions and both TextInputLayouts are not
     * stored, so error or hint display on the layouts cannot be driven through this object.
     * etCountryCode and etPhoneNumber share a type, so swapping them compiles and silently
     * exchanges the two fields.
     */
    public PhoneInputBinding(ConstraintLayout main, AppCompatImageView imgOTPRequestScreenImage,

                             MaterialButton btnSendOTP,

                             TextInputEditText etCountryCode,

                             TextInputEditText etPhoneNumber,

                             Guideline guideHeaderImageTopMargin,

                             Guideline guideBodyStartMargin,

                             Guideline guideBodyEndMargin,

                             Guideline guidePhoneInputTopMargin,

                             Guideline guidePhoneInputBottomMargin,

                             Guideline guidePhoneInputMiddle,

                             Guideline guideCountryCodeInputStart,

                             Guideline guideCountryCodeInputEnd,

                             Guideline guidePhoneNumberInputStart,

                             Guideline guidePhoneNumberInputEnd,

                             Guideline guideInputPlusSignStart,

                             Guideline guideInputPlusSignEnd,

                             Guideline guideEtCountryCodeEnd,

                             Guideline guideFooterMarginBottom,

                             AppCompatTextView txtCaptionOne,

                             TextInputLayout tilInputCountryCode,

                             AppCompatTextView txtCaptionTwo,

                             TextInputLayout tilInputPhoneNumber) {
        this.main = main;

        this.submitButton = btnSendOTP;

        this.firstInput = etCountryCode;

        this.secondInput = etPhoneNumber;
    }
}
