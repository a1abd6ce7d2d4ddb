/*
 * Runs the sign-up form that creates a new account from a name, an optional email and, in
 * phone-login mode, a phone number. It shares the activity-scoped LoginViewModel with the other
 * onboarding screens. It reads phoneLogin, userName and userEmail from it to set up the form, and
 * writes the chosen country code and ISO code back. When the button is pressed, the inputs are
 * checked and a UserDetailsModel is built, including any deep-link invite values found in shared
 * preferences. That model is sent through the repository's createAccount, and the returned
 * LiveData is observed by a ProfileUpdateObserver. Messages and errors go to the host activity,
 * which must implement PhoneVerificationView.
 */
package com.fenmelia.drmind.login.patient_onboard;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.login.model.LoginViewModel;

import app.api.model.UserRequest;
import app.ui.onboard.ProfileUpdateObserver;
import app.login.verification.PhoneVerificationView;
import app.model.UserDetailsModel;

public class AccountCreateFragment extends Fragment {

	public Unbinder unbinder;
	@BindView(R.id.edit_text_user_name)
	public TextInputEditText userNameET;
	@BindView(R.id.edit_text_user_email)
	public TextInputEditText userEmailET;
	@BindView(R.id.tv_user_email_account)
	public TextInputLayout email;
	@BindView(R.id.edit_text_phone_number)
	public TextInputEditText phoneNumberEt;
	@BindView(R.id.country_code_pick)
	public CountryCodePicker countryCodePicker;
	public static final int initialFlag = 0;
	public PhoneVerificationView listener;
	public LoginViewModel loginViewModel;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The fragment reports every message through this listener, so a host that does not
		// implement PhoneVerificationView fails as soon as the fragment is attached.
		if (context instanceof PhoneVerificationView) {
			listener = (PhoneVerificationView) context;
		} else {
			throw new ClassCastException("you can access this class");
		}
	}

	@OnClick(R.id.btn_action_create_account)
	public void onClickAccountCreate() {
		String user_name = userNameET.getEditableText().toString();
		String phone_number = phoneNumberEt.getEditableText().toString();
		// validateEmail returns true for an empty field, so the email is optional and is only
		// rejected when present and malformed.
		boolean emailFlag = validateEmail();
		if (loginViewModel.phoneLogin) {
			// The phone number needs at least 4 characters and the name at least 2, so "Al" passes
			// and "A" does not.
			if (phone_number.length() > 3 && emailFlag && user_name.length() > 1) {
				// The full number is the picker's code with a plus sign joined to the typed
				// digits, e.g. "+91" and "98765" give "+9198765".
				String phone_number_full = countryCodePicker.getSelectedCountryCodeWithPlus() + phone_number;
				// The country name is read but not stored.
				countryCodePicker.getSelectedCountryName();
				loginViewModel.countryCode = countryCodePicker.getSelectedCountryCodeWithPlus();
				loginViewModel.countryIso = countryCodePicker.getSelectedCountryNameCode();
				String user_email = userEmailET.getEditableText().toString();
				// Each invite value is null when its key was never stored, and is passed on as
				// null.
				String inviteOrg = loginViewModel.preferences.sharedPreferences.getString("deep_link_invite_org", null);
				String inviteRef = loginViewModel.preferences.sharedPreferences.getString("deep_link_invite_ref", null);
				UserDetailsModel userDetails = new UserDetailsModel(phone_number_full, null, user_name, user_email, null, null,
						loginViewModel.countryIso, 0, null, null, null, null, inviteOrg, inviteRef);
		// Overwrites the shared handle in the view model. The observer is tied to this fragment's
		// lifecycle, so the result is delivered only while the fragment is active.
		loginViewModel.createAccountResponse=
         		loginViewModel.repository.createAccount(new UserRequest(userDetails));
		loginViewModel.createAccountResponse.observe(this, new ProfileUpdateObserver(this));
			} else if (user_name.length() <= 1) {
				if (listener != null) {
					listener.showMessage("Please Enter your name!!");
				}
			} else if (!emailFlag) {
				if (listener != null) {
					listener.showMessage("Please Enter your Email Id!!");
				}
			} else {
				if (listener != null) { listener.showError(getString(R.string.msg_valid_phone_number)); }
			}
		} else {
			// Email-only sign-up: the name must have at least 2 characters, and the email must be
			// valid or empty.
			if (!user_name.isEmpty() && emailFlag && user_name.length() > 1) {
				String user_email = userEmailET.getEditableText().toString();
				String inviteOrg = loginViewModel.preferences.sharedPreferences.getString("deep_link_invite_org", null);
				String inviteRef = loginViewModel.preferences.sharedPreferences.getString("deep_link_invite_ref", null);
				// No phone number is sent. countryIso is whatever an earlier screen left in the
				// view model, and may be null.
				UserDetailsModel userDetails = new UserDetailsModel(null, null, user_name, user_email, null, null,
						loginViewModel.countryIso, 0, null, null, null, null, inviteOrg, inviteRef);
				loginViewModel.createAccountResponse=
			   			loginViewModel.repository.createAccount(new UserRequest(userDetails));
		loginViewModel.createAccountResponse.observe(this, new ProfileUpdateObserver(this));
			} else if (user_name.length() <= 1) {
				if (listener != null) {
					listener.showMessage("Please Enter your name!!");
				}
			}else {
				if (listener != null) {
					listener.showMessage("Please Enter your name and Email Id!!");
				}
			}

		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_create_account, container, false);
		unbinder = ButterKnife.bind(this, view);
		// Scoping to the activity gives this fragment the same LoginViewModel instance as the
		// other onboarding screens, so it sees their values.
		loginViewModel = new ViewModelProvider(getActivity()).get(LoginViewModel.class);
		if(loginViewModel.phoneLogin){
			userNameET.setText(loginViewModel.userName);
			userEmailET.setText(loginViewModel.userEmail);
			// In phone-login mode the email shown comes from the view model and cannot be edited.
			userEmailET.setEnabled(false);
			userEmailET.setFocusable(false);
		}else {
			phoneNumberEt.setVisibility(View.GONE);
			countryCodePicker.setVisibility(View.GONE);
		}
		// Checks the email after every edit, so the field's error appears or clears while the user
		// types.
		userEmailET.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				validateEmail();

			}
		});
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding clears the ButterKnife view fields and the click listener once the view is
		// gone.
		unbinder.unbind();
	}

	public final boolean validateEmail() {
		if (userEmailET.getEditableText().toString().trim().isEmpty()) {
			email.setErrorEnabled(false);
			return true;
		}

		String email_id = userEmailET.getEditableText().toString().trim();

		if (!Patterns.EMAIL_ADDRESS.matcher(email_id).matches()) {
			email.setError("Invalid Email address, ex: abc@example.com");
			if (userEmailET.requestFocus()) {
				getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
			}
			return false;
		}

		email.setErrorEnabled(false);

		return true;
	}
}
