/*
 * Collects a doctor's registration number, registration council and registration year, either
 * during sign-up or while editing an existing account. In edit mode it prefills the fields from
 * the navigation arguments and takes its councils from a MyAccountViewModel shared with the
 * account-edit screen. Its submit button there validates the fields and sends an account update.
 * In sign-up mode it shares the activity's LoginViewModel and hides the button; when otpAttempts
 * emits 5, it copies the fields into the pending registration request. The council and year
 * pickers report back through selectRegCouncil and showSelectedYear, which keep selectedCouncilId
 * and selectedYear matched to the labels.
 */
package com.fenmelia.drmind.walkthrough.doctor.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import androidx.core.content.res.ResourcesCompat;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.login.model.LoginViewModel;
import com.fenmelia.drmind.model.DoctorRegistrationModel;
import com.fenmelia.drmind.my_account.model.MyAccountViewModel;

import app.account.callback.WidgetActionListener;
import app.account.model.RegCouncilModel;
import app.account.ui.PhoneVerificationListener;
import app.api.model.DoctorCreateAccountRequest;
import app.ui.binding.TextFormBinding;
import app.doctor.forms.DatePickedListener;
import app.doctor.forms.DocAddCertificateResponseObserver;
import app.doctor.forms.DocRegistrationFragmentArgs;
import app.main.base.doctor.registration.forms.RegCouncilPickerDialog;
import app.login.verification.PhoneVerificationView;
import app.model.DoctorDetailsModel;
import app.ui.image.MonthYearPickerDialog;
import app.ui.widget.NetworkRetryDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import timber.log.Timber;

