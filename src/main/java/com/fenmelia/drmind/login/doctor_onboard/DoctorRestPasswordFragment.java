/*
 * Lets the signed-in user change their password. A click reads the old, new and confirm fields and
 * reports the first empty one through the host's listener. If new and confirm differ, it marks the
 * confirm field and posts ClearPasswordErrorTask for three seconds later. Otherwise it
 * reauthenticates the current Firebase user with their email and the old password, and hands the
 * result to PasswordUpdateListener. The host activity supplies the listener in onAttach, and the
 * binding lives from onCreateView to onDestroyView.
 */
package com.fenmelia.drmind.login.doctor_onboard;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.fenmelia.drmind.R;

import app.login.listeners.onboard.ClearPasswordErrorTask;
import app.login.listeners.onboard.PasswordUpdateListener;
import app.account.ui.PhoneVerificationListener;
import timber.log.Timber;
import app.ui.binding.EmailPasswordFormBinding;

import com.google.firebase.auth.EmailAuthProvider;

public class DoctorRestPasswordFragment extends Fragment {

    /**
     * Overwritten with the current field text on every click, before validation runs.
     */
    public String oldPassword, newPassword, confirmPassword;
    /**
     * Set in onCreateView and nulled in onDestroyView, so it is valid only while the view exists.
     */
    public EmailPasswordFormBinding binding;
    /**
     * Set from the host activity in onAttach and cleared in onDetach.
     */
    public PhoneVerificationListener messageListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_doctor_rest_password, container, false);
        binding = EmailPasswordFormBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isAdded()) {
            binding.btnRestPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    oldPassword = binding.editTextOldPassword.getEditableText().toString();
                    newPassword = binding.editTextNewPassword.getEditableText().toString();
                    confirmPassword = binding.editTextConfirmPassword.getEditableText().toString();
                    // The checks run in order, so only one message is shown per click; with old
                    // and new both empty, only the old-password message appears.
                    if (oldPassword.isEmpty()) {
                        if (messageListener != null)
                            messageListener.showError(getString(R.string.msg_old_pwd));
                    } else if (newPassword.isEmpty()) {
                        messageListener.showError(getString(R.string.msg_new_pwd));
                    } else if (confirmPassword.isEmpty()) {
                        messageListener.showError(getString(R.string.msg_confirm_pwd));
                    } else if (!newPassword.equals(confirmPassword)) {
                        // Resets the field's error state first, so the mismatch message is set
                        // afresh on repeated clicks.
                        binding.tvConfirmPasswordAccount.setError(null);
                        binding.tvConfirmPasswordAccount.setErrorEnabled(false);
                        binding.tvConfirmPasswordAccount.setError(getString(R.string.msg_password_not_match));
                        // The Handler is bound to the click's main-thread looper and runs
                        // ClearPasswordErrorTask after 3000 ms.
                        new Handler().postDelayed(new ClearPasswordErrorTask(DoctorRestPasswordFragment.this), 3000);
                    } else {
                        FirebaseAuth auth = FirebaseAuth.getInstance();
                        FirebaseUser user = auth.getCurrentUser();
                        if (user != null) {
                            // Builds a credential from the user's email and the old password,
                            // then passes it to reauthenticate.
                            AuthCredential credential = EmailAuthProvider.getCredential(user.getEmail(), oldPassword);
                            Task<Void> task = user.reauthenticate(credential);
                            // Completion runs on the main thread, and the listener receives both
                            // this fragment and the user.
                            task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new PasswordUpdateListener(DoctorRestPasswordFragment.this, user));
                        } else {
                            Timber.e("Logout no user found in authorization");
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener is rejected at attach time.
        if (context instanceof PhoneVerificationListener) {
            messageListener = (PhoneVerificationListener) context;
        } else {
            throw new ClassCastException("you can access this class");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        messageListener = null;
    }
}
