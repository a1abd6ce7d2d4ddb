/*
 * Looks up four fields of PatientLoginFragment, resolves its black colour, and wires the login and
 * contact-us views to their click methods. unbind clears those four fields and the two listeners
 * once; calling it again throws.
 */
package com.fenmelia.drmind.login.patient_onboard;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.common.SignInButton;
import com.hbb20.CountryCodePicker;
import com.fenmelia.drmind.R;

/**
 * Created by ButterKnife.bind for PatientLoginFragment: the OTP text, the phone field, the Google
 * button, the country picker, the black colour, and the login and contact-us clicks.
 */
public class PatientLoginFragment_ViewBinding implements Unbinder {
    public PatientLoginFragment target;

    public View loginView;
    public View contactUsView;

    @UiThread
    public PatientLoginFragment_ViewBinding(final PatientLoginFragment target, View source) {
        this.target = target;

        View view;
        // Any id that is missing from source, or whose view is of another class, makes binding
        // throw here, before the later fields are set.
        target.msgSendOtpTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_use_otp, "field 'msgSendOtpTv'"), R.id.tv_use_otp, "field 'msgSendOtpTv'", AppCompatTextView.class);
        target.phoneNumberEt = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_phone_number, "field 'phoneNumberEt'"), R.id.edit_text_phone_number, "field 'phoneNumberEt'", AppCompatEditText.class);
        target.btnGoogleSignIn = Utils.castView(Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnGoogleSignIn'"), R.id.btn_sign_in, "field 'btnGoogleSignIn'", SignInButton.class);
        target.countryCodePicker = Utils.castView(Utils.findRequiredView(source, R.id.country_code_pick, "field 'countryCodePicker'"), R.id.country_code_pick, "field 'countryCodePicker'", CountryCodePicker.class);
        // Like the contact-us button, this one has no fragment field; its view is kept only for
        // unbind.
        view = Utils.findRequiredView(source, R.id.btn_action_login, "method 'onClickLogin'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Debounced: a repeat click that arrives before the main thread re-enables clicks
                // is dropped, so a double tap sends one login.
                target.onClickLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.contact_us_btn, "method 'onClickContactUs'");
        contactUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickContactUs();
            }
        });

        // ContextCompat resolves the colour for the layout's context, including its theme where
        // the platform supports that.
        Context context = source.getContext();
        target.blackColor = ContextCompat.getColor(context, R.color.black);
    }

    @Override
    @CallSuper
    public void unbind() {
        PatientLoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a second unbind meets null and throws.
        this.target = null;

        target.msgSendOtpTv = null;
        target.phoneNumberEt = null;
        target.btnGoogleSignIn = null;
        target.countryCodePicker = null;

        // Removes the handlers so taps after unbind no longer reach the fragment.
        loginView.setOnClickListener(null);
        loginView = null;
        contactUsView.setOnClickListener(null);
        contactUsView = null;
    }
}
