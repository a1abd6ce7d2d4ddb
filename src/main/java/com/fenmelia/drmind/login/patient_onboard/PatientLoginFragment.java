/*
 * Runs the patient sign-in screen. onCreateView inflates and binds the layout. onViewCreated
 * fetches the activity-scoped LoginViewModel, records a screen view, styles the Google sign-in
 * button and builds the styled one-time-password hint. The login button checks the typed number,
 * stores the number and country details in the view model and asks the host activity to show a
 * confirmation alert. The contact button opens an email chooser. Messages and loading state go to
 * the host, which must implement PhoneVerificationView.
 */
package com.fenmelia.drmind.login.patient_onboard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.common.SignInButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hbb20.CountryCodePicker;
import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.login.model.LoginViewModel;

import app.cache.AppPrefs;
import app.login.verification.PhoneVerificationView;
import app.ui.widget.StyledText;
import app.ui.AppUiHelper;

import java.util.ArrayList;

public class PatientLoginFragment extends Fragment {
    public Unbinder unbinder;
    @BindView(R.id.tv_use_otp)
    public AppCompatTextView msgSendOtpTv;
    @BindView(R.id.edit_text_phone_number)
    public AppCompatEditText phoneNumberEt;
    @BindView(R.id.btn_sign_in)
    public SignInButton btnGoogleSignIn;
    @BindView(R.id.country_code_pick)
    public CountryCodePicker countryCodePicker;

    public PhoneVerificationView listener;
    public LoginViewModel loginViewModel;
    public Context context;
    /**
     * ButterKnife fills this with the black color resource during bind in onCreateView, before
     * onViewCreated reads it.
     */
    @BindColor(R.color.black)
    public int blackColor;



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // All setup, including fetching loginViewModel, runs only when isAdded() returns true.
        if (isAdded()) {
            loginViewModel = new ViewModelProvider(getActivity()).get(LoginViewModel.class);
            FenmeliaApplication.getInstance().trackScreen("SignInPagePatient", getActivity().getClass().getSimpleName());
            btnGoogleSignIn.setSize(SignInButton.SIZE_WIDE);
            btnGoogleSignIn.setColorScheme(SignInButton.COLOR_LIGHT);

            // This listener replaces any click handling on the Google button; a click only asks
            // the host to hide its progress indicator.
            btnGoogleSignIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.hideProgress();
                    }

                }
            });
            if (listener != null) {
                listener.setLoading(false);
            }
            AppUiHelper.setStatusBarColor(view.getResources().getColor(R.color.color_white), requireActivity());
            // The three text pieces are matched by index to the three styles added below: regular,
            // bold, regular. So only "One Time Password " appears in bold.
            final String populatePhoneNumberText[] = {"We will send you ", "One Time Password ", "on this number to verify your account"};
            ArrayList<StyledText> styledText = new ArrayList<>();
            StyledText styledTextClass = new StyledText();
            context = view.getContext();
            // If loading a font or building the span throws, the hint text is not set and the
            // failure is reported instead.
            try {

                styledText.add(new StyledText(blackColor, ResourcesCompat.getFont(context, R.font.roboto),
                        context.getResources().getDimensionPixelSize(R.dimen.dimen_12sp)));
                styledText.add(new StyledText(blackColor, ResourcesCompat.getFont(context, R.font.roboto_bold),
                        context.getResources().getDimensionPixelSize(R.dimen.dimen_12sp)));
                styledText.add(new StyledText(blackColor, ResourcesCompat.getFont(context, R.font.roboto),
                        context.getResources().getDimensionPixelSize(R.dimen.dimen_12sp)));
                CharSequence charSequence = styledTextClass.buildSpannedText(populatePhoneNumberText, styledText);
                msgSendOtpTv.setText(charSequence);

            } catch (Exception e) {
                e.printStackTrace();
                // Turns analytics collection on and tags the user type before logging a "login"
                // event, so the failure report is sent with that context.
                FirebaseAnalytics mFirebaseAnalytics = FenmeliaApplication.getInstance().getAnalytics();
                mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
                String usertype = String.valueOf(AppPrefs.getInstance().getUserType());
                mFirebaseAnalytics.setUserProperty("UserType", usertype);
                // Report an error.
                String gms = FenmeliaApplication.getInstance().getGmsVersion();
                Bundle loginBundle = new Bundle();
                // The LOGIN_ERROR value is the Google Play services version string from the
                // application.
                loginBundle.putString("LOGIN_ERROR", gms);
                mFirebaseAnalytics.logEvent("login", loginBundle);
                Toast.makeText(getContext(), "Something Went Wrong please try again and make sure you have good internet!!", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        // A host that does not implement PhoneVerificationView fails as soon as the fragment is
        // attached.
        if (context instanceof PhoneVerificationView) {
            listener = (PhoneVerificationView) context;
        } else {
            throw new ClassCastException("you can access this class");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_patient, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @OnClick(R.id.btn_action_login)
    public void onClickLogin() {
        String phone_number;
        // The number must have at least 4 characters; "123" is rejected with the invalid-number
        // error.
        if (phoneNumberEt.getEditableText() != null && phoneNumberEt.getEditableText().length() > 3) {
            // With no listener, a valid number is not stored in the view model and nothing is
            // shown.
            if(listener!=null) {
                phone_number = phoneNumberEt.getEditableText().toString();
                loginViewModel.phoneNumber = phone_number;
                // The country name is read but not stored.
                countryCodePicker.getSelectedCountryName();
               loginViewModel.countryCode = countryCodePicker.getSelectedCountryCodeWithPlus();
              loginViewModel.countryIso = countryCodePicker.getSelectedCountryNameCode();
              // Login type 0 marks a phone-number login.
              loginViewModel.loginType = 0;
                // The host receives the number and the country code separately; the same values
                // are already in the view model for the screens that follow.
                listener.showAlert(phone_number, countryCodePicker.getSelectedCountryCodeWithPlus());
            }
        } else {
            if (listener != null) {
                String phone_sign_in_error = getString(R.string.msg_valid_phone_number);
                listener.showError(phone_sign_in_error);
            }
        }


    }

    @OnClick(R.id.contact_us_btn)
    public void onClickContactUs() {
        // ACTION_SENDTO with a "mailto:" URI limits the chooser to apps that handle email.
        Intent Email = new Intent(Intent.ACTION_SENDTO);
        Email.setData(Uri.parse("mailto:"));
        Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
        Email.putExtra(Intent.EXTRA_SUBJECT, "Customer Support");

        startActivity(Intent.createChooser(Email, "Choose an Email client"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because the binder is only set once onCreateView has run.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
