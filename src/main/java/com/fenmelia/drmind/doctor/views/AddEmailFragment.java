package com.fenmelia.drmind.doctor.views;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.my_account.model.MyAccountViewModel;

import app.account.ui.PhoneVerificationListener;
import app.doctor.callbacks.AddEmailStateObserver;
import app.doctor.callbacks.EmailSubmitListener;
import app.doctor.callbacks.AddEmailLinkListener;
import app.ui.widget.NetworkRetryDialog;
import app.ui.binding.PhoneInputBinding;
import app.model.UserDetailsModel;
import app.api.model.DoctorCreateAccountRequest;
import timber.log.Timber;

import java.util.Objects;

/**
 * Fragment that captures a doctor's email and password and links them to the
 * current Firebase user. The account email is then sent to the server and the
 * user is navigated back to the doctor's account screen.
 *
 * <p>Implements {@link NetworkRetryDialog.Listener}: {@link #onRetry()} sends the
 * account email again, {@link #onClose()} does nothing.</p>
 */
public class AddEmailFragment extends Fragment implements NetworkRetryDialog.Listener {

    /**
     * Shared with other screens through the ViewModel; set in onViewCreated only when isAdded() is true, so the
     * methods below need onViewCreated to have run first.
     */
    public MyAccountViewModel accountViewModel;

    public String emailId;

    public String password;

    /** Current Firebase user; its email is used when the account email is saved. */
    public FirebaseUser firebaseUser;

    public static final int DEFAULT_FLAG = 0;

    public PhoneVerificationListener listener;
    public PhoneInputBinding binding;

    /**
     * Required no-arg constructor for fragment re-instantiation by the system.
     * No arguments are used in this fragment.
     */
    public AddEmailFragment() {
        // Required empty public constructor
    }

    /**
     * Sends the account email to the server again.
     */
    @Override
    public void onRetry() {
        loadAccountEmail();
    }

