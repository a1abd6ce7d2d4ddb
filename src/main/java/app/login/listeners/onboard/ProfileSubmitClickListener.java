/*
 * Validates the basic doctor sign-up form. Once the form passes, it fills the view model's login
 * request and account fields, then either links an email/password credential or creates the
 * account without one. Checks run in a fixed order (title, name, mobile number, experience, then
 * email and password), and the first failure shows a toast or message through the fragment's
 * PhoneVerificationView and stops. The user and doctor details are written to the request before
 * the email is checked, so an email or password rejection leaves them set until the next submit
 * overwrites them.
 */
package app.login.listeners.onboard;

import android.view.View;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.login.doctor_onboard.DoctorSignUpProfileBasic;

import app.login.verification.PhoneVerificationView;
import com.google.firebase.auth.EmailAuthProvider;
import app.model.DoctorDetailsModel;
import app.model.UserDetailsModel;

import java.util.ArrayList;

public final class ProfileSubmitClickListener implements View.OnClickListener {
    public final DoctorSignUpProfileBasic fragment;

    public ProfileSubmitClickListener(DoctorSignUpProfileBasic fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only the email is trimmed; name and password keep any spaces, so a name made only of
        // spaces passes the empty check below.
        fragment.email = fragment.binding.emailEditText.getEditableText().toString().trim();
        fragment.fullName = fragment.binding.nameEditText.getEditableText().toString();
        fragment.password = fragment.binding.passwordEditText.getEditableText().toString();
        // A titleId of 0 is treated as no title chosen; TitleChipListener sets it from the checked
        // chip's tag.
        if (fragment.titleId == 0) {
            PhoneVerificationView verificationView = fragment.listener;
            if (verificationView != null) {
                verificationView.showToast(fragment.getString(R.string.msg_select_tittle));
            }
        } else {
            String name = fragment.fullName;
            if (name != null && !name.isEmpty()) {
                String mobileNumber = fragment.contactNumber;
                if (mobileNumber != null && !mobileNumber.isEmpty()) {
                    if (fragment.experienceId == 0) {
                        PhoneVerificationView verificationView = fragment.listener;
                        if (verificationView != null) {
                            verificationView.showToast("Select Total Experience");
                        }
                    } else if (fragment.experienceMonths != null) {
                        ArrayList<Integer> experienceIds = new ArrayList<>();
                        // The chosen experience chip id is sent as a one-element list, and
                        // experienceMonths fills the second constructor argument.
                        experienceIds.add(Integer.valueOf(fragment.experienceId));
                        Integer speciality = Integer.valueOf(fragment.experienceMonths);
                        DoctorDetailsModel doctorDetails = new DoctorDetailsModel(null, speciality, null, null, null, null,
                                null, null, null, experienceIds, null);
                        fragment.viewModel.getLoginRequest().setDoctorDetails(doctorDetails);
                        // Joins the picker's dial code with the typed number, so "+1" and
                        // "5550100" give "+15550100"; the view model below keeps the two parts
                        // separately.
                        String countryCode = fragment.binding.countryCodePicker.getSelectedCountryCodeWithPlus() + fragment.contactNumber;
                        Integer title = fragment.titleId;
                        String fullName = fragment.fullName;
                        Integer gender = fragment.gender;
                        String email = fragment.email;
                        // userType and, further down, loginType are both fixed at 1 for this form.
                        Integer userType = 1;
                        String countryNameCode = fragment.binding.countryCodePicker.getSelectedCountryNameCode();
                        UserDetailsModel userDetails = new UserDetailsModel(countryCode, null, fullName, email, title,
                                gender, countryNameCode, userType, null, null, null, null, null, null);
                        fragment.viewModel.getLoginRequest().setUser(userDetails);
                        fragment.viewModel.phoneNumber = fragment.contactNumber;
                        fragment.binding.countryCodePicker.getSelectedCountryName();
                        fragment.viewModel.countryCode = fragment.binding.countryCodePicker.getSelectedCountryCodeWithPlus();
                        fragment.viewModel.countryIso = fragment.binding.countryCodePicker.getSelectedCountryNameCode();
                        fragment.viewModel.loginType = 1;
                        String enteredEmail = fragment.email;
                        if (enteredEmail != null && !enteredEmail.isEmpty()) {
                            if (fragment.email.trim().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                                String enteredPassword = fragment.password;
                                // More than 5 characters are required: "abcde" is rejected, while
                                // "abcdef" is linked as an email credential.
                                if (enteredPassword != null && enteredPassword.length() > 5) {
                                    fragment.linkCredential(EmailAuthProvider.getCredential(fragment.email, fragment.password));
                                } else {
                                    // On a short password, the email is cleared from both the
                                    // fragment and the request's user before the message is shown.
                                    fragment.email = "";
                                    fragment.viewModel.getLoginRequest().getUser().setUserEmail(null);
                                    if (fragment.password.length() <= 5) {
                                        PhoneVerificationView verificationView = fragment.listener;
                                        if (verificationView != null) {
                                            verificationView.showMessage("Password length should be greater then 5 characters!!");
                                        }
                                    }
                                }
                            } else {
                                PhoneVerificationView verificationView = fragment.listener;
                                if (verificationView != null) {
                                    verificationView.showMessage(fragment.getString(R.string.txt_invalid_email));
                                }
                            }
                        } else {
                            // No email entered: continue without an email credential
                            fragment.createAccount();
                        }
                    }
                } else {
                    // Reached when contactNumber is null or empty; the value comes from the
                    // fragment's field, not from the form inputs read above.
                    PhoneVerificationView verificationView = fragment.listener;
                    if (verificationView != null) {
                        verificationView.showToast("Please enter Your Mobile Number ");
                    }
                }
            } else {
                PhoneVerificationView verificationView = fragment.listener;
                if (verificationView != null) {
                    verificationView.showToast("Please enter Your Name ");
                }
            }
        }
    }
}
