/*
 * Doctor sign-in form. ButterKnife binds the user-id and password fields and the two click
 * handlers to the inflated layout, and unbinds them when the view is destroyed. The login button
 * checks that both fields are filled and that the trimmed user id looks like an email address. It
 * then asks the host PhoneVerificationView to show loading and hands it the trimmed id and the raw
 * password. The forgot-password link opens a bottom sheet with this fragment as its ListCallback,
 * and the screen is reported for tracking when the view is created.
 */
package com.fenmelia.drmind.login.doctor_onboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.login.ForgotPasswordBottomSheetDialogFragment;
import com.fenmelia.drmind.login.model.LoginViewModel;

import app.login.verification.PhoneVerificationView;
import app.ui.callbacks.ListCallback;

public class DoctorLoginFragment extends Fragment implements ListCallback {
    @BindView(R.id.edit_doc_password)
    public TextInputEditText userPwdEt;
    @BindView(R.id.edit_doc_user_id)
    public TextInputEditText userIdEt;
    public Unbinder unbinder;
    /**
     * Set in onAttach; any host that is not a PhoneVerificationView fails there with
     * ClassCastException.
     */
    public PhoneVerificationView listener;

    public DoctorLoginFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PhoneVerificationView) {
            listener = (PhoneVerificationView) context;
        } else {
            throw new ClassCastException("you can access this class");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_login_doctor, container, false);
        // Binding must follow inflation, since it looks the annotated views up in root; the
        // returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners so the destroyed view is not held; the
        // null check covers a view that was never created.
        if (unbinder != null) unbinder.unbind();
    }

    @OnClick(R.id.msg_forget_password)
    public void forgetPassword() {
        new ForgotPasswordBottomSheetDialogFragment(this).show(requireActivity().getSupportFragmentManager(), "ForgetPassword");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (isAdded() && getActivity() != null) {
          LoginViewModel   loginViewModel = new ViewModelProvider(getActivity()).get(LoginViewModel.class);
            // Reports the screen under the name SignInPageDoctor together with the host activity's
            // simple class name.
            FenmeliaApplication.getInstance().trackScreen("SignInPageDoctor", getActivity().getClass().getSimpleName());
        }
    }

    @OnClick(R.id.btn_action_login)
    public void onClickLogin() {
        String userId = userIdEt.getEditableText().toString();
        String pwd = userPwdEt.getEditableText().toString();

        // A user id of only spaces is not empty, so it passes this check and is then rejected by
        // the email pattern below with the invalid-email message.
        if (!userId.isEmpty() && !pwd.isEmpty()) {
            boolean isValidate = false;
            if (userId.isEmpty()) {
                listener.showError(getString(R.string.txt_enter_email_address));
            } else if (userId.trim().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                isValidate = true;
            } else {
                listener.showError(getString(R.string.txt_invalid_email));
                isValidate = false;
            }
            if (isValidate && listener != null) {
                listener.setLoading(true);
                // The password is passed as typed, untrimmed, unlike the user id.
                listener.onCodeSent(userId.trim(), pwd);
            }

        } else {
            if (listener != null) {
                listener.showError(getString(R.string.msg_enter_valid_userid_pwd));
            }
        }

    }
}