    /**
     * No-op: nothing needs to happen when the retry dialog closes.
     */
    @Override
    public void onClose() {

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // All setup is skipped when isAdded() is false, which leaves accountViewModel and firebaseUser
        // unset.
        if (isAdded()) {

            firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

            Timber.i("firebaseUser EMail %s", firebaseUser.getEmail());


            // The ViewModel comes from getActivity() rather than this fragment, so its caches and LiveData
            // are shared with anything else that asks getActivity() for MyAccountViewModel.
            accountViewModel = new ViewModelProvider(getActivity()).get(MyAccountViewModel.class);

            /**
             * Pre-fill both fields with values already cached in the shared ViewModel.
             */
            emailId = accountViewModel.userEmailCache;
             password = accountViewModel.fcmTokenCache;

            // Both fields are filled only when both cached values exist; if either is null, both
            // inputs keep their inflated text.
            if (null != emailId && null != password) {
                binding.firstInput.setText(emailId);
                binding.secondInput.setText(password);
            }

            /**
             * When the shared flag turns true, reads the cached credentials again
             * and links the email to the Firebase user.
             */
            accountViewModel.successLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isValidatePassword) {
                    // A false value does nothing; only true starts the link.
                    if (isValidatePassword) {
                        // The flag is cleared, so a later view does not link again on the kept value.
                        accountViewModel.successLiveData.setValue(false);
                        String cachedEmail = accountViewModel.userEmailCache;
                        // A null cached email keeps the previous emailId, but password is always
                        // overwritten, even with null.
                        if (null != cachedEmail) {
                            emailId = cachedEmail;
                        }
                        password = accountViewModel.fcmTokenCache;
                        linkEmailCredential();
                    }

                }
            });

            // Passes this fragment as the dialog's Listener, so onRetry and onClose arrive here.
            NetworkRetryDialog.create(getContext(), this);

            // Taps on the save button go to EmailSubmitListener, which holds this fragment.
            binding.submitButton.setOnClickListener(new EmailSubmitListener(this));
        }
    }

    /**
     * Stores the saved email in the ViewModel and navigates back to
     * DoctorMyAccountFragment, passing the email as "EmailUpdate".
     */
    public final void accountCreatedNextScreen() {
        Timber.i("accountCreatedNextScreen %s",emailId);
        Bundle bundle = new Bundle();
        // The key "EmailUpdate" must match the name the account screen reads.
        bundle.putString("EmailUpdate", emailId);
        // The ViewModel is updated before navigating, so the account screen can read the new email
        // from either the bundle or the ViewModel.
        accountViewModel.setEmail(emailId);
        NavHostFragment.findNavController(AddEmailFragment.this)
                .navigate(R.id.action_addEmailFragment_to_doctorMyAccountFragment, bundle, null);
    }

    /**
     * Links an email/password credential to the current Firebase user. If the
     * user already has an email, shows a Toast with it instead.
     */
    public void linkEmailCredential(){
        // The credential uses the current emailId and password; it is built even when no link
        // follows.
        AuthCredential credential = EmailAuthProvider.getCredential(emailId, password);
        // Links only when there is a user whose getEmail() is null; any other case takes the Toast
        // branch.
        if (null != firebaseUser && null == firebaseUser.getEmail()) {
            firebaseUser.linkWithCredential(credential)
                .addOnCompleteListener(getActivity(),new AddEmailLinkListener(this));
        }
        else{
            Toast.makeText(getContext(), "Account already link to email id: " + firebaseUser.getEmail(), Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Unlinks the "password" provider again after the server refused the email and, when it
     * completes, reports a retry or error message through the listener.
     */
    public final void onAddEmailFailed() {
        FirebaseUser currentUser = firebaseUser;
        Objects.requireNonNull(currentUser);
        Task task = currentUser.unlink("password");
        OnCompleteListener completeListener = new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> result) {
                // Both branches call listener, so nothing is reported once the fragment is
                // detached; onDetach sets listener to null.
                if (listener == null || getContext() == null) {
                    return;
                }
                if (result.isSuccessful()) {
                    listener.showError("Please Retry After Sometime!!");
                } else {
                    listener.showError(getContext().getString(R.string.something_went_wrong));
                }
            }
        };
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, completeListener);



    }

    /**
     * Sends the account email to the server and observes the result.
     * The Firebase user's email replaces the cached one whenever a user is present.
     */
    public final void loadAccountEmail() {
        // Reads the cache first so the log shows the cached value, even though a present Firebase
        // user overrides it below.
        emailId = accountViewModel.userEmailCache;

        Timber.i("EmailID %s",emailId);

        if (null != firebaseUser) {
            // With a user present, emailId becomes whatever getEmail() returns, null included.
            emailId = firebaseUser.getEmail();
        }

        // Only the fourth argument, the email, is set; every other user detail is sent as null.
        UserDetailsModel userDetailsModel = new UserDetailsModel(null,null,null,emailId,null,null,null,null,null,null,null,null,null,null);

        DoctorCreateAccountRequest doctorCreateAccountRequest = new DoctorCreateAccountRequest();
        doctorCreateAccountRequest.setUser(userDetailsModel);

        // Each call replaces photoResult with a new request's LiveData and adds a new observer on
        // getViewLifecycleOwner(), so a retry starts a fresh request.
        accountViewModel.photoResult = accountViewModel.repository.updateAccount(doctorCreateAccountRequest);
        accountViewModel.photoResult.observe(getViewLifecycleOwner(), new AddEmailStateObserver(this));

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The context must implement PhoneVerificationListener; any other context makes attaching
        // fail with ClassCastException.
        if(context instanceof PhoneVerificationListener){
            listener = (PhoneVerificationListener)context;
        }else{
            throw new ClassCastException("you can access this class");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Timber.i("onCreateView");

        View view = inflater.inflate(R.layout.fragment_add_email, container, false);
        // i always holds the ID of the view being looked up, so the exception below names the
        // first view that is missing.
        int i = R.id.appCompatImageView10;
        AppCompatImageView logo = (AppCompatImageView) view.findViewById(R.id.appCompatImageView10);
        if (logo != null) {
            i = R.id.btn_save_email;
            MaterialButton saveButton = (MaterialButton) view.findViewById(R.id.btn_save_email);
            if (saveButton != null) {
                i = R.id.edit_text_email_id;
                TextInputEditText firstInput = (TextInputEditText) view.findViewById(R.id.edit_text_email_id);
                if (firstInput != null) {
                    i = R.id.edit_text_password;
                    TextInputEditText secondInput = (TextInputEditText) view.findViewById(R.id.edit_text_password);
                    if (secondInput != null) {
                        i = R.id.guideline306;
                        Guideline guideline306 = (Guideline) view.findViewById(R.id.guideline306);
                        if (guideline306 != null) {
                            i = R.id.guideline307;
                            Guideline guideline307 = (Guideline) view.findViewById(R.id.guideline307);
                            if (guideline307 != null) {
                                i = R.id.guideline308;
                                Guideline guideline308 = (Guideline) view.findViewById(R.id.guideline308);
                                if (guideline308 != null) {
                                    i = R.id.guideline309;
                                    Guideline guideline309 = (Guideline) view.findViewById(R.id.guideline309);
                                    if (guideline309 != null) {
                                        i = R.id.guideline310;
                                        Guideline guideline310 = (Guideline) view.findViewById(R.id.guideline310);
                                        if (guideline310 != null) {
                                            i = R.id.guideline311;
                                            Guideline guideline311 = (Guideline) view.findViewById(R.id.guideline311);
                                            if (guideline311 != null) {
                                                i = R.id.guideline312;
                                                Guideline guideline312 = (Guideline) view.findViewById(R.id.guideline312);
                                                if (guideline312 != null) {
                                                    i = R.id.guideline313;
                                                    Guideline guideline313 = (Guideline) view.findViewById(R.id.guideline313);
                                                    if (guideline313 != null) {
                                                        i = R.id.guideline314;
                                                        Guideline guideline314 = (Guideline) view.findViewById(R.id.guideline314);
                                                        if (guideline314 != null) {
                                                            i = R.id.guideline315;
                                                            Guideline guideline315 = (Guideline) view.findViewById(R.id.guideline315);
                                                            if (guideline315 != null) {
                                                                i = R.id.guideline317;
                                                                Guideline guideline317 = (Guideline) view.findViewById(R.id.guideline317);
                                                                if (guideline317 != null) {
                                                                    i = R.id.guideline318;
                                                                    Guideline guideline318 = (Guideline) view.findViewById(R.id.guideline318);
                                                                    if (guideline318 != null) {
                                                                        i = R.id.guideline319;
                                                                        Guideline guideline319 = (Guideline) view.findViewById(R.id.guideline319);
                                                                        if (guideline319 != null) {
                                                                            i = R.id.guideline377;
                                                                            Guideline guideline377 = (Guideline) view.findViewById(R.id.guideline377);
                                                                            if (guideline377 != null) {
                                                                                i = R.id.msg_new_password;
                                                                                AppCompatTextView msgNewPassword = (AppCompatTextView) view.findViewById(R.id.msg_new_password);
                                                                                if (msgNewPassword != null) {
                                                                                    i = R.id.tv_email_id;
                                                                                    TextInputLayout tvEmailId = (TextInputLayout) view.findViewById(R.id.tv_email_id);
                                                                                    if (tvEmailId != null) {
                                                                                        i = R.id.tv_new_password;
                                                                                        AppCompatTextView tvNewPassword = (AppCompatTextView) view.findViewById(R.id.tv_new_password);
                                                                                        if (tvNewPassword != null) {
                                                                                            i = R.id.tv_user_email_pwd;
                                                                                            TextInputLayout tvUserEmailPwd = (TextInputLayout) view.findViewById(R.id.tv_user_email_pwd);
                                                                                            if (tvUserEmailPwd != null) {
                                                                                                // The binding is built only when every view exists;
                                                                                                // any missing view falls through to the throw.
                                                                                                binding = new PhoneInputBinding((ConstraintLayout) view, logo, saveButton, firstInput, secondInput, guideline306, guideline307, guideline308, guideline309, guideline310, guideline311, guideline312, guideline313, guideline314, guideline315, guideline317, guideline318, guideline319, guideline377, msgNewPassword, tvEmailId, tvNewPassword, tvUserEmailPwd);
                                                                                                return view;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Example: if btn_save_email is absent, i is
        // that ID and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is null after onDestroyView, so it can be used only between onCreateView and onDestroyView.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the reference taken in onAttach so it is not held after onDetach.
        listener = null;
    }
}
