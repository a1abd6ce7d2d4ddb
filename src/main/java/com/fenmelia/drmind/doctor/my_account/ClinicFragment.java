/*
 * Shows and edits one clinic's profile: name, city, address, country, contact numbers and weekly
 * timings. Changes go out as account update requests through the view model. onCreateView inflates
 * the layout and binds every required view, or throws if one is absent. onViewCreated then reads
 * the required docClinicDetails argument, fills the form, the contact list and seven day timings,
 * and wires the save, add-contact and timing clicks. Contact edits go out to a bottom sheet or a
 * delete dialog and come back through submitContact or onDismiss, which share
 * selectedContactIndex. A details save and a timing result each build clinicRequest and call
 * submitClinicRequest, and onRetry resends that same request.
 */
package com.fenmelia.drmind.doctor.my_account;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.model.ClinicTimeModel;
import com.fenmelia.drmind.my_account.model.MyAccountViewModel;
import com.fenmelia.drmind.third_party.FenmeliaGradientTextView;
import com.fenmelia.drmind.walkthrough.doctor.clinic_module.ClinicModel;

import app.account.ui.ClinicFragmentArgs;
import app.account.ui.ClinicObserver;
import app.account.ui.PhoneVerificationListener;
import app.api.model.DoctorCreateAccountRequest;
import app.ui.binding.ProfileScreenBinding;
import app.ui.callbacks.ResultCallback;
import app.video.dialogs.DeleteHistoryDialog;
import app.model.ClinicTimingModel;
import app.model.DoctorDetailsModel;
import app.model.StartDateEndDateModel;
import app.model.TimeModel;
import app.ui.adapter.ContactInfoAdapter;
import app.doctor.forms.ContactAddEditSheet;
import app.clinic.edittime.ClinicTimePickerFragment;
import app.ui.widget.NetworkRetryDialog;
import timber.log.Timber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves as the callback for the retry dialog, the contact rows, the delete confirmation, the
 * timing result and the contact sheet, so each of them hands its outcome back into this fragment's
 * fields.
 */
