/*
 * Collects a doctor's basic profile during sign-up and starts account creation. onViewCreated
 * fills the contact fields from the fragment arguments and hands this fragment to the chip,
 * gender-option and submit listeners, which call back into its public fields and methods. The
 * chosen gender is kept in gender and shown through the option backgrounds and typefaces. The
 * experience picker reports back through onExperienceSelected, which stores the total in
 * experienceMonths. linkCredential links an auth credential to the signed-in Firebase user and
 * then calls createAccount, which asks the shared LoginViewModel to create the doctor account and
 * observes the response.
 */
package com.fenmelia.drmind.login.doctor_onboard;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.login.model.LoginViewModel;

import app.main.core.binding.DoctorSignUpProfileBasicBinding;
import app.ui.binding.SpecializationFormBinding;
import app.login.listeners.onboard.EmailExistsDialog;
import app.login.listeners.onboard.ExperienceBottomSheet;
import app.login.listeners.onboard.ExperienceChipListener;
import app.login.listeners.onboard.ProfileOptionOneClickListener;
import app.login.listeners.onboard.ProfileOptionThreeClickListener;
import app.login.listeners.onboard.ProfileOptionTwoClickListener;
import app.login.listeners.onboard.ProfileSubmitClickListener;
import app.login.listeners.onboard.SignUpObserver;
import app.login.listeners.onboard.TitleChipListener;
import app.login.verification.EmailExistsListener;
import app.login.verification.PhoneVerificationView;
import timber.log.Timber;

import java.util.Objects;

/**
 * A simple {@link Fragment} subclass.
 */
public class DoctorSignUpProfileBasic extends Fragment implements ExperienceBottomSheet.ExperienceListener, EmailExistsListener {


    /**
     * Created in onCreateView from the inflated root; onViewCreated needs it to bind
     * profileBinding.
     */
    public DoctorSignUpProfileBasicBinding binding;
    /**
     * Bound over the same root as binding, so both refer to one view tree. selectGender and
     * onExperienceSelected use it, so they can only run after onViewCreated.
     */
    public SpecializationFormBinding profileBinding;


    /**
     * Host activity, cast in onAttach and cleared again in onDetach.
     */
    public PhoneVerificationView listener;
    /**
     * Comes from a ViewModelProvider keyed on the activity, so other fragments of the same
     * activity that ask for LoginViewModel get the same instance and its login request.
     */
    public LoginViewModel viewModel;


    /**
     * At a successful credential link, a non-empty value here replaces email and the request
     * user's email before the account is created.
     */
    public String pendingEmail;
    /**
     * Holds whatever selectGender last received, including values outside 1 to 3; it stays 0 until
     * onViewCreated selects 1.
     */
    public int gender = 0;
    /**
     * Total experience in months, as a string. It seeds the bottom sheet each time it opens and is
     * rewritten by onExperienceSelected.
     */
    public String experienceMonths = "0" /*Initially*/;

    public DoctorSignUpProfileBasic() {
        // Required empty public constructor
    }

    public MotionLayout motionLayout;

    public String countryCode;
    public String contactNumber;

    /**
     * Both drawables are loaded in onViewCreated before the first selectGender call, which reads
     * them.
     */
    public Drawable genderSelectedDrawable;
    public Drawable genderUnselectedDrawable;

    public static final int DEFAULT_CODE = 0;
    /**
     * When true, createAccount blanks email and phoneNumber before the account is requested.
     */
    public boolean emailLinked;
    public String email;
    public String phoneNumber;

    public String fullName;
    public String password;

    public int titleId;
    public int experienceId;

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(getActivity())
                .get(LoginViewModel.class);


