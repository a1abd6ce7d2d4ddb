/*
 * Shows the doctor's three consultation fees (audio/video, chat and in-clinic) and lets them be
 * edited and saved. The starting values arrive as navigation arguments and fill three inputs that
 * stay locked until the edit icon turns on the `editing` flag. `updateEditMode` turns that flag
 * into the visibility of the save, cancel and edit controls and into the enabled state of the
 * inputs. Saving reads the inputs back and sends the fees to the account repository through a view
 * model shared with the screens under the my-account destination. The result is observed by a
 * `FeesObserver`. A retry from the network dialog runs the same save again. `onCreateView` must
 * build `binding` before `onViewCreated` uses it.
 */
package com.fenmelia.drmind.doctor.my_account;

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
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.model.FeesModel;
import com.fenmelia.drmind.my_account.model.MyAccountViewModel;

import app.account.ui.DocConsultationFeesFragmentArgs;
import app.account.ui.FeesObserver;
import app.account.ui.PhoneVerificationListener;
import app.api.model.DoctorCreateAccountRequest;
import app.ui.binding.TripleInputBinding;
import app.model.DoctorDetailsModel;
import app.ui.widget.NetworkRetryDialog;
import app.ui.AppUiHelper;

public class DocConsultationFeesFragment extends Fragment implements NetworkRetryDialog.Listener{

    /**
     * Set in `onAttach`; the fragment refuses to attach to a host that does not implement this
     * listener, so the field is non-null once attached.
     */
    public PhoneVerificationListener hostListener;
    public TripleInputBinding binding;
    /**
     * Starts false, so the inputs open locked; the edit icon toggles it and cancel clears it, and
     * every change is followed by `updateEditMode` so the views match the flag.
     */
    public boolean editing;
    /**
     * Assigned in `onViewCreated`, so `saveFees` and `onRetry` depend on the view having been
     * created first.
     */
    public MyAccountViewModel viewModel;
    public NetworkRetryDialog feesHelper;
    /**
     * Hold the fee strings received as arguments; `saveFees` reads the current input text instead
     * and declares its own local `chatFees`, so these fields only seed the inputs.
     */
    public String chatFees, audioVideoFees, inClinicFees;

