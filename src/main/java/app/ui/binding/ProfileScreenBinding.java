package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.fenmelia.drmind.third_party.FenmeliaGradientTextView;

/**
 * Holds the views of the profile screen. The root is a NestedScrollView, not a ConstraintLayout,
 * and code that treats rootView as a scroll container relies on that type.
 */
public final class ProfileScreenBinding {

    public final NestedScrollView rootView;

    public final FenmeliaGradientTextView igtvTitle;

    public final LinearLayout llEditStandard;

    public final TextInputEditText etFirstName;

    public final TextInputEditText etLastName;

    public final TextInputEditText etEmailAddress;

    public final RecyclerView rvAuthenticator;

    public final AppCompatTextView txtAuthenticatorTitle;

    /**
     * Refers to the view passed as txtFeaturedServiceTitle. The txtPhoneNumber argument is not
     * kept.
     */
    public final AppCompatTextView txtPhoneNumber;

    public final View viewDivider;

    public final CountryCodePicker ccpCountryCodePicker;

    public final AppCompatTextView txtCaptionPhone;

    public final MaterialButton btnSaveDetails;

    /**
     * The following are taken and not kept: the captions, the description, both guidelines, both
     * icons, the txtPhoneNumber argument, txtCaptionCountryCodePicker, txtCaptionEmailAddress and
     * the three TextInputLayouts. Many neighbouring parameters are AppCompatTextView, so a swap
     * compiles silently and binds the wrong text view.
     */
    public ProfileScreenBinding(NestedScrollView rootView, AppCompatTextView txtCaptionHead,

                                AppCompatTextView txtDescription,

                                AppCompatTextView txtCaptionName,

                                AppCompatTextView txtCaptionFirstName,

                                AppCompatTextView txtCaptionLastName,

                                AppCompatTextView txtCaptionEmail,

                                FenmeliaGradientTextView igtvTitle,

                                LinearLayout llEditStandard,

                                TextInputEditText etFirstName,

                                TextInputEditText etLastName,

                                TextInputEditText etEmailAddress,

                                Guideline guideTitleMarginTop,

                                Guideline guideTitleMarginBottom,

                                AppCompatImageView imgAuthenticatorIcon,

                                AppCompatImageView imgFeaturedServiceIcon,

                                RecyclerView rvAuthenticator,

                                AppCompatTextView txtAuthenticatorTitle,

                                AppCompatTextView txtFeaturedServiceTitle,

                                View viewDivider,

                                AppCompatTextView txtCaptionCountryCodePicker,

                                TextInputLayout tilFirstName,

                                AppCompatTextView txtPhoneNumber,

                                TextInputLayout tilLastName,

                                AppCompatTextView txtCaptionEmailAddress,

                                TextInputLayout tilEmailAddress,

                                CountryCodePicker ccpCountryCodePicker,

                                AppCompatTextView txtCaptionPhone,

                                MaterialButton btnSaveDetails) {
        this.rootView = rootView;

        this.igtvTitle = igtvTitle;

        this.llEditStandard = llEditStandard;

        this.etFirstName = etFirstName;

        this.etLastName = etLastName;

        this.etEmailAddress = etEmailAddress;

        this.rvAuthenticator = rvAuthenticator;

        this.txtAuthenticatorTitle = txtAuthenticatorTitle;

        this.txtPhoneNumber = txtFeaturedServiceTitle;

        this.viewDivider = viewDivider;

        this.ccpCountryCodePicker = ccpCountryCodePicker;

        this.txtCaptionPhone = txtCaptionPhone;

        this.btnSaveDetails = btnSaveDetails;
    }
}