        // Guards all view setup, so a fragment that is not added leaves profileBinding and the
        // listeners unset.
        if (isAdded()) {

            profileBinding = SpecializationFormBinding.bind
                    (binding.getRoot());

            // The arguments must exist: without them the first getString call throws a
            // NullPointerException.
            Bundle bundle = getArguments();
            countryCode = bundle.getString("country_code");
            contactNumber = bundle.getString("contact_number");

            profileBinding.countryCodePicker.setCountryForNameCode(countryCode);
            profileBinding.contactNumberText.setText(contactNumber);

            motionLayout = binding.motionLayout;


            // Only onTransitionCompleted acts; the other three callbacks are left empty.
            motionLayout.setTransitionListener(new MotionLayout.TransitionListener() {
                @Override
                public void onTransitionTrigger(MotionLayout motionLayout, int i, boolean b, float v) {

                }

                @Override
                public void onTransitionChange(MotionLayout motionLayout, int i, int i1, float v) {

                }

                @Override
                public void onTransitionStarted(MotionLayout motionLayout, int i, int i1) {

                }

                @Override
                public void onTransitionCompleted(MotionLayout motionLayout, int i) {

                    Timber.i("onTransitionCompleted");

                    switch (i) {
                        case R.id.start:
                            Timber.i("start");
                            break;

                        case R.id.collapsed:
                            Timber.i("collapsed");
                            break;

                        // Reaching the expanded state sets progress back to 0, the start of the
                        // current transition.
                        case R.id.expanded:
                            Timber.i("expanded");
                            DoctorSignUpProfileBasic.this.motionLayout.setProgress(0.0f);
                            break;
                        // After the end state, the layout switches to the expanded-to-collapsed
                        // transition with a 1000 ms duration and resets progress to 0, so the next
                        // run starts from expanded.
                        case R.id.end:
                            Timber.i("end");
                            //Calling the constraint-set once transition completed.
                            DoctorSignUpProfileBasic.this.motionLayout.setTransition(R.id.expanded, R.id.collapsed);
                            DoctorSignUpProfileBasic.this.motionLayout.setTransitionDuration(1000);
                            //Setting the progress to 0.
                            DoctorSignUpProfileBasic.this.motionLayout.setProgress(0.0f);
                            break;
                    }


                }
            });

            // Each listener is given this fragment, so it works through the fragment's public
            // fields and methods rather than its own state.
            profileBinding.suffixGroup
                    .setOnCheckedChangeListener
                            (new TitleChipListener(this));

            profileBinding.specializationGroup
                    .setOnCheckedChangeListener(new ExperienceChipListener(
                            this));

            binding.button.setOnClickListener(new ProfileSubmitClickListener
                    (this));

            genderSelectedDrawable = ContextCompat
                    .getDrawable(view.getContext(), R.drawable.gender_select);

            genderUnselectedDrawable = ContextCompat
                    .getDrawable(view.getContext(), R.drawable.gender_unselected);

            // Male is selected by default when the view is first set up.
            selectGender(1);

            profileBinding.maleLayout.setOnClickListener(new ProfileOptionOneClickListener(
                    this));


            profileBinding.femaleLayout.setOnClickListener(new ProfileOptionTwoClickListener
                    (this));

            profileBinding.otherGenderLayout.setOnClickListener(new ProfileOptionThreeClickListener(
                    this));

            // The bottom sheet opens seeded with the current experienceMonths and reports the
            // chosen values back through onExperienceSelected, because this fragment is set as its
            // listener.
            profileBinding.otherText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ExperienceBottomSheet bottomSheet = new ExperienceBottomSheet();
                    bottomSheet.initialMonths = experienceMonths;
                    bottomSheet.listener = DoctorSignUpProfileBasic.this;
                    bottomSheet.show(getParentFragmentManager(), "Experience Fragment");
                }
            });
        }
    }

    /**
     * @param target 1 selects Male, 2 Female and 3 Others in the UI; any other value clears the selection
     */
    public void selectGender(int target) {

        this.gender = target;

        // At most one option background gets the selected drawable. Case 1 marks maleLayout, case
        // 2 femaleLayout and case 3 otherGenderLayout. In each case getTypeface(false) gives the
        // regular weight and getTypeface(true) the light one. The default case clears all three
        // backgrounds and makes all three texts light.
        switch (target) {
            case 1:
                profileBinding.maleLayout.setBackground(genderSelectedDrawable);
                profileBinding.femaleLayout.setBackground(genderUnselectedDrawable);
                profileBinding.otherGenderLayout.setBackground(genderUnselectedDrawable);

                profileBinding.fullNameLayout.setTypeface(getTypeface(false));
                profileBinding.maleText.setTypeface(getTypeface(true));
                profileBinding.femaleText.setTypeface(getTypeface(true));
                break;
            case 2:
                profileBinding.maleLayout.setBackground(genderUnselectedDrawable);
                profileBinding.femaleLayout.setBackground(genderSelectedDrawable);
                profileBinding.otherGenderLayout.setBackground(genderUnselectedDrawable);

                profileBinding.fullNameLayout.setTypeface(getTypeface(true));
                profileBinding.maleText.setTypeface(getTypeface(true));
                profileBinding.femaleText.setTypeface(getTypeface(false));
                break;
            case 3:
                profileBinding.maleLayout.setBackground(genderUnselectedDrawable);
                profileBinding.femaleLayout.setBackground(genderUnselectedDrawable);
                profileBinding.otherGenderLayout.setBackground(genderSelectedDrawable);

                profileBinding.fullNameLayout.setTypeface(getTypeface(true));
                profileBinding.maleText.setTypeface(getTypeface(false));
                profileBinding.femaleText.setTypeface(getTypeface(true));
                break;

            default:
                profileBinding.maleLayout.setBackground(genderUnselectedDrawable);
                profileBinding.femaleLayout.setBackground(genderUnselectedDrawable);
                profileBinding.otherGenderLayout.setBackground(genderUnselectedDrawable);

                profileBinding.fullNameLayout.setTypeface(getTypeface(true));
                profileBinding.maleText.setTypeface(getTypeface(true));
                profileBinding.femaleText.setTypeface(getTypeface(true));
                break;
        }
    }

    public final void createAccount() {


        // The blank email is written into the login request's user as well, so the view model
        // sends no email for this account.
        if (emailLinked) {
            email = "";
            phoneNumber = "";

            viewModel.getLoginRequest()
                    .getUser()
                    .setUserEmail(email);

        }


        // The create request is issued first; the observer is attached to the response the view
        // model exposes afterwards, with this fragment as its lifecycle owner.
        viewModel
                .createDocAccount();

        // Each call observes the new response that createDocAccount made.
        viewModel.getCreateAccountResponse()
                .observe(this,
                        new SignUpObserver(this));


    }

    /**
     * Links the credential to the signed-in user and does nothing when there is none. On success it
     * creates the account, and on failure it offers the email-exists dialog.
     */
    public void linkCredential(@NonNull AuthCredential credential) {

        // When no user is signed in, nothing happens and no account is created.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            // Links the credential to the signed-in user
            final FirebaseUser firebaseUser =
                    FirebaseAuth.getInstance().getCurrentUser();

            Objects.requireNonNull(firebaseUser);
            // The listener is registered with the activity, which ties the callback to that
            // activity's lifecycle.
            firebaseUser
                    .linkWithCredential(credential)
                    .addOnCompleteListener(getActivity(),
                            new OnCompleteListener<AuthResult>() {
                                @Override
                                public void onComplete(@NonNull Task<AuthResult> task) {
                                    // On success, the pending email is adopted (if any) and then
                                    // createAccount runs. The account is created only after the
                                    // link has succeeded.
                                    if (task.isSuccessful()) {
                                        Timber.i("linkWithCredential:success");
                                        task.getResult().getUser();

                                        //Creating account
                                        if (pendingEmail != null &&
                                                !pendingEmail.isEmpty()) {
                                            email = pendingEmail;
                                            viewModel.getLoginRequest()
                                                    .getUser()
                                                    .setUserEmail(email);
                                        }

                                        createAccount();

                                    } else {
                                        // The failure is logged first, then the dialog and a toast
                                        // are shown.
                                        Timber.w("linkWithCredential:failure" +
                                                task.getException());

                                        //Shows the dialog for an email that is already in use.
                                        EmailExistsDialog dialog = new EmailExistsDialog();
                                        dialog.listener = DoctorSignUpProfileBasic.this;
                                        dialog.show(getParentFragmentManager(), "DialogFragmentEmailExists");
                                        // The toast shows the exception text returned by task.getException().
                                        Toast.makeText(getContext(), "Failed to link " +
                                                task.getException().toString(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(
                savedInstanceState);


    }

    /**
     * When thin is true it returns the light Work Sans font, otherwise the regular one.
     * requireContext throws if the fragment is not attached.
     */
    public final Typeface getTypeface(boolean thin) {

        return thin ? ResourcesCompat
                .getFont(requireContext(), R.font.work_sans_light) :
                ResourcesCompat
                        .getFont(requireContext(), R.font.work_sans);
    }


    /**
     * Both strings are parsed as whole numbers. For example, year "2" and months "5" show as "2yr
     * 5mos" and store experienceMonths "29" (2 × 12 + 5). A non-numeric value makes
     * Integer.parseInt throw a NumberFormatException before anything is updated.
     */
    @Override
    public void onExperienceSelected(@NonNull String year, @NonNull String months) {

        String experience = year + "yr " + months + "mos";

        int totalMonths = (Integer.parseInt(year) * 12) +
                Integer.parseInt(months);

        experienceMonths = String.valueOf(totalMonths);

        profileBinding.otherText.setText(experience);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The host activity must implement PhoneVerificationView; any other host fails at attach
        // time with a ClassCastException.
        if (context instanceof PhoneVerificationView) {
            listener = (PhoneVerificationView) context;
        } else {
            throw new ClassCastException
                    ("you can access this class");
        }


    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View root = layoutInflater
                .inflate(R.layout.fragment_doctor_sign_up_profile_basic,
                        viewGroup,
                        false);

        // Binding the inflated root here makes binding available to onViewCreated, which runs
        // after this method returns the root.
        binding = DoctorSignUpProfileBasicBinding.bind(root);

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


}
