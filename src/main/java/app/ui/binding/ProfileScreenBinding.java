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

public final class ProfileScreenBinding {

    public final NestedScrollView rootView;

    public final FenmeliaGradientTextView gradientText;

    public final LinearLayout containerLayout;

    /**
     * The field numbering does not follow the argument order. fieldOne is etFirstName, fieldTwo is
     * etEmailAddress and fieldThree is etLastName.
     */
    public final TextInputEditText fieldOne;

    public final TextInputEditText fieldThree;

    public final TextInputEditText fieldTwo;

    /**
     * Holds rvAuthenticator, the only list kept.
     */
    public final RecyclerView recyclerView;

    /**
     * labelOne is txtAuthenticatorTitle, labelTwo is txtFeaturedServiceTitle and labelThree is
     * txtCaptionPhone.
     */
    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelTwo;

    public final View viewDivider;

    /**
     * Holds the CountryCodePicker passed as ccpCountryCodePicker.
     */
    public final CountryCodePicker countryPicker;

    public final AppCompatTextView labelThree;

    public final MaterialButton saveButton;

    /**
     * The captions, description, two Guidelines, both icons, txtPhoneNumber and all three
     * TextInputLayouts are not stored, so null is acceptable for them. Input errors therefore
     * cannot be shown on the layouts through this object. The three edit texts share a type, so
     * reordering them compiles and silently changes which field each one fills.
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

        this.gradientText = igtvTitle;

        this.containerLayout = llEditStandard;

        this.fieldOne = etFirstName;

        this.fieldThree = etLastName;

        // fieldTwo gets the email edit text even though it is declared after fieldThree.
        this.fieldTwo = etEmailAddress;

        this.recyclerView = rvAuthenticator;

        this.labelOne = txtAuthenticatorTitle;

        this.labelTwo = txtFeaturedServiceTitle;

        this.viewDivider = viewDivider;

        this.countryPicker = ccpCountryCodePicker;

        this.labelThree = txtCaptionPhone;

        this.saveButton = btnSaveDetails;
    }
}