public class ClinicFragment extends Fragment
        implements NetworkRetryDialog.Listener, ContactInfoAdapter.OnContactActionListener, DeleteHistoryDialog.DeleteHistoryCallback, ResultCallback, ContactAddEditSheet.ContactSubmitListener {
    /**
     * Position of the only day name when exactly one day is open in updateTimingHeader.
     */
    public static final int defaultIndex = 0;
    public ProfileScreenBinding binding;
    /**
     * Set in onAttach from the host activity and used for validation errors and for clearing the
     * loading state.
     */
    public PhoneVerificationListener messageHost;
    /**
     * Clinic from the docClinicDetails argument. It is null when there are no arguments, is
     * created empty on the first save or timing result, and is then updated in place with the
     * values being sent.
     */
    public ClinicModel clinicDetails;

    public String clinicName;
    /**
     * Holds getAddress() of the clinic, shown in fieldTwo. Saving writes fieldTwo back through
     * setAddress.
     */
    public String clinicCity;

    /**
     * Holds getCity() of the clinic, shown in fieldThree. Saving writes fieldThree back through
     * setCity, so the pair round-trips consistently.
     */
    public String clinicAddress;
    /**
     * Name code given to the country picker. Saving reads the picker's selected code back rather
     * than this field.
     */
    public String countryNameCode;

    /**
     * Working timings for each day, with indices 0 for Monday through 6 for Sunday. Once the setup
     * in onViewCreated has run, every day is non-null and carries a slot list.
     */
    public ClinicTimeModel mondayTiming;
    public ClinicTimeModel tuesdayTiming;
    public ClinicTimeModel wednesdayTiming;
    public ClinicTimeModel thursdayTiming;
    public ClinicTimeModel fridayTiming;
    public ClinicTimeModel saturdayTiming;
    public ClinicTimeModel sundayTiming;
    /**
     * Days returned by the timing picker in onResult. onResult does not reassign the working day
     * fields above.
     */
    public ClinicTimeModel savedMondayTiming;
    public ClinicTimeModel savedTuesdayTiming;
    public ClinicTimeModel savedWednesdayTiming;
    public ClinicTimeModel savedThursdayTiming;
    public ClinicTimeModel savedFridayTiming;
    public ClinicTimeModel savedSaturdayTiming;
    public ClinicTimeModel savedSundayTiming;
    /**
     * Numbers shown by contactAdapter. Every change to this list is followed by
     * notifyDataSetChanged and updateContactVisibility.
     */
    public ArrayList<String> contactNumbers;
    /**
     * Bottom sheet reused across opens until a submit clears it.
     */
    public ContactAddEditSheet contactEditSheet;
    public ContactInfoAdapter contactAdapter;
    /**
     * Row index set by onRemove or onEdit and used later by onDismiss or submitContact, because
     * the dialog or sheet answers after the click handler has returned.
     */
    public int selectedContactIndex;
    /**
     * Retry dialog created in onViewCreated with this fragment as its listener, so its actions
     * arrive in onRetry and onClose.
     */
    public NetworkRetryDialog contactHelper;

    /**
     * Clinic payload of the latest request. A details save builds it from the form values, and a
     * timing result builds it from the timing alone.
     */
    public ClinicModel pendingClinic;
    /**
     * Request body that submitClinicRequest sends and onRetry resends unchanged. It wraps
     * pendingClinic, with every other argument null.
     */
    public DoctorDetailsModel clinicRequest;
    /**
     * False after a details save and true after a timing result, marking which kind of request was
     * sent last.
     */
    public boolean isTimingChanged;
    /**
     * Fragment-scoped view model created in onViewCreated. submitClinicRequest dereferences it, so
     * a submit before that setup would throw.
     */
    public MyAccountViewModel viewModel;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement PhoneVerificationListener. Any other host fails here at attach
        // time rather than at the first error or loading call.
        if (context instanceof PhoneVerificationListener) {
            this.messageHost = (PhoneVerificationListener) context;
        } else {
            throw new ClassCastException("you can access this class");
        }

    }


    /**
     * Looks up each required view in turn and only wraps them in binding when all are present. The
     * first absent view breaks the chain and falls through to the throw after the nesting.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Inflated without attaching to the container. The fragment manager adds the returned
        // root.
        view = inflater.inflate(R.layout.fragment_clinic, container, false);
        // Each lookup records its id first so a missing view can be reported by name
        int id;
        id = R.id.appCompatTextView12;

        AppCompatTextView appCompatTextView12 = view.findViewById(R.id.appCompatTextView12);
        if (appCompatTextView12 != null) {
            id = R.id.appCompatTextView15;
            AppCompatTextView appCompatTextView15 = view.findViewById(R.id.appCompatTextView15);
            if (appCompatTextView15 != null) {
                id = R.id.appCompatTextView16;
                AppCompatTextView appCompatTextView16 = view.findViewById(R.id.appCompatTextView16);
                if (appCompatTextView16 != null) {
                    id = R.id.appCompatTextView17;
                    AppCompatTextView appCompatTextView17 = view.findViewById(R.id.appCompatTextView17);
                    if (appCompatTextView17 != null) {
                        id = R.id.appCompatTextView18;
                        AppCompatTextView appCompatTextView18 = view.findViewById(R.id.appCompatTextView18);
                        if (appCompatTextView18 != null) {
                            id = R.id.appCompatTextView19;
                            AppCompatTextView appCompatTextView19 = view.findViewById(R.id.appCompatTextView19);
                            if (appCompatTextView19 != null) {
                                id = R.id.button_add_more_contact;
                                FenmeliaGradientTextView button_add_more_contact = view.findViewById(R.id.button_add_more_contact);
                                if (button_add_more_contact != null) {
                                    id = R.id.click_timing_layout;
                                    LinearLayout click_timing_layout = view.findViewById(R.id.click_timing_layout);
                                    if (click_timing_layout != null) {
                                        id = R.id.edit_enter_your_clinic_name;
                                        TextInputEditText edit_enter_your_clinic_name = view.findViewById(R.id.edit_enter_your_clinic_name);
                                        if (edit_enter_your_clinic_name != null) {
                                            id = R.id.et_address_locate;
                                            TextInputEditText et_address_locate = view.findViewById(R.id.et_address_locate);
                                            if (et_address_locate != null) {
                                                id = R.id.et_city_pick;
                                                TextInputEditText et_city_pick = view.findViewById(R.id.et_city_pick);
                                                if (et_city_pick != null) {
                                                    id = R.id.guideline108;
                                                    Guideline guideline108 = view.findViewById(R.id.guideline108);
                                                    if (guideline108 != null) {
                                                        id = R.id.guideline109;
                                                        Guideline guideline109 = view.findViewById(R.id.guideline109);
                                                        if (guideline109 != null) {
                                                            id = R.id.img_map;
                                                            AppCompatImageView img_map = view.findViewById(R.id.img_map);
                                                            if (img_map != null) {
                                                                id = R.id.img_righ_arrow;
                                                                AppCompatImageView img_righ_arrow = view.findViewById(R.id.img_righ_arrow);
                                                                if (img_righ_arrow != null) {
                                                                    id = R.id.rv_contact_list;
                                                                    RecyclerView rv_contact_list = view.findViewById(R.id.rv_contact_list);
                                                                    if (rv_contact_list != null) {
                                                                        id = R.id.text_clinic_timings_header;
                                                                        AppCompatTextView text_clinic_timings_header = view.findViewById(R.id.text_clinic_timings_header);
                                                                        if (text_clinic_timings_header != null) {
                                                                            id = R.id.text_clinic_timings_summary;
                                                                            AppCompatTextView text_clinic_timings_summary = view.findViewById(R.id.text_clinic_timings_summary);
                                                                            if (text_clinic_timings_summary != null) {
                                                                                id = R.id.timings_divider;
                                                                                View timings_divider = view.findViewById(R.id.timings_divider);
                                                                                if (timings_divider != null) {
                                                                                    id = R.id.tv_address;
                                                                                    AppCompatTextView tv_address = view.findViewById(R.id.tv_address);
                                                                                    if (tv_address != null) {
                                                                                        id = R.id.tv_address_locate;
                                                                                        TextInputLayout tv_address_locate = view.findViewById(R.id.tv_address_locate);
                                                                                        if (tv_address_locate != null) {
                                                                                            id = R.id.tv_choose_map;
                                                                                            AppCompatTextView tv_choose_map = view.findViewById(R.id.tv_choose_map);
                                                                                            if (tv_choose_map != null) {
                                                                                                id = R.id.tv_city_pick;
                                                                                                TextInputLayout tv_city_pick = view.findViewById(R.id.tv_city_pick);
                                                                                                if (tv_city_pick != null) {
                                                                                                    id = R.id.tv_clinic_n;
                                                                                                    AppCompatTextView tv_clinic_n = view.findViewById(R.id.tv_clinic_n);
                                                                                                    if (tv_clinic_n != null) {
                                                                                                        id = R.id.tv_clinic_name;
                                                                                                        TextInputLayout tv_clinic_name = view.findViewById(R.id.tv_clinic_name);
                                                                                                        if (tv_clinic_name != null) {
                                                                                                            id = R.id.tv_country_picker;
                                                                                                            CountryCodePicker tv_country_picker = view.findViewById(R.id.tv_country_picker);
                                                                                                            if (tv_country_picker != null) {
                                                                                                                id = R.id.tv_no_contact_num;
                                                                                                                AppCompatTextView tv_no_contact_num = view.findViewById(R.id.tv_no_contact_num);
                                                                                                                if (tv_no_contact_num != null) {
                                                                                                                    id = R.id.tv_save;
                                                                                                                    MaterialButton tv_save = view.findViewById(R.id.tv_save);
                                                                                                                    if (tv_save != null) {
                                                                                                                        // The layout root must be a NestedScrollView,
                                                                                                                        // otherwise this cast throws.
                                                                                                                        NestedScrollView rootView = (NestedScrollView) view;
                                                                                                                        // The binding receives the root and all 28 looked-up
                                                                                                                        // views in the order they were found. All later view
                                                                                                                        // access in this fragment goes through binding.
                                                                                                                        binding = new ProfileScreenBinding(rootView, appCompatTextView12, appCompatTextView15, appCompatTextView16, appCompatTextView17, appCompatTextView18, appCompatTextView19, button_add_more_contact, click_timing_layout, edit_enter_your_clinic_name, et_address_locate, et_city_pick, guideline108, guideline109, img_map, img_righ_arrow, rv_contact_list, text_clinic_timings_header, text_clinic_timings_summary, timings_divider, tv_address, tv_address_locate, tv_choose_map, tv_city_pick, tv_clinic_n, tv_clinic_name, tv_country_picker, tv_no_contact_num, tv_save);
                                                                                                                        return rootView;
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id then holds that view's id, for example
        // tv_save if every other view was found, and the message names it.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Builds the form state once the view exists. binding from onCreateView must already be set,
     * because every branch writes to it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // All setup is skipped when isAdded() returns false. viewModel, contactNumbers, the adapter and
        // the day timings then stay unset.
        if (isAdded()) {
            // Scoped to this fragment, so the view model lives as long as the fragment rather than
            // the activity.
            this.viewModel = new ViewModelProvider(this).get(MyAccountViewModel.class);
            this.contactHelper = NetworkRetryDialog.create(view.getContext(), this);
            Bundle clinic = getArguments();
            if (clinic != null) {
                HashMap<String, Object> argsMap = new HashMap<>();
                // The class loader is set before reading, so the stored ClinicModel can be
                // unpacked from the bundle.
                clinic.setClassLoader(ClinicFragmentArgs.class.getClassLoader());
                // The argument is mandatory when arguments exist: a bundle without
                // docClinicDetails throws. Having no bundle at all leaves clinicDetails null and
                // leads to the blank-form branch below.
                if (!clinic.containsKey("docClinicDetails")) {
                    throw new IllegalArgumentException("Required argument \"docClinicDetails\" is missing and does not have an android:defaultValue");
                } else {
                    ClinicModel docClinicDetails;
                    // This check depends only on the ClinicModel type, so it either passes on
                    // every call or fails on every call.
                    if (!Parcelable.class.isAssignableFrom(ClinicModel.class) && !Serializable.class.isAssignableFrom(ClinicModel.class)) {
                        throw new UnsupportedOperationException(ClinicModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    } else {
                        // The value passes through argsMap and back unchanged. A stored null
                        // therefore leads to the same blank-form path as having no arguments.
                        docClinicDetails = (ClinicModel) clinic.get("docClinicDetails");
                        argsMap.put("docClinicDetails", docClinicDetails);
                        this.clinicDetails = (ClinicModel) argsMap.get("docClinicDetails");
                    }
                }
            }

            if (clinicDetails != null) {
                // A clinic without numbers gets a fresh empty list, so the adapter and the size
                // checks never see null.
                if (clinicDetails.getContactNumbers() == null) {
                    contactNumbers = new ArrayList<>();
                } else {
                    contactNumbers = clinicDetails.getContactNumbers();
                }
                // Runs before the adapter exists, which is fine because it only reads
                // contactNumbers and writes to binding.
                updateContactVisibility();
                this.clinicName = clinicDetails.getName();
                this.clinicAddress = clinicDetails.getCity();
                this.clinicCity = clinicDetails.getAddress();
                this.countryNameCode = clinicDetails.getCountryCode();
                // Each view is filled only when the stored value is non-null, so an absent part
                // leaves the view's existing text in place.
                if (clinicName != null) {
                    binding.fieldOne.setText(clinicName);
                }
                if (this.clinicAddress != null) {
                    binding.fieldThree.setText(clinicAddress);
                }
                if (this.clinicCity != null) {
                    binding.fieldTwo.setText(clinicCity);
                }
                if (countryNameCode != null) {
                    binding.countryPicker.setCountryForNameCode(countryNameCode);
                }

                ArrayList<StartDateEndDateModel> timeSlots;
                // With no stored timing, each day starts from the default slot with the flag
                // false. Each call to defaultTimeSlots returns a separate list, so editing one
                // day's slots never changes another day's.
                if (this.clinicDetails.clinicTiming == null) {
                    timeSlots = defaultTimeSlots();
                    this.mondayTiming = new ClinicTimeModel(0, false, timeSlots);
                    timeSlots = defaultTimeSlots();
                    this.tuesdayTiming = new ClinicTimeModel(1, false, timeSlots);
                    timeSlots = defaultTimeSlots();
                    this.wednesdayTiming = new ClinicTimeModel(2, false, timeSlots);
                    timeSlots = defaultTimeSlots();
                    this.thursdayTiming = new ClinicTimeModel(3, false, timeSlots);
                    timeSlots = defaultTimeSlots();
                    this.fridayTiming = new ClinicTimeModel(4, false, timeSlots);
                    timeSlots = defaultTimeSlots();
                    this.saturdayTiming = new ClinicTimeModel(5, false, timeSlots);
                    timeSlots = defaultTimeSlots();
                    this.sundayTiming = new ClinicTimeModel(6, false, timeSlots);
                } else {

                    // A stored day is used as it is, but its index is forced to its position
                    // (Monday 0 through Sunday 6) and a null slot list gets the default. An absent
                    // day is built fresh.
                    if (this.clinicDetails.clinicTiming.getMonday() != null) {
                        this.mondayTiming = this.clinicDetails.clinicTiming.getMonday();
                        this.mondayTiming.setDayOfWeek(0);
                        if (this.mondayTiming.getTimeSlots() == null) {
                            timeSlots = defaultTimeSlots();
                            this.mondayTiming.setTimeSlots(timeSlots);
                        }
                    } else {
                        timeSlots = defaultTimeSlots();
                        this.mondayTiming = new ClinicTimeModel(0, false, timeSlots);
                    }
                    if (this.clinicDetails.clinicTiming.getTuesday() != null) {
                        this.tuesdayTiming = this.clinicDetails.clinicTiming.getTuesday();
                        this.tuesdayTiming.setDayOfWeek(1);
                        if (this.tuesdayTiming.getTimeSlots() == null) {
                            timeSlots = defaultTimeSlots();
                            this.tuesdayTiming.setTimeSlots(timeSlots);
                        }
                    } else {
                        timeSlots = defaultTimeSlots();
                        this.tuesdayTiming = new ClinicTimeModel(1, false, timeSlots);
                    }
                    if (this.clinicDetails.clinicTiming.getWednesday() != null) {
                        this.wednesdayTiming = this.clinicDetails.clinicTiming.getWednesday();
                        this.wednesdayTiming.setDayOfWeek(2);
                        if (this.wednesdayTiming.getTimeSlots() == null) {
                            timeSlots = defaultTimeSlots();
                            this.wednesdayTiming.setTimeSlots(timeSlots);
                        }
                    } else {
                        timeSlots = defaultTimeSlots();
                        this.wednesdayTiming = new ClinicTimeModel(2, false, timeSlots);
                    }
                    if (this.clinicDetails.clinicTiming.getThursday() != null) {
                        this.thursdayTiming = this.clinicDetails.clinicTiming.getThursday();
                        this.thursdayTiming.setDayOfWeek(3);
                        if (this.thursdayTiming.getTimeSlots() == null) {
                            timeSlots = defaultTimeSlots();
                            this.thursdayTiming.setTimeSlots(timeSlots);
                        }
                    } else {
                        timeSlots = defaultTimeSlots();
                        this.thursdayTiming = new ClinicTimeModel(3, false, timeSlots);
                    }

                    if (this.clinicDetails.clinicTiming.getFriday() != null) {
                        this.fridayTiming = this.clinicDetails.clinicTiming.getFriday();
                        this.fridayTiming.setDayOfWeek(4);
                        if (this.fridayTiming.getTimeSlots() == null) {
                            timeSlots = defaultTimeSlots();
                            this.fridayTiming.setTimeSlots(timeSlots);
                        }
                    } else {
                        timeSlots = defaultTimeSlots();
                        this.fridayTiming = new ClinicTimeModel(4, false, timeSlots);
                    }
                    if (this.clinicDetails.clinicTiming.getSaturday() != null) {
                        this.saturdayTiming = this.clinicDetails.clinicTiming.getSaturday();
                        this.saturdayTiming.setDayOfWeek(5);
                        if (this.saturdayTiming.getTimeSlots() == null) {
                            timeSlots = defaultTimeSlots();
                            this.saturdayTiming.setTimeSlots(timeSlots);
                        }
                    } else {
                        timeSlots = defaultTimeSlots();
                        this.saturdayTiming = new ClinicTimeModel(5, false, timeSlots);
                    }
                    if (this.clinicDetails.clinicTiming.getSunday() != null) {
                        this.sundayTiming = this.clinicDetails.clinicTiming.getSunday();
                        this.sundayTiming.setDayOfWeek(6);
                        if (this.sundayTiming.getTimeSlots() == null) {
                            timeSlots = defaultTimeSlots();
                            this.sundayTiming.setTimeSlots(timeSlots);
                        }
                    } else {
                        timeSlots = defaultTimeSlots();
                        this.sundayTiming = new ClinicTimeModel(6, false, timeSlots);
                    }
                }
                // Only this branch refreshes the timing labels. The blank-form branch below leaves
                // them as inflated.
                this.updateTimingHeader();
            } else {
                // No clinic: empty contacts and seven default days. updateContactVisibility is not
                // called on this path, so the add button and labelThree keep their layout
                // visibility.
                this.contactNumbers = new ArrayList<>();
                ArrayList<StartDateEndDateModel> timeSlots;
                timeSlots = this.defaultTimeSlots();
                this.mondayTiming = new ClinicTimeModel(0, false, timeSlots);
                timeSlots = this.defaultTimeSlots();
                this.tuesdayTiming = new ClinicTimeModel(1, false, timeSlots);
                timeSlots = this.defaultTimeSlots();
                this.wednesdayTiming = new ClinicTimeModel(2, false, timeSlots);
                timeSlots = this.defaultTimeSlots();
                this.thursdayTiming = new ClinicTimeModel(3, false, timeSlots);
                timeSlots = this.defaultTimeSlots();
                this.fridayTiming = new ClinicTimeModel(4, false, timeSlots);
                timeSlots = this.defaultTimeSlots();
                this.saturdayTiming = new ClinicTimeModel(5, false, timeSlots);
                timeSlots = this.defaultTimeSlots();
                this.sundayTiming = new ClinicTimeModel(6, false, timeSlots);
            }


            // The adapter is built on contactNumbers, and its row actions come back through onEdit
            // and onRemove.
            contactAdapter = new ContactInfoAdapter(contactNumbers, this);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(contactAdapter);


            // Validates the form, then sends name, city, address, country and contacts as one
            // request.
            binding.saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Values are read from the views at click time. These locals shadow the
                    // same-named fields, which are not updated.
                    String clinicName = binding.fieldOne.getEditableText().toString();
                    String clinicAddress = binding.fieldThree.getEditableText().toString();
                    String clinicCity = binding.fieldTwo.getEditableText().toString();
                    String countryNameCode = binding.countryPicker.getSelectedCountryNameCode();

                    // Any earlier payload is discarded, and a new one is built only if validation
                    // passes.
                    if (pendingClinic!=null){
                        pendingClinic = null;
                    }
                    // The country code is stored before validation, so it sticks on clinicDetails
                    // even when the name or city check below fails.
                    if (clinicDetails == null)
                        clinicDetails = new ClinicModel();
                    clinicDetails.setCountryCode(countryNameCode);

                    // The name is checked first, then the fieldThree value. An empty fieldTwo
                    // address is allowed and sent as null, and so is an empty contact list. For
                    // example, name "A", city "B", address "" and no contacts give a payload with
                    // address and contacts both null.
                    if (!clinicName.isEmpty()) {
                        clinicDetails.setName(clinicName);

                        if (!clinicAddress.isEmpty()) {
                            clinicDetails.setCity(clinicAddress);
                            String address = null;
                            if (!clinicCity.isEmpty()) {
                                address = clinicCity;
                                clinicDetails.setAddress(clinicCity);
                            }

                            ArrayList<String> contacts = null;
                            if (contactNumbers.size() > 0) {
                                contacts = contactNumbers;
                                clinicDetails.setContactNumbers(contactNumbers);
                            }

                            // The third argument, the one onResult fills with timing, is null
                            // here, so this request carries only the details and timings go out
                            // separately.
                            pendingClinic = new ClinicModel(clinicName, contacts, null, countryNameCode, clinicAddress, address);
                            clinicRequest = new DoctorDetailsModel(null, null, null, null, null, pendingClinic, null, null, null, null, null);
                            isTimingChanged = false;

                            submitClinicRequest();
                        } else {
                            // Each failed check shows one message and sends nothing.
                            if (messageHost != null)
                                messageHost.showError("Clinic City Cannot be empty!!");
                        }
                    } else {
                        if (messageHost != null)
                            messageHost.showError("Clinic Name Cannot be empty!!");
                    }
                }
            });

            // Opens the sheet in add mode with an empty number, so submitContact appends the
            // result.
            binding.gradientText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showContactEditor("", false);
                }
            });

            // Tapping the timing row opens the timing picker as a dialog.
            binding.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picker receives the current seven day objects, and its outcome returns
                    // through onResult or reset.
                    ClinicTimePickerFragment fragment = new ClinicTimePickerFragment(2, ClinicFragment.this, mondayTiming, tuesdayTiming, wednesdayTiming, thursdayTiming, fridayTiming, saturdayTiming, sundayTiming);
                    fragment.show(getParentFragmentManager(), "ClinicTimePick");
                }
            });

        }
    }

    /**
     * Receives the picker's chosen week and sends it at once, without waiting for the save button.
     */
    @Override
    public void onResult(ClinicTimingModel timingModel) {
        savedMondayTiming = timingModel.getMonday();
        savedTuesdayTiming = timingModel.getTuesday();
        savedWednesdayTiming = timingModel.getWednesday();
        savedThursdayTiming = timingModel.getThursday();
        savedFridayTiming = timingModel.getFriday();
        savedSaturdayTiming = timingModel.getSaturday();
        savedSundayTiming = timingModel.getSunday();

        if (pendingClinic != null) {
            pendingClinic = null;
        }
        if (clinicDetails == null) {
            clinicDetails = new ClinicModel();
        }
        // The whole timing model replaces clinicDetails.clinicTiming, and the payload carries only
        // that timing, with isTimingChanged marking it as a timing save.
        clinicDetails.clinicTiming = timingModel;
        pendingClinic = new ClinicModel(null, null, timingModel, null, null, null);
        clinicRequest = new DoctorDetailsModel(null, null, null, null, null, pendingClinic, null, null, null, null, null);
        isTimingChanged = true;
        submitClinicRequest();
    }


    // A single default slot from 9:00 to 12:00
    public final ArrayList<StartDateEndDateModel> defaultTimeSlots() {
        // Builds a new list on every call, so a caller may change it without affecting other days.
        ArrayList<StartDateEndDateModel> timeSlots = new ArrayList<>();
        StartDateEndDateModel slot = new StartDateEndDateModel(new TimeModel(9, 0), new TimeModel(12, 0));
        timeSlots.add(slot);
        return timeSlots;
    }

    /**
     * Confirmation from the delete dialog opened by onRemove, which removes the row at
     * selectedContactIndex by position. For example, list [A, B] with index 1 leaves [A], and
     * because the size drops below 2 the add button shows again.
     */
    @Override
    public void onDismiss() {
        contactNumbers.remove(selectedContactIndex);
        contactAdapter.notifyDataSetChanged();
        updateContactVisibility();
    }

    public void onDialogDismissed() {

    }

    public void onDialogCancelled() {

    }


    /**
     * The index is remembered before the dialog opens, because the confirmation arrives later in
     * onDismiss.
     */
    @Override
    public void onRemove(int position) {
        selectedContactIndex = position;
        DeleteHistoryDialog fragment = DeleteHistoryDialog.newInstance(getContext(), this, getString(R.string.txt_delete_contact), getString(R.string.msg_delete_contact_num));
        fragment.show(this.getParentFragmentManager(), "DeleteDialog");
    }

    /**
     * Resends the last clinicRequest unchanged, whether it came from the form or from timings.
     */
    @Override
    public void onRetry() {
        this.submitClinicRequest();
    }

    /**
     * Closing the retry dialog only clears the host's loading state, and nothing is resent.
     */
    @Override
    public void onClose() {
        if (messageHost != null) {
            messageHost.setLoading(false);
        }
    }

    /**
     * The timing picker closed without a new choice; the header shows the timings as they are.
     */
    @Override
    public void reset() {
        updateTimingHeader();
    }

    /**
     * The position is kept for submitContact, which replaces that entry when the sheet returns in
     * edit mode.
     */
    @Override
    public void onEdit(int position, String contactNumber) {
        selectedContactIndex = position;
        showContactEditor(contactNumber, true);
    }

    /**
     * Needs viewModel and clinicRequest to be set already. Each call asks the repository for a
     * fresh result, stores it in photoResult and observes it through a new ClinicObserver, with
     * the fragment as lifecycle owner. Every submit or retry therefore adds its own observer.
     */
    public final void submitClinicRequest() {
        DoctorCreateAccountRequest createClinicRequest = new DoctorCreateAccountRequest();
        createClinicRequest.setDoctorDetails(clinicRequest);
        viewModel.photoResult = viewModel.repository.updateAccount(createClinicRequest);
        viewModel.photoResult.observe(this, new ClinicObserver(this));
    }

    /**
     * Answer from the contact sheet: edit mode replaces the entry at selectedContactIndex and add
     * mode appends. The sheet reference is dropped afterwards so the next open builds a new sheet.
     */
    @Override
    public void submitContact(String contactNumber, boolean isEdit) {

        if (isEdit)
            contactNumbers.set(selectedContactIndex, contactNumber);
        else
            contactNumbers.add(contactNumber);
        contactAdapter.notifyDataSetChanged();
        updateContactVisibility();
        contactEditSheet = null;

    }

    /**
     * Reuses a sheet that has not submitted yet, otherwise creates one. The number, mode and
     * listener are set before show so the sheet opens with them.
     */
    public final void showContactEditor(String contactNumber, boolean isEdit) {
        if (contactEditSheet == null)
            contactEditSheet = new ContactAddEditSheet();
        contactEditSheet.contactNumber = contactNumber;
        contactEditSheet.editMode = isEdit;
        contactEditSheet.listener = this;
        contactEditSheet.show(getParentFragmentManager(), "BottomSheetContactEdit");
    }

    /**
     * The add button shows while there are fewer than two numbers, and labelThree shows only when
     * there are none. For example, 0 numbers shows both, 1 shows only the button, and 2 or more
     * hides both.
     */
    public final void updateContactVisibility() {
        if (contactNumbers.size() < 2) {
            binding.gradientText.setVisibility(View.VISIBLE);
        } else {
            binding.gradientText.setVisibility(View.GONE);
        }
        if (contactNumbers.size() == 0) {
            binding.labelThree.setVisibility(View.VISIBLE);
        } else {
            binding.labelThree.setVisibility(View.GONE);
        }
    }

    /**
     * Needs all seven day fields non-null, as onViewCreated leaves them. Days whose status is true
     * are listed Monday to Sunday. One open day shows its name, and several are joined with commas
     * and no spaces, so Mon, Wed and Fri give "Mon,Wed,Fri", with labelTwo reading open. With no
     * open day, labelOne shows the all-days text and labelTwo the closed text.
     */
    public final void updateTimingHeader() {
        Timber.i("updateClinicTimingHeader");
        boolean isOpen = false;
        ArrayList<String> shortNames = new ArrayList<>();
        if (mondayTiming.isDayOfWeekStatus()) {
            isOpen = true;
            String mon = "Mon";
            shortNames.add(mon);
        }
        if (tuesdayTiming.isDayOfWeekStatus()) {
            isOpen = true;
            String tue = "Tue";
            shortNames.add(tue);
        }
        if (wednesdayTiming.isDayOfWeekStatus()) {
            isOpen = true;
            String wed = "Wed";
            shortNames.add(wed);
        }
        if (thursdayTiming.isDayOfWeekStatus()) {
            isOpen = true;
            String thu = "Thu";
            shortNames.add(thu);
        }
        if (fridayTiming.isDayOfWeekStatus()) {
            isOpen = true;
            String fri = "Fri";
            shortNames.add(fri);
        }
        if (saturdayTiming.isDayOfWeekStatus()) {
            isOpen = true;
            String sat = "Sat";
            shortNames.add(sat);
        }
        if (sundayTiming.isDayOfWeekStatus()) {
            isOpen = true;
            String sun = "Sun";
            shortNames.add(sun);
        }

        if (isOpen) {
            if (shortNames.size() == 1) {
                binding.labelOne.setText(shortNames.get(defaultIndex));
            } else {
                int i;
                StringBuilder string = new StringBuilder();
                for (i = 0; i < shortNames.size(); i++) {
                    string.append(shortNames.get(i));
                    // The comma is skipped after the last name, so there is no trailing separator.
                    if (i != shortNames.size() - 1)
                        string.append(",");
                }
                binding.labelOne.setText(string);
            }
            binding.labelTwo.setText(getString(R.string.open));
        } else {
            binding.labelOne.setText(getString(R.string.msg_all_days));
            binding.labelTwo.setText(getString(R.string.txt_closed));
        }
    }
}
