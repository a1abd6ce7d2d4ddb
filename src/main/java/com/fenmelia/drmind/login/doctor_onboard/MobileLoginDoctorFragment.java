/*
 * Shows a phone-number sign-in screen for doctors and hands the entered number to the host
 * activity. onCreateView inflates the layout, looks up every required view and bundles them into
 * binding. onViewCreated then builds the OTP description text and wires three click handlers that
 * read binding. onAttach runs first and requires the host to implement PhoneVerificationView,
 * which receives either the number through showAlert or an error through showError. The accepted
 * number, dialing code, country ISO code and login type are written into a LoginViewModel obtained
 * at activity scope, so other fragments of the same activity get the same instance.
 */
package com.fenmelia.drmind.login.doctor_onboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.login.model.LoginViewModel;
import com.fenmelia.drmind.third_party.FenmeliaGradientTextView;

import app.ui.AppUiHelper;
import app.ui.binding.PhoneFormBinding;
import app.login.verification.PhoneVerificationView;
import app.ui.widget.StyledText;

import java.util.ArrayList;

public class MobileLoginDoctorFragment extends Fragment {

    /**
     * Holds the views looked up in onCreateView; it is null before that and again after
     * onDestroyView, so it may only be read while the fragment's view exists.
     */
    public PhoneFormBinding binding;
    /**
     * Set from the host context in onAttach; the click handlers still check it for null before
     * using it.
     */
    public PhoneVerificationView loginListener;
    /**
     * Obtained in onViewCreated from the activity's ViewModelProvider, so it is shared with every
     * fragment of that activity; it stays null if the fragment was not added at that point.
     */
    public LoginViewModel loginViewModel;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // When isAdded() is false, nothing below runs: the view model stays unset and no click
        // listeners are attached.
        if (isAdded()) {
            loginViewModel = new ViewModelProvider(getActivity()).get(LoginViewModel.class);
            // Reports the screen to the application's tracker, passing the hosting activity's
            // simple class name.
            FenmeliaApplication.getInstance().trackScreen("SignInPagePatient", getActivity().getClass().getSimpleName());
            AppUiHelper.setStatusBarColor(view.getResources().getColor(R.color.color_white), requireActivity());

            // The three pieces are paired by index with the three styles added below: all use
            // black and the same dimension, and only the middle phrase uses the bold font, so both
            // lists must keep the same length and order.
            String[] strings = new String[]{"We will send you ", "One Time Password ", "on this number to verify your account"};
            ArrayList<StyledText> styledTexts = new ArrayList<>();
            StyledText styledText = new StyledText();

            styledTexts.add(new StyledText(Color.BLACK, ResourcesCompat.getFont(getContext(), R.font.roboto), getContext().getResources().getDimensionPixelSize(R.dimen.dimen_12sp)));
            styledTexts.add(new StyledText(Color.BLACK, ResourcesCompat.getFont(getContext(), R.font.roboto_bold), getContext().getResources().getDimensionPixelSize(R.dimen.dimen_12sp)));
            styledTexts.add(new StyledText(Color.BLACK, ResourcesCompat.getFont(getContext(), R.font.roboto), getContext().getResources().getDimensionPixelSize(R.dimen.dimen_12sp)));

            CharSequence descText = styledText.buildSpannedText(strings, styledTexts);

            binding.errorText.setText(descText);

            binding.primaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Accepts any entry longer than three characters with no further format check:
                    // "555" (length 3) goes to showError, while "5551234" (length 7) is stored and
                    // passed on. If loginListener is null, neither branch reports anything and the
                    // tap does nothing.
                    if (binding.phoneInput.getEditableText() != null && binding.phoneInput.getEditableText().length() > 3) {
                        if (loginListener != null) {
                            final String phone = binding.phoneInput.getEditableText().toString();
                            // The view model is filled before showAlert is called, so the host can
                            // read the number, dialing code and ISO code from it when it reacts.
                            loginViewModel.phoneNumber = phone;
                            binding.countryPicker.getSelectedCountryName();
                            loginViewModel.countryCode = binding.countryPicker.getSelectedCountryCodeWithPlus();
                            loginViewModel.countryIso = binding.countryPicker.getSelectedCountryNameCode();
                            loginViewModel.loginType = 1;
                            // The host receives the raw text as typed and the dialing code with
                            // its plus sign, for example "+91".
                            loginListener.showAlert(phone, binding.countryPicker.getSelectedCountryCodeWithPlus());
                        }
                    } else if (loginListener != null) {
                        loginListener.showError(getString(R.string.msg_valid_phone_number));
                    }
                }
            });

            binding.titleGradient.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the gradient title switches to the doctor login screen through the
                    // navigation graph action, with no arguments and no navigation options.
                    NavHostFragment.findNavController(MobileLoginDoctorFragment.this).navigate(R.id.action_mobileLoginDoctorFragment_to_doctorLoginFragment, null, null);
                }
            });

            binding.secondaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_SENDTO with a bare mailto: URI limits the candidates to apps that
                    // handle mailto links; the recipient and subject travel as extras, and the
                    // chooser lets the user pick an app each time.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"help@support.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Customer Support");
                    startActivity(Intent.createChooser(emailIntent, "Choose an Email client"));
                }
            });
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement PhoneVerificationView; any other context makes attaching fail
        // with ClassCastException, so this fragment can only live in such an activity.
        if (context instanceof PhoneVerificationView) {
            loginListener = (PhoneVerificationView) context;
        } else {
            throw new ClassCastException("you can access this class");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_doctor_mobile, container, false);
        // Every view of the layout is required; the first one missing is reported below
        int id;
        // Labeled block: id is assigned before each lookup, so when a lookup returns null and
        // breaks out, id still names that view for the exception below. Reaching the end of the
        // block means every view was found.
        missingId:
        {
            id = R.id.btn_action_login;
            MaterialButton loginButton = view.findViewById(id);
            if (loginButton == null) break missingId;
            id = R.id.contact_us_btn;
            MaterialButton contactUsButton = view.findViewById(id);
            if (contactUsButton == null) break missingId;
            id = R.id.country_code_pick;
            CountryCodePicker countryCodePicker = view.findViewById(id);
            if (countryCodePicker == null) break missingId;
            id = R.id.edit_text_phone_number;
            TextInputEditText phoneNumberText = view.findViewById(id);
            if (phoneNumberText == null) break missingId;
            id = R.id.guideline115;
            Guideline guideline115 = view.findViewById(id);
            if (guideline115 == null) break missingId;
            id = R.id.guideline116;
            Guideline guideline116 = view.findViewById(id);
            if (guideline116 == null) break missingId;
            id = R.id.guideline117;
            Guideline guideline117 = view.findViewById(id);
            if (guideline117 == null) break missingId;
            id = R.id.guideline118;
            Guideline guideline118 = view.findViewById(id);
            if (guideline118 == null) break missingId;
            id = R.id.guideline119;
            Guideline guideline119 = view.findViewById(id);
            if (guideline119 == null) break missingId;
            id = R.id.guideline120;
            Guideline guideline120 = view.findViewById(id);
            if (guideline120 == null) break missingId;
            id = R.id.guideline121;
            Guideline guideline121 = view.findViewById(id);
            if (guideline121 == null) break missingId;
            id = R.id.guideline122;
            Guideline guideline122 = view.findViewById(id);
            if (guideline122 == null) break missingId;
            id = R.id.guideline123;
            Guideline guideline123 = view.findViewById(id);
            if (guideline123 == null) break missingId;
            id = R.id.guideline124;
            Guideline guideline124 = view.findViewById(id);
            if (guideline124 == null) break missingId;
            id = R.id.guideline125;
            Guideline guideline125 = view.findViewById(id);
            if (guideline125 == null) break missingId;
            id = R.id.guideline126;
            Guideline guideline126 = view.findViewById(id);
            if (guideline126 == null) break missingId;
            id = R.id.guideline127;
            Guideline guideline127 = view.findViewById(id);
            if (guideline127 == null) break missingId;
            id = R.id.guideline128;
            Guideline guideline128 = view.findViewById(id);
            if (guideline128 == null) break missingId;
            id = R.id.guideline129;
            Guideline guideline129 = view.findViewById(id);
            if (guideline129 == null) break missingId;
            id = R.id.guideline131;
            Guideline guideline131 = view.findViewById(id);
            if (guideline131 == null) break missingId;
            id = R.id.guideline133;
            Guideline guideline133 = view.findViewById(id);
            if (guideline133 == null) break missingId;
            id = R.id.guideline136;
            Guideline guideline136 = view.findViewById(id);
            if (guideline136 == null) break missingId;
            id = R.id.guideline148;
            Guideline guideline148 = view.findViewById(id);
            if (guideline148 == null) break missingId;
            id = R.id.imageView2;
            AppCompatImageView imageView2 = view.findViewById(id);
            if (imageView2 == null) break missingId;
            id = R.id.msg_send_otp;
            AppCompatTextView sendOtpMessage = view.findViewById(id);
            if (sendOtpMessage == null) break missingId;
            id = R.id.textView5;
            TextView textView5 = view.findViewById(id);
            if (textView5 == null) break missingId;
            id = R.id.tv_contact_number;
            TextInputLayout contactNumberLayout = view.findViewById(id);
            if (contactNumberLayout == null) break missingId;
            id = R.id.tv_login_email;
            FenmeliaGradientTextView loginEmailText = view.findViewById(id);
            if (loginEmailText == null) break missingId;
            id = R.id.tv_or;
            AppCompatTextView orText = view.findViewById(id);
            if (orText == null) break missingId;

            // The cast assumes the layout's root view is a ConstraintLayout; any other root type
            // throws ClassCastException here.
            ConstraintLayout rootView = (ConstraintLayout) view;
            // Arguments are positional and must follow the order of the binding constructor's
            // parameters.
            binding = new PhoneFormBinding(rootView, loginButton, contactUsButton, countryCodePicker,
                    phoneNumberText, guideline115, guideline116, guideline117,
                    guideline118, guideline119, guideline120,
                    guideline121, guideline122, guideline123,
                    guideline124, guideline125, guideline126,
                    guideline127, guideline128, guideline129,
                    guideline131, guideline133, guideline136,
                    guideline148, imageView2, sendOtpMessage, textView5,
                    contactNumberLayout, loginEmailText, orText);
            return rootView;
        }
        // Reached only through a break; getResourceName turns the stored id into its full resource
        // name, so a missing tv_or view is reported by that name instead of a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view tree be collected while the fragment
        // instance itself may live on, for example on the back stack; onCreateView builds a fresh
        // binding when the view is created again.
        binding = null;
    }
}
