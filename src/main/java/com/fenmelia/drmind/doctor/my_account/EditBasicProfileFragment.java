/*
 * Shows a doctor's basic profile in an editable form and sends the edited name, title, gender,
 * specialization and experience back as an account update. onCreateView builds the root binding,
 * and onViewCreated loads the DocBasicProfileModel navigation argument, fills the chips and
 * fields, and wires the listeners. The chip and gender listener objects and the experience bottom
 * sheet get this fragment and update its public state; the sheet reports through
 * onExperienceSelected. saveProfile reads that state, builds a DoctorCreateAccountRequest, and
 * observes the repository result through the view model it shares with the account screen. onRetry
 * runs saveProfile again.
 */
package com.fenmelia.drmind.doctor.my_account;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.model.DocBasicProfileModel;
import com.fenmelia.drmind.my_account.model.MyAccountViewModel;

import app.account.ui.BasicProfileObserver;
import app.account.ui.EditBasicProfileClickListener;
import app.account.ui.EditBasicProfileFragmentArgs;
import app.account.ui.ExperienceChipListener;
import app.account.ui.PhoneVerificationListener;
import app.account.ui.SectionOneClickListener;
import app.account.ui.SectionThreeClickListener;
import app.account.ui.TitleChipListener;
import app.login.listeners.onboard.ExperienceBottomSheet;
import app.model.DoctorDetailsModel;
import app.model.UserDetailsModel;
import app.api.model.DoctorCreateAccountRequest;
import app.ui.binding.FabScrollBinding;
import app.ui.binding.SpecializationFormBinding;
import app.ui.widget.NetworkRetryDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class EditBasicProfileFragment extends Fragment implements ExperienceBottomSheet.ExperienceListener, NetworkRetryDialog.Listener {
    /**
     * Holds the root layout, save button, guidelines and scroll view; it is set in onCreateView
     * and cleared in onDestroyView, so it is only usable while the view exists.
     */
    public FabScrollBinding binding;
    public static final int DEFAULT_VALUE = 0;
    public PhoneVerificationListener listener;
    public MyAccountViewModel viewModel;
    public NetworkRetryDialog helper;
    public SpecializationFormBinding contentBinding;
    /**
     * Codes copied from the profile argument; title is sent as-is in saveProfile, and
     * specialization becomes the only entry of the specialization list.
     */
    public Integer specialization, title;
    public DocBasicProfileModel profileModel;
    /**
     * selectedGender is the code that saveProfile sends and is updated only through
     * updateSelectionStyle; savedGender keeps the code from the argument. In updateSelectionStyle,
     * 1, 2 and 3 highlight the male, female and other layouts.
     */
    public int selectedGender = DEFAULT_VALUE, savedGender;
    /**
     * Total experience in months as a decimal string, for example "30" for 2 years 6 months; "0"
     * means no experience is shown.
     */
    public String experienceMonths = "0";
    /**
     * Loaded in onViewCreated and swapped onto the three gender layouts by updateSelectionStyle.
     */
    public Drawable selectedBackground, unselectedBackground;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_basic_profile, container, false);
        // id always names the view being looked up, so the exception below reports the first one
        // not found.
        int id = R.id.btn_save;
        // Bind the views by hand and report the first one that is missing
        missingId:
        {
            ExtendedFloatingActionButton saveButton = view.findViewById(R.id.btn_save);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.guideline378;
            Guideline guideline378 = view.findViewById(R.id.guideline378);
            if (guideline378 == null) {
                break missingId;
            }
            id = R.id.guideline379;
            Guideline guideline379 = view.findViewById(R.id.guideline379);
            if (guideline379 == null) {
                break missingId;
            }
            id = R.id.nested_layout_basic_profile;
            NestedScrollView scrollView = view.findViewById(R.id.nested_layout_basic_profile);
            if (scrollView == null) {
                break missingId;
            }
            // The cast assumes the inflated layout's root is a ConstraintLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            binding = new FabScrollBinding(rootLayout, saveButton, guideline378, guideline379, scrollView);
            return rootLayout;
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (isAdded()) {
            helper = NetworkRetryDialog.create(view.getContext(), this);

            selectedBackground = ContextCompat.getDrawable(view.getContext(), R.drawable.gender_select);
            unselectedBackground = ContextCompat.getDrawable(view.getContext(), R.drawable.gender_unselected);

            // Scoping the view model to the account screen's back stack entry makes this fragment
            // share that screen's MyAccountViewModel. Navigation throws if that destination is not
            // on the back stack.
            NavBackStackEntry backStackEntry = NavHostFragment.findNavController(this)
                    .getBackStackEntry(R.id.doctorMyAccountFragment);
            viewModel = new ViewModelProvider(backStackEntry)
                    .get(MyAccountViewModel.class);

            Bundle arguments = getArguments();
            if (arguments != null) {
                // Read the profile passed through the navigation arguments
                HashMap<String, Object> argumentMap = new HashMap<>();
                // The Bundle needs this class loader to unmarshal the Parcelable model.
                arguments.setClassLoader(EditBasicProfileFragmentArgs.class.getClassLoader());
                if (!arguments.containsKey("docBasicProfileModel")) {
                    throw new IllegalArgumentException("Required argument \"docBasicProfileModel\" is missing and does not have an android:defaultValue");
                }
                // Rejects a model type that a Bundle could not have carried.
                if (!Parcelable.class.isAssignableFrom(DocBasicProfileModel.class)
                        && !Serializable.class.isAssignableFrom(DocBasicProfileModel.class)) {
                    throw new UnsupportedOperationException(DocBasicProfileModel.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
                DocBasicProfileModel model = (DocBasicProfileModel) arguments.get("docBasicProfileModel");
                if (model == null) {
                    throw new IllegalArgumentException("Argument \"docBasicProfileModel\" is marked as non-null but was passed a null value.");
                }
                argumentMap.put("docBasicProfileModel", model);
                profileModel = (DocBasicProfileModel) argumentMap.get("docBasicProfileModel");

                // Binds the form views inside the root, so binding must already be set by
                // onCreateView.
                contentBinding = SpecializationFormBinding.bind(binding.rootView);
                // This screen edits neither email nor password, so those inputs are hidden.
                contentBinding.emailLayout.setVisibility(View.GONE);
                contentBinding.passwordLayout.setVisibility(View.GONE);

                binding.fab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveProfile();
                    }
                });
                title = profileModel.title;
                // Title codes 1 to 4 check the Dr, Mr, Mrs and Mx chips; any other code leaves no
                // chip checked.
                switch (title) {
                    case 1:
                        contentBinding.suffixGroup.check(R.id.chip_dr);
                        break;
                    case 2:
                        contentBinding.suffixGroup.check(R.id.chip_mr);
                        break;
                    case 3:
                        contentBinding.suffixGroup.check(R.id.chip_mrs);
                        break;
                    case 4:
                        contentBinding.suffixGroup.check(R.id.chip_mx);
                        break;
                }

                specialization = profileModel.specialization;
                // A null or unmatched specialization leaves every specialization chip unchecked.
                if (specialization != null) {
                    switch (specialization) {
                        case 1:
                            contentBinding.specializationGroup.check(R.id.chip_psychologist);
                            break;
                        case 2:
                            contentBinding.specializationGroup.check(R.id.chip_psychiatrist);
                            break;
                        case 3:
                            contentBinding.specializationGroup.check(R.id.chip_pharmacist);
                            break;
                        case 4:
                            contentBinding.specializationGroup.check(R.id.chip_nutritionist);
                            break;
                    }
                }
                savedGender = profileModel.gender;
                contentBinding.nameField.setText(profileModel.userName);
                contentBinding.countryCodePicker.setCountryForNameCode(profileModel.countryCode);
                // The stored mobile number starts with the dialling code. For "+911234567890" with
                // a selected "+91" (length 3), the field shows "1234567890".
                String countryCodeWithPlus = contentBinding.countryCodePicker.getSelectedCountryCodeWithPlus();
                contentBinding.contactNumberText.setText(profileModel.mobileNumber
                        .substring(countryCodeWithPlus.length()));
                if (profileModel.experience == null) {
                    experienceMonths = "0";
                } else {
                    experienceMonths = String.valueOf(profileModel.experience);
                }
                // For "30": 30 / 12 = 2 and 30 % 12 = 6, giving "2yr 6mos". For "0" the label
                // keeps its layout text.
                if (experienceMonths != null && !experienceMonths.equals("0")) {
                    String exp = Integer.parseInt(experienceMonths) / 12 + "yr " +
                            Integer.parseInt(experienceMonths) % 12 + "mos";
                    contentBinding.otherText.setText(exp);
                }
                // Sets selectedGender to the saved value as well as styling it, so a save without
                // a gender tap sends the original gender.
                updateSelectionStyle(savedGender);
            }

            contentBinding.suffixGroup.setOnCheckedChangeListener(new TitleChipListener(this));
            contentBinding.specializationGroup.setOnCheckedChangeListener(new ExperienceChipListener(this));
            contentBinding.otherText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet opens on the current month total and reports the user's choice
                    // through onExperienceSelected.
                    ExperienceBottomSheet sheet = new ExperienceBottomSheet();
                    sheet.initialMonths = experienceMonths;
                    sheet.listener = EditBasicProfileFragment.this;
                    sheet.show(EditBasicProfileFragment.this.getParentFragmentManager(), "Experience Fragment");
                }
            });
            contentBinding.maleLayout.setOnClickListener(new SectionOneClickListener(this));
            contentBinding.femaleLayout.setOnClickListener(new EditBasicProfileClickListener(this));
            contentBinding.otherGenderLayout.setOnClickListener(new SectionThreeClickListener(this));
        }
    }

    /**
     * Highlights one gender layout and shows its label in the regular font and the other two in
     * the light font. Any code outside 1 to 3, such as the default 0, shows all three as
     * unselected. It always records checkedId as selectedGender.
     */
    public void updateSelectionStyle(int checkedId) {
        selectedGender = checkedId;
        switch (checkedId) {
            case 1:
                contentBinding.maleLayout.setBackground(selectedBackground);
                contentBinding.femaleLayout.setBackground(unselectedBackground);
                contentBinding.otherGenderLayout.setBackground(unselectedBackground);

                contentBinding.maleText.setTypeface(loadFont(false));
                contentBinding.otherGenderText.setTypeface(loadFont(true));
                contentBinding.femaleText.setTypeface(loadFont(true));
                break;
            case 2:
                contentBinding.maleLayout.setBackground(unselectedBackground);
                contentBinding.femaleLayout.setBackground(selectedBackground);
                contentBinding.otherGenderLayout.setBackground(unselectedBackground);

                contentBinding.maleText.setTypeface(loadFont(true));
                contentBinding.otherGenderText.setTypeface(loadFont(true));
                contentBinding.femaleText.setTypeface(loadFont(false));
                break;
            case 3:
                contentBinding.maleLayout.setBackground(unselectedBackground);
                contentBinding.femaleLayout.setBackground(unselectedBackground);
                contentBinding.otherGenderLayout.setBackground(selectedBackground);

                contentBinding.maleText.setTypeface(loadFont(true));
                contentBinding.otherGenderText.setTypeface(loadFont(false));
                contentBinding.femaleText.setTypeface(loadFont(true));
                break;
            default:
                contentBinding.maleLayout.setBackground(unselectedBackground);
                contentBinding.femaleLayout.setBackground(unselectedBackground);
                contentBinding.otherGenderLayout.setBackground(unselectedBackground);

                contentBinding.maleText.setTypeface(loadFont(true));
                contentBinding.otherGenderText.setTypeface(loadFont(true));
                contentBinding.femaleText.setTypeface(loadFont(true));
                break;
        }
    }

    /**
     * An empty name is reported through the host activity's listener and nothing is sent.
     * Experience is parsed with Integer.valueOf, so the month string must be numeric. The request
     * carries only the doctor details and user model built here.
     */
    public final void saveProfile() {
        String name = contentBinding.nameField.getEditableText().toString();
        if (name.isEmpty()) {
            if (null != listener) {
                listener.showError("Please enter Your Name ");
            }
            return;
        }
        if (experienceMonths == null) {
            return;
        }
        ArrayList<Integer> specList = new ArrayList<>();
        specList.add(specialization);
        DoctorDetailsModel doctorDetailsModel = new DoctorDetailsModel(
                null,
                Integer.valueOf(experienceMonths),
                null, null, null,
                null, null,
                null, null,
                specList, null);

        UserDetailsModel userDetailsModel = new UserDetailsModel(null,
                null, name, null,
                title, selectedGender, null,
                1, null, null, null,
                null, null, null);

        DoctorCreateAccountRequest accountRequest = new DoctorCreateAccountRequest();
        accountRequest.setDoctorDetails(doctorDetailsModel);
        accountRequest.setUser(userDetailsModel);
        // Each save stores a new result LiveData on the shared view model and observes it for this
        // fragment's lifecycle with the name that was sent.
        viewModel.photoResult = viewModel.repository
                .updateAccount(accountRequest);
        viewModel.photoResult.observe(this, new BasicProfileObserver(this, name));
    }

    /**
     * Returns Work Sans Light for unselected labels and regular Work Sans for the selected one.
     */
    public final Typeface loadFont(boolean isLight) {
        if (isLight) {
            return ResourcesCompat.getFont(requireContext(), R.font.work_sans_light);
        } else {
            return ResourcesCompat.getFont(requireContext(), R.font.work_sans);
        }
    }

    /**
     * For year "2" and month "6": 2 * 12 + 6 = 30, so experienceMonths becomes "30" and the label
     * "2yr 6mos". Non-numeric input throws NumberFormatException.
     */
    @Override
    public void onExperienceSelected(String year, String month) {
        String experience = year + "yr " + month + "mos";
        int months = Integer.parseInt(year) * 12;
        experienceMonths = String.valueOf(months + Integer.parseInt(month));
        contentBinding.otherText.setText(experience);
    }

    @Override
    public void onRetry() {
        saveProfile();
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
        super.onDestroyView();
        contentBinding = null;
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        // Clearing the listener is why the error paths check it for null.
        super.onDetach();
        listener = null;
    }
}
