/*
 * Changes the signed-in doctor's email address after checking the current password. onCreateView
 * builds the form binding, and onViewCreated takes the current email from the userEmailId argument
 * and shows it. The update button validates the entered password and new address, then
 * re-authenticates the Firebase user with the current email and password. The outcome goes to
 * EmailReauthCallback on the main thread, along with the new address. loadEmail sends an account
 * update holding currentEmail and observes the result with EmailUpdateObserver, and onRetry
 * repeats that request.
 */
package com.fenmelia.drmind.doctor.my_account;

import com.google.android.gms.tasks.TaskExecutors;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.my_account.model.MyAccountViewModel;

import com.google.firebase.auth.EmailAuthProvider;
import app.ui.AppUiHelper;
import app.ui.binding.FormBinding;
import app.account.ui.EmailReauthCallback;
import app.account.ui.EmailUpdateFragmentArgs;
import app.account.ui.EmailUpdateObserver;
import app.account.ui.PhoneVerificationListener;
import app.api.model.DoctorCreateAccountRequest;
import app.model.UserDetailsModel;
import app.ui.widget.NetworkRetryDialog;

import java.util.HashMap;

public class EmailUpdateFragment extends Fragment
        implements NetworkRetryDialog.Listener {

    /**
     * Set in onCreateView and cleared in onDestroyView. inputFirst is read as the new email,
     * inputSecond as the password, button as the update button, and errorText shows the current
     * email.
     */
    public FormBinding binding;
    public static final int DEFAULT_VALUE = 0;
    public PhoneVerificationListener listener;
    public MyAccountViewModel viewModel;
    public NetworkRetryDialog helper;
    /**
     * The email from the navigation argument, or an empty string when the key is absent. It is the
     * identity used for re-authentication and the value loadEmail sends.
     */
    public String currentEmail;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_email_update, container, false);
        // id always names the view being looked up, so the exception below reports the first one
        // not found.
        int id = R.id.appCompatImageView10;
        // Bind the views by hand and report the first one that is missing
        missingId:
        {
            AppCompatImageView imageView = view.findViewById(R.id.appCompatImageView10);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.btn_update_email;
            MaterialButton updateButton = view.findViewById(R.id.btn_update_email);
            if (updateButton == null) {
                break missingId;
            }
            id = R.id.edit_text_new_email_id;
            TextInputEditText newEmailText = view.findViewById(R.id.edit_text_new_email_id);
            if (newEmailText == null) {
                break missingId;
            }
            id = R.id.edit_text_old_password;
            TextInputEditText oldPasswordText = view.findViewById(R.id.edit_text_old_password);
            if (oldPasswordText == null) {
                break missingId;
            }
            id = R.id.guideline306;
            Guideline guideline306 = view.findViewById(R.id.guideline306);
            if (guideline306 == null) {
                break missingId;
            }
            id = R.id.guideline307;
            Guideline guideline307 = view.findViewById(R.id.guideline307);
            if (guideline307 == null) {
                break missingId;
            }
            id = R.id.guideline308;
            Guideline guideline308 = view.findViewById(R.id.guideline308);
            if (guideline308 == null) {
                break missingId;
            }
            id = R.id.guideline309;
            Guideline guideline309 = view.findViewById(R.id.guideline309);
            if (guideline309 == null) {
                break missingId;
            }
            id = R.id.guideline310;
            Guideline guideline310 = view.findViewById(R.id.guideline310);
            if (guideline310 == null) {
                break missingId;
            }
            id = R.id.guideline311;
            Guideline guideline311 = view.findViewById(R.id.guideline311);
            if (guideline311 == null) {
                break missingId;
            }
            id = R.id.guideline312;
            Guideline guideline312 = view.findViewById(R.id.guideline312);
            if (guideline312 == null) {
                break missingId;
            }
            id = R.id.guideline313;
            Guideline guideline313 = view.findViewById(R.id.guideline313);
            if (guideline313 == null) {
                break missingId;
            }
            id = R.id.guideline314;
            Guideline guideline314 = view.findViewById(R.id.guideline314);
            if (guideline314 == null) {
                break missingId;
            }
            id = R.id.guideline315;
            Guideline guideline315 = view.findViewById(R.id.guideline315);
            if (guideline315 == null) {
                break missingId;
            }
            id = R.id.guideline317;
            Guideline guideline317 = view.findViewById(R.id.guideline317);
            if (guideline317 == null) {
                break missingId;
            }
            id = R.id.guideline318;
            Guideline guideline318 = view.findViewById(R.id.guideline318);
            if (guideline318 == null) {
                break missingId;
            }
            id = R.id.guideline319;
            Guideline guideline319 = view.findViewById(R.id.guideline319);
            if (guideline319 == null) {
                break missingId;
            }
            id = R.id.guideline377;
            Guideline guideline377 = view.findViewById(R.id.guideline377);
            if (guideline377 == null) {
                break missingId;
            }
            id = R.id.msg_new_password;
            AppCompatTextView newPasswordMessage = view.findViewById(R.id.msg_new_password);
            if (newPasswordMessage == null) {
                break missingId;
            }
            id = R.id.tv_email_id_old;
            AppCompatTextView oldEmailText = view.findViewById(R.id.tv_email_id_old);
            if (oldEmailText == null) {
                break missingId;
            }
            id = R.id.tv_new_email_id;
            TextInputLayout newEmailLayout = view.findViewById(R.id.tv_new_email_id);
            if (newEmailLayout == null) {
                break missingId;
            }
            id = R.id.tv_new_password;
            AppCompatTextView newPasswordLabel = view.findViewById(R.id.tv_new_password);
            if (newPasswordLabel == null) {
                break missingId;
            }
            id = R.id.tv_user_email_pwd;
            TextInputLayout passwordLayout = view.findViewById(R.id.tv_user_email_pwd);
            if (passwordLayout == null) {
                break missingId;
            }
            // The cast assumes the inflated layout's root is a ConstraintLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            binding = new FormBinding(rootLayout, imageView, updateButton, newEmailText, oldPasswordText,
                    guideline306, guideline307, guideline308,
                    guideline309, guideline310, guideline311,
                    guideline312, guideline313, guideline314,
                    guideline315, guideline317, guideline318,
                    guideline319, guideline377, newPasswordMessage, oldEmailText,
                    newEmailLayout, newPasswordLabel, passwordLayout);
            return rootLayout;
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (isAdded()) {
            // The view model is scoped to the account edit destination's back stack entry, so it
            // is shared with that screen. Navigation throws if that destination is not on the back
            // stack.
            NavBackStackEntry backStackEntry = NavHostFragment.findNavController(this)
                    .getBackStackEntry(R.id.doctor_accountEdtiFragment);
            viewModel = new ViewModelProvider(backStackEntry)
                    .get(MyAccountViewModel.class);
            helper = NetworkRetryDialog.create(view.getContext(), this);

            Bundle arguments = getArguments();
            if (arguments != null) {
                // Read the current email passed through the navigation arguments
                HashMap<String, Object> argumentMap = new HashMap<>();
                // The Bundle is read with the arguments class's loader.
                arguments.setClassLoader(EmailUpdateFragmentArgs.class.getClassLoader());
                // A missing key falls back to an empty string, but a key present with a null value
                // is rejected.
                if (arguments.containsKey("userEmailId")) {
                    String emailId = arguments.getString("userEmailId");
                    if (emailId == null) {
                        throw new IllegalArgumentException("Argument \"userEmailId\" is marked as non-null but was passed a null value.");
                    }
                    argumentMap.put("userEmailId", emailId);
                } else {
                    argumentMap.put("userEmailId", "");
                }
                currentEmail = (String) argumentMap.get("userEmailId");
                binding.errorText.setText(currentEmail);
            }

            binding.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String newEmail = binding.inputFirst.getEditableText().toString();
                    String oldPassword = binding.inputSecond.getEditableText().toString();
                    // The password is checked before the email format, so when both are invalid
                    // only the password error is shown.
                    if (oldPassword.isEmpty()) {
                        if (null != listener) {
                            listener.showError(getString(R.string.txt_pls_enter_password));
                        }
                        return;
                    }
                    if (!AppUiHelper.isValidEmail(newEmail)) {
                        if (null != listener) {
                            listener.showError(getString(R.string.msg_please_enter_valid_email_id));
                        }
                        return;
                    }
                    // With no signed-in user the click does nothing and shows no message.
                    FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                    // The credential pairs the current, not the new, email with the entered
                    // password, because re-authentication has to prove the existing sign-in.
                    AuthCredential credential = EmailAuthProvider.getCredential(currentEmail, oldPassword);
                    if (user != null) {
                        // Re-authenticate with the current email and the entered password
                        user.reauthenticate(credential)
                                .addOnCompleteListener(TaskExecutors.MAIN_THREAD,
                                        new EmailReauthCallback(EmailUpdateFragment.this, newEmail));
                    }

                }
            });
        }
    }

    /**
     * Builds a request whose only user field is currentEmail and leaves the doctor details unset.
     * The result LiveData is stored on the shared view model and observed for this fragment's
     * lifecycle.
     */
    public final void loadEmail() {
        UserDetailsModel userDetailsModel = new UserDetailsModel(
                null, null, null, currentEmail,
                null, null, null,
                null, null, null,
                null, null, null, null);
        DoctorCreateAccountRequest accountRequest = new DoctorCreateAccountRequest();
        accountRequest.setUser(userDetailsModel);
        viewModel.photoResult = viewModel.repository.updateAccount(accountRequest);
        viewModel.photoResult.observe(this, new EmailUpdateObserver(this));
    }

    @Override
    public void onRetry() {
        loadEmail();
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PhoneVerificationListener) {
            listener = (PhoneVerificationListener) context;
        } else {
            throw new ClassCastException("you can access this class");
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public void onDestroyView() {
        // Releases the binding so the destroyed views are not held by this fragment.
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