    @Override
    public void onRetry() {
        // Retrying calls `saveFees` again, which reads the inputs at retry time, so any edits made
        // after the failed attempt are sent too.
        saveFees();
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Applied on every resume, so coming back to this screen from one with another status
            // bar colour restores this one.
            AppUiHelper.setStatusBarColor(getResources().getColor(R.color.doctor_home_top_view), getActivity());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (isAdded()) {
            // Scoping the view model to the `doctorMyAccountFragment` back-stack entry gives this
            // screen the same `MyAccountViewModel` instance as the other screens under that entry.
            // `getBackStackEntry` throws `IllegalArgumentException` if that destination is not on
            // the back stack.
            NavBackStackEntry navBackStackEntry = NavHostFragment.findNavController(this).getBackStackEntry(R.id.doctorMyAccountFragment);
            viewModel = new ViewModelProvider(navBackStackEntry).get(MyAccountViewModel.class);

            feesHelper = NetworkRetryDialog.create(view.getContext(), this);

            // Runs before the fields are filled, so with `editing` still false the inputs start
            // disabled and only the edit icon shows.
            updateEditMode();

            if (getArguments() != null) {
                // Each argument is read from the bundle again. Chat goes to `inputTwo`, in-clinic
                // to `inputThree` and audio/video to `inputOne`, the same mapping `saveFees` reads
                // back.
                chatFees = DocConsultationFeesFragmentArgs.fromBundle(getArguments()).getChatFees();
                inClinicFees = DocConsultationFeesFragmentArgs.fromBundle(getArguments()).getInClinicFees();
                audioVideoFees = DocConsultationFeesFragmentArgs.fromBundle(getArguments()).getAudioVideoFees();

                binding.inputTwo.setText(chatFees);
                binding.inputThree.setText(inClinicFees);
                binding.inputOne.setText(audioVideoFees);
            }

            binding.iconImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The icon is hidden while editing, so in practice a tap here only switches
                    // editing on.
                    editing = !editing;
                    updateEditMode();
                }
            });

            binding.buttonOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveFees();
                }
            });

            binding.buttonTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel only locks the inputs again; whatever was typed stays in them and is
                    // not reset to the argument values.
                    editing = false;
                    updateEditMode();
                }
            });
        }
    }

    /**
     * Builds an account-update request that carries only the fees and starts it through the
     * repository. The new result is kept in the view model and watched by a `FeesObserver` that
     * gets this fragment and the fee model that was sent. Empty inputs are sent as empty strings,
     * with no check here.
     */
    public final void saveFees() {

        String clinicFees = binding.inputThree.getEditableText().toString();
        String chatFees = binding.inputTwo.getEditableText().toString();
        String videoCallFees = binding.inputOne.getEditableText().toString();

        // The constructor takes the fees in the order clinic, chat, video call, which differs from
        // the `inputOne`/`inputTwo`/`inputThree` order.
        FeesModel feesModel = new FeesModel(clinicFees, chatFees, videoCallFees);
        // Only the fees slot of the details model is filled; every other argument is null.
        DoctorDetailsModel doctoDetailsModel = new DoctorDetailsModel(null,null,null,null, feesModel, null,
                null, null, null, null, null);

        DoctorCreateAccountRequest doctorCreateAccountRequest = new DoctorCreateAccountRequest();
        doctorCreateAccountRequest.setDoctorDetails(doctoDetailsModel);

        // Each call replaces `photoResult` with a new result and attaches a new observer to it.
        // Two taps on save therefore make two update calls, each observed on its own. The fragment
        // is the lifecycle owner, so the observer is removed when the fragment is destroyed.
        viewModel.photoResult = viewModel.repository.updateAccount(doctorCreateAccountRequest);
        viewModel.photoResult.observe(this,  new FeesObserver(DocConsultationFeesFragment.this, feesModel));

    }

    /**
     * With `editing` true, save and cancel are shown, the edit icon is hidden, and all three
     * inputs become focusable and enabled. With it false, the reverse happens.
     */
    public final void updateEditMode() {

        if (editing) {
            binding.buttonOne.setVisibility(View.VISIBLE);
            // `INVISIBLE` rather than `GONE` keeps the icon's space in the layout, while the
            // buttons use `GONE` when hidden and take no space.
            binding.iconImage.setVisibility(View.INVISIBLE);
            binding.buttonTwo.setVisibility(View.VISIBLE);
        } else {
            binding.buttonOne.setVisibility(View.GONE);
            binding.iconImage.setVisibility(View.VISIBLE);
            binding.buttonTwo.setVisibility(View.GONE);
        }

            // Focusable, focusable in touch mode and enabled are all set from the same flag, so
            // turning editing back on restores every one of them rather than just the enabled
            // state.
            binding.inputOne.setFocusable(editing);
            binding.inputOne.setFocusableInTouchMode(editing);
            binding.inputOne.setEnabled(editing);

            binding.inputTwo.setFocusable(editing);
            binding.inputTwo.setFocusableInTouchMode(editing);
            binding.inputTwo.setEnabled(editing);

            binding.inputThree.setFocusable(editing);
            binding.inputThree.setFocusableInTouchMode(editing);
            binding.inputThree.setEnabled(editing);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be an Activity that implements `PhoneVerificationListener`; any other host
        // makes attachment fail with `ClassCastException`.
        if (context instanceof PhoneVerificationListener) {
            hostListener = (PhoneVerificationListener) context;

        } else {
            throw new ClassCastException("you can access this class");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // `attachToRoot` is false because the fragment manager adds the returned view to
        // `container` itself.
        View root = inflater.inflate(R.layout.fragment_doc_consultation_fees, container, false);

        // Each required view is looked up in turn; the first missing one is reported by name.
        int id = R.id.btn_save;
        // `id` is updated before each lookup. At the final throw it names the first view that was
        // missing: if `btn_save` is found but `cancel_edit` is not, the message reports
        // `cancel_edit`.
        MaterialButton saveButton = (MaterialButton) root.findViewById(R.id.btn_save);
        if (saveButton != null) {
            id = R.id.cancel_edit;
            MaterialButton cancelButton = (MaterialButton) root.findViewById(R.id.cancel_edit);
            if (cancelButton != null) {
                id = R.id.edit_fees;
                AppCompatImageView editFeesImage = (AppCompatImageView) root.findViewById(R.id.edit_fees);
                if (editFeesImage != null) {
                    id = R.id.edit_fees_audio_video;
                    TextInputEditText audioVideoInput = (TextInputEditText) root.findViewById(R.id.edit_fees_audio_video);
                    if (audioVideoInput != null) {
                        id = R.id.edit_fees_chat;
                        TextInputEditText chatInput = (TextInputEditText) root.findViewById(R.id.edit_fees_chat);
                        if (chatInput != null) {
                            id = R.id.edit_fees_in_clinic;
                            TextInputEditText inClinicInput = (TextInputEditText) root.findViewById(R.id.edit_fees_in_clinic);
                            if (inClinicInput != null) {
                                id = R.id.guideline250;
                                Guideline guideline250 = (Guideline) root.findViewById(R.id.guideline250);
                                if (guideline250 != null) {
                                    id = R.id.guideline251;
                                    Guideline guideline251 = (Guideline) root.findViewById(R.id.guideline251);
                                    if (guideline251 != null) {
                                        id = R.id.guideline373;
                                        Guideline guideline373 = (Guideline) root.findViewById(R.id.guideline373);
                                        if (guideline373 != null) {
                                            id = R.id.guideline374;
                                            Guideline guideline374 = (Guideline) root.findViewById(R.id.guideline374);
                                            if (guideline374 != null) {
                                                id = R.id.guideline375;
                                                Guideline guideline375 = (Guideline) root.findViewById(R.id.guideline375);
                                                if (guideline375 != null) {
                                                    id = R.id.guideline376;
                                                    Guideline guideline376 = (Guideline) root.findViewById(R.id.guideline376);
                                                    if (guideline376 != null) {
                                                        id = R.id.img_chat;
                                                        AppCompatImageView chatImage = (AppCompatImageView) root.findViewById(R.id.img_chat);
                                                        if (chatImage != null) {
                                                            id = R.id.img_inclinic;
                                                            AppCompatImageView inClinicImage = (AppCompatImageView) root.findViewById(R.id.img_inclinic);
                                                            if (inClinicImage != null) {
                                                                id = R.id.img_video;
                                                                AppCompatImageView videoImage = (AppCompatImageView) root.findViewById(R.id.img_video);
                                                                if (videoImage != null) {
                                                                    id = R.id.tv_audio_video;
                                                                    AppCompatTextView audioVideoText = (AppCompatTextView) root.findViewById(R.id.tv_audio_video);
                                                                    if (audioVideoText != null) {
                                                                        id = R.id.tv_chat;
                                                                        AppCompatTextView chatText = (AppCompatTextView) root.findViewById(R.id.tv_chat);
                                                                        if (chatText != null) {
                                                                            id = R.id.tv_fees_audio_video;
                                                                            TextInputLayout audioVideoLayout = (TextInputLayout) root.findViewById(R.id.tv_fees_audio_video);
                                                                            if (audioVideoLayout != null) {
                                                                                id = R.id.tv_fees_chat;
                                                                                TextInputLayout chatLayout = (TextInputLayout) root.findViewById(R.id.tv_fees_chat);
                                                                                if (chatLayout != null) {
                                                                                    id = R.id.tv_fees_in_clinic;
                                                                                    TextInputLayout inClinicLayout = (TextInputLayout) root.findViewById(R.id.tv_fees_in_clinic);
                                                                                    if (inClinicLayout != null) {
                                                                                        id = R.id.tv_inclinic;
                                                                                        AppCompatTextView inClinicText = (AppCompatTextView) root.findViewById(R.id.tv_inclinic);
                                                                                        if (inClinicText != null) {
                                                                                            // The layout's root must be a `ConstraintLayout`;
                                                                                            // any other root type throws `ClassCastException`
                                                                                            // here.
                                                                                            ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                                                            // The guidelines, icons, labels and input layouts
                                                                                            // are only handed to the binding. This class itself
                                                                                            // uses only the root, the two buttons, the edit icon
                                                                                            // and the three inputs through it.
                                                                                            binding = new TripleInputBinding(rootLayout, saveButton, cancelButton, editFeesImage,
                                                                                                    audioVideoInput, chatInput, inClinicInput, guideline250,
                                                                                                    guideline251, guideline373, guideline374,
                                                                                                    guideline375, guideline376, chatImage, inClinicImage,
                                                                                                    videoImage, audioVideoText, chatText, audioVideoLayout, chatLayout,
                                                                                                    inClinicLayout, inClinicText);
                                                                                            return rootLayout;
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
        // Reached only when a lookup returned null; `getResourceName` turns the stored ID into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