public class DocRegistrationFragment extends Fragment implements NetworkRetryDialog.Listener, WidgetActionListener {
    /**
     * This is the same list object the view model's repository holds, so selection flags and
     * sorting done here change the repository's entries too.
     */
    public ArrayList<RegCouncilModel> regCouncilList;
    /**
     * Stays 0 until selectRegCouncil finds a matching id; both submit paths send this value.
     */
    public int selectedCouncilId;
    public TextFormBinding binding;
    public LoginViewModel loginViewModel;
    public MyAccountViewModel myAccountViewModel;
    public static final int DEFAULT_ID = 0;
    /**
     * yearCalendar holds the last year shown and, once set, seeds the picker; dateCalendar is the
     * calendar the picker's starting year is read from.
     */
    public Calendar yearCalendar, dateCalendar;
    /**
     * 0 means no year chosen, which validateAndSubmit rejects.
     */
    public int selectedYear;
    public NetworkRetryDialog photoPicker;
    public boolean isEditMode;
    public DoctorRegistrationModel registrationModel;
    /**
     * onAttach fills at most one of these two host callbacks.
     */
    public PhoneVerificationView registrationListener;
    public PhoneVerificationListener messageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated without attaching to the container; the fragment manager
        // attaches the returned root itself.
        binding = TextFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement one of the two interfaces; PhoneVerificationListener is checked
        // first, so a host implementing both only sets messageView.
        if (context instanceof PhoneVerificationListener) {
            messageView = (PhoneVerificationListener) context;
        } else if (context instanceof PhoneVerificationView) {
            registrationListener = (PhoneVerificationView) context;
        } else {
            throw new ClassCastException("you can access this class");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (isAdded()) {
            Timber.i("OnCreateView");
            photoPicker = NetworkRetryDialog.create(view.getContext(), this);
            // Without arguments, registrationModel stays null and isEditMode keeps its previous
            // value, false on first creation.
            if (getArguments() != null) {
                registrationModel = new DoctorRegistrationModel();
                registrationModel.registrationNumber = DocRegistrationFragmentArgs.fromBundle(getArguments()).getRegNumber();
                registrationModel.registrationYear = DocRegistrationFragmentArgs.fromBundle(getArguments()).getRegYear();
                registrationModel.council = DocRegistrationFragmentArgs.fromBundle(getArguments()).getRegCouncil();
                isEditMode = DocRegistrationFragmentArgs.fromBundle(getArguments()).getNavigateFromDocHome();
            }
            if (isEditMode) {
                // Scoping to this back stack entry gives the same MyAccountViewModel instance the
                // account-edit screen uses; the Navigation library throws if that destination is
                // not on the back stack.
                NavBackStackEntry backStackEntry = NavHostFragment.findNavController(this).getBackStackEntry(R.id.doctor_accountEdtiFragment);
                myAccountViewModel = new ViewModelProvider(backStackEntry).get(MyAccountViewModel.class);
                binding.button.setVisibility(View.VISIBLE);
                // Must be assigned before selectRegCouncil below, which walks this list.
                regCouncilList = myAccountViewModel.repository.results;
                Timber.i("doctorRegistrationModel %s", registrationModel);
                if (null != registrationModel) {
                    if (null != registrationModel.registrationNumber && !registrationModel.registrationNumber.isEmpty()) {
                        binding.inputField.setText(registrationModel.registrationNumber);
                    }
                    // Null or 0 means no council; for example, council 3 flags the entry with id 3
                    // and puts its title in labelOne.
                    if (registrationModel.council != null && registrationModel.council != 0)
                        selectRegCouncil(registrationModel.council);
                    // For example, year 2015 sets selectedYear to 2015 and shows "2015" in
                    // textView.
                    if (registrationModel.registrationYear != null && registrationModel.registrationYear != 0) {
                        selectedYear = registrationModel.registrationYear;
                        showSelectedYear();
                    }
                }
            } else {
                // Activity scope makes this the same LoginViewModel the other sign-up steps use,
                // so they all fill one registration request.
                loginViewModel = new ViewModelProvider(getActivity()).get(LoginViewModel.class);
                loginViewModel.otpAttempts.observe(getViewLifecycleOwner(), new Observer<Object>() {
                    @Override
                    public void onChanged(Object object) {
                        // The cast requires otpAttempts to emit Integer values; comparing with 5
                        // unboxes it.
                        Integer position = (Integer) object;
                        Timber.i("Position %s", position);
                        // Position 5 triggers submission of this step
                        if (position == 5) {
                            submitData();
                        }
                    }
                });
                regCouncilList = loginViewModel.repository.results;
                binding.button.setVisibility(View.GONE);
            }
            // The picker reports its choice back through this fragment as its
            // WidgetActionListener.
            binding.labelOne.setOnClickListener(v -> {
                Collections.sort(regCouncilList);
                RegCouncilPickerDialog councilPicker = new RegCouncilPickerDialog();
                // The picker gets copies of the councils
                councilPicker.councilList = new ArrayList<>();
                if (regCouncilList != null) {
                    for (RegCouncilModel regCouncilModel : regCouncilList) {
                        councilPicker.councilList.add(new RegCouncilModel(regCouncilModel.getId(), regCouncilModel.getRegCouncilTitle(), regCouncilModel.selectedRegCouncil));
                    }
                }
                councilPicker.listener = this;
                councilPicker.show(getParentFragmentManager(), "ChooseRegCouncilDialogPicker");
            });
            binding.textView.setOnClickListener(v -> {
                // Starts the picker at the last year shown, or at the current year if none.
                // dateCalendar then refers to the same object as yearCalendar.
                if (yearCalendar == null) {
                    dateCalendar = Calendar.getInstance();
                } else {
                    dateCalendar = yearCalendar;
                }
                MonthYearPickerDialog picker = new MonthYearPickerDialog();
                // DatePickedListener wraps this fragment so the chosen date can reach it.
                DatePickedListener datePickedListener = new DatePickedListener(this);
                picker.dateSetListener = datePickedListener;
                picker.selectedYear = dateCalendar.get(Calendar.YEAR);
                picker.show(getParentFragmentManager(), "DatePicker");
            });
            binding.button.setOnClickListener(v -> validateAndSubmit());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Checks run in order (number, council label, year), and only the first failure is shown, and
     * only if messageView is set. The council check reads the label text, not selectedCouncilId.
     */
    public final void validateAndSubmit() {
        String regNumber = binding.inputField.getText().toString();
        String regCouncil = binding.labelOne.getText().toString();
        if (regNumber.isEmpty()) {
            if (messageView != null) {
                messageView.showError(getString(R.string.msg_reg_number_not_empty));
            }
        } else if (regCouncil.isEmpty()) {
            if (messageView != null) {
                messageView.showError(getString(R.string.msg_select_reg_council));
            }
        } else if (selectedYear == 0) {
            if (messageView != null) {
                messageView.showError(getString(R.string.msg_select_reg_year));
            }
        } else {
            if (registrationModel == null)
                registrationModel = new DoctorRegistrationModel();
            registrationModel.council = selectedCouncilId;
            registrationModel.registrationYear = selectedYear;
            registrationModel.registrationNumber = regNumber;
            Integer council = selectedCouncilId;
            Integer year = selectedYear;
            // Only year, registration number and council are filled; every other detail is passed
            // as null in this update.
            DoctorDetailsModel doctorDetailsModel = new DoctorDetailsModel(null, null, null, null, null, null, year, regNumber, council, null, null);
            DoctorCreateAccountRequest request = new DoctorCreateAccountRequest();
            request.setDoctorDetails(doctorDetailsModel);
            // The LiveData from updateAccount is kept on the view model and observed with the
            // fragment itself as lifecycle owner.
            myAccountViewModel.photoResult = myAccountViewModel.repository.updateAccount(request);
            myAccountViewModel.photoResult.observe(DocRegistrationFragment.this, new DocAddCertificateResponseObserver(this));
        }
    }

    /**
     * Runs without validation: whatever is in the fields, including empty text or a 0 year or
     * council, is written into the shared request.
     */
    private void submitData() {
        Timber.i("submitData");
        String regNumber = binding.inputField.getEditableText().toString();
        if (registrationModel == null)
            registrationModel = new DoctorRegistrationModel();
        registrationModel.council = selectedCouncilId;
        registrationModel.registrationYear = selectedYear;
        registrationModel.registrationNumber = regNumber;
        // Creates the details object only when absent, so details set by earlier sign-up steps are
        // kept and only these three fields change.
        if (loginViewModel.getRegistrationRequest().getDoctorDetails() == null) {
            loginViewModel.getRegistrationRequest().setDoctorDetails(new DoctorDetailsModel());
        }
        DoctorDetailsModel doctorDetailsModel = loginViewModel.getRegistrationRequest().getDoctorDetails();
        doctorDetailsModel.registrationNumber = registrationModel.registrationNumber;
        doctorDetailsModel.registrationYear = registrationModel.registrationYear;
        doctorDetailsModel.council = registrationModel.council;
        // The same object is set back; the changes above were already made in place.
        loginViewModel.getRegistrationRequest().setDoctorDetails(doctorDetailsModel);
    }

    /**
     * One pass sets the flag on the matching id and clears it on all others. If no id matches,
     * every flag is cleared, but selectedCouncilId and the label keep their earlier values.
     */
    public final void selectRegCouncil(int regId) {
        for (RegCouncilModel regCouncilModel : regCouncilList) {
            if (regCouncilModel.getId() == regId) {
                selectedCouncilId = regCouncilModel.getId();
                regCouncilModel.selectedRegCouncil = true;
                binding.labelOne.setText(regCouncilModel.getRegCouncilTitle());
            } else {
                regCouncilModel.selectedRegCouncil = false;
            }
        }
    }

    public final void showSelectedYear() {
        // The current date with its year replaced; with selectedYear 2015 the "yyyy" pattern in
        // the English locale gives "2015".
        yearCalendar = Calendar.getInstance();
        yearCalendar.set(Calendar.YEAR, selectedYear);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy", Locale.ENGLISH);
        if (yearCalendar != null) {
            dateFormat.setCalendar(yearCalendar);
            String dateSel = dateFormat.format(yearCalendar.getTime());
            Timber.i("dateSel %s", dateSel);
            binding.textView.setText(dateSel);
            // The font and black text mark the field as filled in.
            binding.textView.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.work_sans));
            binding.textView.setTextColor(Color.BLACK);
        }
    }

    @Override
    public void onRetry() {
        validateAndSubmit();
    }

    @Override
    public void onClose() {

    }
}
