/*
 * A fragment that shows an editable biography field and sends the text either to an account update
 * or into a pending registration request. onCreateView inflates the layout and builds the binding,
 * which onViewCreated then relies on; it reads the navigation arguments to choose between edit
 * mode and registration mode. In edit mode, the confirm button runs saveBiography against a view
 * model scoped to the account-edit back stack entry, and onRetry from the retry dialog runs it
 * again. In registration mode the confirm button is invisible, and the text is copied into the
 * activity-scoped LoginViewModel's registration request when otpAttempts emits 7.
 */
package com.fenmelia.drmind.walkthrough.doctor.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.login.model.LoginViewModel;
import com.fenmelia.drmind.my_account.model.MyAccountViewModel;

import app.account.callback.DoctorAccountCallback;
import app.api.model.DoctorCreateAccountRequest;
import app.doctor.forms.BiographyResponseObserver;
import app.doctor.forms.DocBiographyArgs;
import app.login.verification.PhoneVerificationView;
import app.model.DoctorDetailsModel;
import app.ui.binding.EditTextDialogBinding;
import app.ui.widget.NetworkRetryDialog;

import timber.log.Timber;

public class DocBiographyFragment extends Fragment implements NetworkRetryDialog.Listener {
    /**
     * Assigned only in onCreateView; onViewCreated and saveBiography both dereference it.
     */
    public EditTextDialogBinding binding;
    /**
     * Stays false when the fragment has no arguments, which selects the registration path.
     */
    public boolean isEditMode;
    /**
     * Assigned only on the edit-mode branch of onViewCreated, and saveBiography reads it.
     */
    public MyAccountViewModel myAccountViewModel;
    /**
     * Set in onAttach only when the host implements DoctorAccountCallback.
     */
    public DoctorAccountCallback activityCallback;
    /**
     * Set in onAttach only when the host implements PhoneVerificationView and not
     * DoctorAccountCallback.
     */
    public PhoneVerificationView fragmentCallback;
    public LoginViewModel loginViewModel;
    /**
     * Recreated for each view with this fragment as listener, then dismissed and cleared in
     * onDestroyView.
     */
    public NetworkRetryDialog backCallback;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // All setup below is skipped when isAdded() is false, so the confirm button then has no click
        // listener.
        if (isAdded()) {
            // Passing this makes the dialog's retry and close actions call onRetry and onClose.
            backCallback = NetworkRetryDialog.create(view.getContext(), this);

            if(getArguments() != null) {
                 // The navigate-from-doc-home flag is what switches the fragment into edit mode.
                 isEditMode = DocBiographyArgs.fromBundle(getArguments()).getNavigateFromDocHome();

                 String bio = DocBiographyArgs.fromBundle(getArguments()).getBiography();
                // Prefills the field, so an edit starts from the biography passed in the
                // arguments.
                binding.inputField.setText(bio);
            }
            if (isEditMode) {
                // Scoping to this back stack entry shares MyAccountViewModel with the account-edit
                // destination; getBackStackEntry throws IllegalArgumentException if that
                // destination is not on the back stack.
                NavBackStackEntry backStackEntry = NavHostFragment.findNavController(
                        DocBiographyFragment.this).getBackStackEntry(
                        R.id.doctor_accountEdtiFragment);

                myAccountViewModel = new ViewModelProvider(backStackEntry).get(MyAccountViewModel.class);
                binding.confirmButton.setVisibility(View.VISIBLE);

            } else {
                // Activity scope shares this LoginViewModel with other fragments in the same
                // activity, such as DocChoosePhotoFragment.
                loginViewModel = new ViewModelProvider(getActivity()).get(LoginViewModel.class);
                binding.confirmButton.setVisibility(View.INVISIBLE);
                // Observing with the view lifecycle owner removes this observer when the view is
                // destroyed, so a recreated view does not stack observers.
                loginViewModel.otpAttempts.observe(getViewLifecycleOwner(), new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer position) {
                        Timber.i("Position %s", position);
                        // on position 7, copy the biography into the registration request
                        if (position == 7) {
                            Timber.i("Save Bio");
                            // The existing details object is fetched, changed and set back, so its
                            // other fields are kept.
                            DoctorDetailsModel details = loginViewModel.getRegistrationRequest().getDoctorDetails();
                            details.biography = binding.inputField.getEditableText().toString();
                            loginViewModel.getRegistrationRequest().setDoctorDetails(details);
                        }
                    }
                });
            }
            // The listener is set in both modes; in registration mode the button is only
            // invisible.
            binding.confirmButton.setOnClickListener(view1 -> {
                saveBiography();
            });
        }
    }

    /**
     * Builds a request carrying only the biography, with every other DoctorDetailsModel field
     * null, and stores the LiveData returned by updateAccount in photoResult.
     * BiographyResponseObserver receives the result together with the submitted text. Empty text
     * shows a toast instead of sending anything.
     */
    public final void saveBiography() {
        String bio = binding.inputField.getEditableText().toString();
        // Text made only of spaces counts as non-empty and is sent.
        if (bio != null && !bio.isEmpty()) {
            Timber.i("Biography");
            DoctorDetailsModel payload = new DoctorDetailsModel(null, null, bio, null, null, null, null, null, null, null, null);
            DoctorCreateAccountRequest request = new DoctorCreateAccountRequest();
            request.setDoctorDetails(payload);
            myAccountViewModel.photoResult = myAccountViewModel.repository.updateAccount(request);
            // The owner is the fragment rather than its view; each call replaces photoResult and
            // observes the new LiveData.
            myAccountViewModel.photoResult.observe(this, new BiographyResponseObserver(this, bio));
        } else {
            Toast.makeText(getContext(), getString(R.string.txt_empty_field_msg), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // DoctorAccountCallback is tested first, so a host implementing both interfaces sets only
        // activityCallback.
        if (context instanceof DoctorAccountCallback) {
            activityCallback = (DoctorAccountCallback) context;
        } else if (context instanceof PhoneVerificationView) {
            fragmentCallback = (PhoneVerificationView) context;
        } else
            Timber.e("Callback not attached with this fragment");

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view1 = inflater.inflate(R.layout.layout_biography, container, false);
        // i always holds the ID currently being looked up, so the exception below can name the
        // first view that is missing.
        int i = R.id.appCompatTextView14;
        AppCompatTextView appCompatTextView14 = (AppCompatTextView)view1.findViewById(R.id.appCompatTextView14);
        if (appCompatTextView14 != null) {
            i = R.id.btn_save;
            MaterialButton btnSave = (MaterialButton)view1.findViewById(R.id.btn_save);
            if (btnSave != null) {
                i = R.id.et_biography;
                AppCompatEditText etBiography = (AppCompatEditText)view1.findViewById(R.id.et_biography);
                if (etBiography != null) {
                    i = R.id.guideline217;
                    Guideline guideline217 = (Guideline)view1.findViewById(R.id.guideline217);
                    if (guideline217 != null) {
                        i = R.id.guideline218;
                        Guideline guideline218 = (Guideline)view1.findViewById(R.id.guideline218);
                        if (guideline218 != null) {
                            i = R.id.guideline219;
                            Guideline guideline219 = (Guideline)view1.findViewById(R.id.guideline219);
                            if (guideline219 != null) {
                                i = R.id.guideline220;
                                Guideline guideline220 = (Guideline)view1.findViewById(R.id.guideline220);
                                if (guideline220 != null) {
                                    i = R.id.guideline221;
                                    Guideline guideline221 = (Guideline)view1.findViewById(R.id.guideline221);
                                    if (guideline221 != null) {
                                        i = R.id.guideline226;
                                        Guideline guideline226 = (Guideline)view1.findViewById(R.id.guideline226);
                                        if (guideline226 != null) {
                                            i = R.id.guideline230;
                                            Guideline guideline230 = (Guideline)view1.findViewById(R.id.guideline230);
                                            if (guideline230 != null) {
                                                i = R.id.guideline232;
                                                Guideline guideline232 = (Guideline)view1.findViewById(R.id.guideline232);
                                                if (guideline232 != null) {
                                                    i = R.id.guideline233;
                                                    Guideline guideline233 = (Guideline)view1.findViewById(R.id.guideline233);
                                                    if (guideline233 != null) {
                                                        i = R.id.guideline238;
                                                        Guideline guideline238 = (Guideline)view1.findViewById(R.id.guideline238);
                                                        if (guideline238 != null) {
                                                            i = R.id.img_photo_cap;
                                                            AppCompatImageView imgPhotoCap = (AppCompatImageView)view1.findViewById(R.id.img_photo_cap);
                                                            if (imgPhotoCap != null) {
                                                                i = R.id.materialCardView;
                                                                MaterialCardView materialCardView = (MaterialCardView)view1.findViewById(R.id.materialCardView);
                                                                if (materialCardView != null) {
                                                                    i = R.id.tv_photo_label;
                                                                    AppCompatTextView tvPhotoLabel = (AppCompatTextView)view1.findViewById(R.id.tv_photo_label);
                                                                    if (tvPhotoLabel != null) {
                                                                        i = R.id.view_top_header;
                                                                        View viewTopHeader = (View)view1.findViewById(R.id.view_top_header);
                                                                        if (viewTopHeader != null) {
                                                                            // Reached only when all 17 child views were found;
                                                                            // the root is cast to ConstraintLayout, so the
                                                                            // layout root must be one.
                                                                            binding = new EditTextDialogBinding((ConstraintLayout)view1, appCompatTextView14, btnSave, etBiography, guideline217, guideline218, guideline219, guideline220, guideline221, guideline226, guideline230, guideline232, guideline233, guideline238, imgPhotoCap, materialCardView, tvPhotoLabel, viewTopHeader);
                                                                            return view1;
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
        // For example, if et_biography is absent, i is R.id.et_biography and the message ends with
        // that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view1.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed before its reference is dropped, so it does not outlive the view
        // it was created with.
        if (backCallback != null) {
            backCallback.dismiss();
        }
        backCallback = null;
    }


    @Override
    public void onRetry() {
        // Rereads the field, so a retry sends the text as it is now, not as it was at the first
        // attempt.
        saveBiography();
    }

    @Override
    public void onClose() {

    }
}
