/*
 * Shows the practice-location step of a sign-up flow and writes its result into a LoginViewModel
 * shared with the host activity. onCreateView builds fragmentBinding by hand, and onViewCreated
 * then binds clinicBinding to the same root, creates one ClinicTimeModel per weekday and sets up
 * the contact list, so it must run first. Contact numbers are added, edited and deleted through a
 * bottom sheet and a confirm dialog, and selectedContact carries the target row between the
 * opening call and the callback. When the view model's otpAttempts emits 4, submitData packs the
 * form, contacts and seven day timings into a ClinicModel on the registration request.
 */
package app.clinic.edittime;

import timber.log.Timber;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.login.model.LoginViewModel;
import com.fenmelia.drmind.model.ClinicTimeModel;
import com.fenmelia.drmind.walkthrough.doctor.clinic_module.ClinicModel;

import app.ui.binding.PracticeLayoutBinding;
import app.ui.binding.ProfileDetailsBinding;
import app.ui.callbacks.ResultCallback;
import app.video.dialogs.DeleteHistoryDialog;
import app.model.ClinicTimingModel;
import app.model.DoctorDetailsModel;
import app.model.StartDateEndDateModel;
import app.model.TimeModel;
import app.ui.adapter.ContactInfoAdapter;
import app.doctor.forms.ContactAddEditSheet;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Collects location-related step data.
 */
public class PracticeLocationFragment extends Fragment
        implements ResultCallback, ContactAddEditSheet.ContactSubmitListener,
        ContactInfoAdapter.OnContactActionListener, DeleteHistoryDialog.DeleteHistoryCallback {
    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance other fragments of
     * that activity see, and submitData writes into its registration request.
     */
    public LoginViewModel viewModel;
    /**
     * One model per weekday, created in onViewCreated with indexes 0 (Monday) through 6 (Sunday);
     * reset reads their isDayOfWeekStatus and submitData wraps all seven into a ClinicTimingModel.
     */
    public ClinicTimeModel mondayTiming, tuesdayTiming, wednesdayTiming, thursdayTiming, fridayTiming,
            saturdayTiming, sundayTiming;
    /**
     * Set by onCreateView and read by onViewCreated, which needs it non-null to bind clinicBinding
     * and get the MotionLayout.
     */
    public PracticeLayoutBinding fragmentBinding;
    public ProfileDetailsBinding clinicBinding;
    public MotionLayout motionLayout;
    public ContactAddEditSheet contactEditSheet;
    public ArrayList<String> contacts;
    /**
     * Row index handed over from onEdit or onRemove to the later callback (submitContact in edit
     * mode, or onDismiss), which acts on that index.
     */
    public int selectedContact;
    /**
     * Wraps the contacts list itself, so every change to contacts is followed by
     * notifyDataSetChanged to refresh the RecyclerView.
     */
    public ContactInfoAdapter contactAdapter;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Skips all setup when the fragment is not attached, since the ViewModelProvider call
        // below needs getActivity().
        if (isAdded()) {
            viewModel = new ViewModelProvider(getActivity()).get(LoginViewModel.class);
            // Each day gets its own list from a separate createDefaultTimes call, so editing one
            // day's slots cannot change another day's.
            ArrayList<StartDateEndDateModel> startDateEndDatesModel = createDefaultTimes();
            mondayTiming = new ClinicTimeModel(0, false, startDateEndDatesModel);
            ArrayList<StartDateEndDateModel> startDateEndDatesModel1 = createDefaultTimes();
            tuesdayTiming = new ClinicTimeModel(1, false, startDateEndDatesModel1);
            ArrayList<StartDateEndDateModel> startDateEndDatesModel2 = createDefaultTimes();
            wednesdayTiming = new ClinicTimeModel(2, false, startDateEndDatesModel2);
            ArrayList<StartDateEndDateModel> startDateEndDatesModel3 = createDefaultTimes();
            thursdayTiming = new ClinicTimeModel(3, false, startDateEndDatesModel3);
            ArrayList<StartDateEndDateModel> startDateEndDatesModel4 = createDefaultTimes();
            fridayTiming = new ClinicTimeModel(4, false, startDateEndDatesModel4);
            ArrayList<StartDateEndDateModel> startDateEndDatesModel5 = createDefaultTimes();
            saturdayTiming = new ClinicTimeModel(5, false, startDateEndDatesModel5);
            ArrayList<StartDateEndDateModel> startDateEndDatesModel6 = createDefaultTimes();
            sundayTiming = new ClinicTimeModel(6, false, startDateEndDatesModel6);
            // Binds the second binding class to the root view that onCreateView inflated, so both
            // bindings reach views in the same hierarchy.
            clinicBinding = ProfileDetailsBinding.bind(fragmentBinding.getRoot());
            motionLayout = fragmentBinding.motionLayout;
            motionLayout.setTransitionListener(new MotionLayout.TransitionListener() {
                @Override
                public void onTransitionChange(MotionLayout motionLayout, int i, int i1, float v) {
                }

                @Override
                public void onTransitionStarted(MotionLayout motionLayout, int i, int i1) {
                }

                @Override
                public void onTransitionTrigger(MotionLayout motionLayout, int i, boolean b, float v) {
                }

                @Override
                public void onTransitionCompleted(MotionLayout motionLayout, int i) {
                    Timber.i("onTransitionCompleted");
                    // Only the end and expanded states change anything; the collapsed and start
                    // cases just log.
                    switch (i) {
                        case R.id.collapsed:
                            Timber.i("collapsed");
                            break;
                        case R.id.start:
                            Timber.i("start");
                            break;
                        case R.id.end:
                            Timber.i("end");
                            // On reaching the end state, switches the MotionLayout to the
                            // expanded-to-collapsed transition and puts progress at 0, which
                            // places it at the expanded start of that transition.
                            PracticeLocationFragment.this.motionLayout.setTransition(R.id.expanded, R.id.collapsed);
                            PracticeLocationFragment.this.motionLayout.setProgress(0.0f);

                            break;
                        case R.id.expanded:
                            Timber.i("expanded");
                            PracticeLocationFragment.this.motionLayout.setProgress(0.0f);
                            break;
                    }
                }
            });

            // setOnClickListener keeps only the latest listener, so this empty one is replaced by
            // the one set further down that opens the add-contact sheet.
            clinicBinding.titleGradientText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }

            });
            clinicBinding.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes this fragment as the callback and hands over the seven day models
                    // themselves, so the picker works on the same objects that reset and
                    // submitData later read.
                    new ClinicTimePickerFragment(1, PracticeLocationFragment.this, mondayTiming, tuesdayTiming,
                            wednesdayTiming, thursdayTiming, fridayTiming,
                            saturdayTiming, sundayTiming).show(getParentFragmentManager(), "ClinicTimePick");
                }
            });

            contacts = new ArrayList<>();
            contactAdapter = new ContactInfoAdapter(contacts, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                    RecyclerView.VERTICAL, false);
            clinicBinding.resultsList.setLayoutManager(linearLayoutManager);
            clinicBinding.resultsList.setAdapter(contactAdapter);

            // Opens the sheet with an empty number in add mode; updateContactVisibility hides this
            // control once two or more contacts exist.
            clinicBinding.titleGradientText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showContactEditSheet("", false);
                }
            });
            clinicBinding.captionThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            /**
             Observe the `otpAttempts` LiveData in the `LoginViewModel` to handle a specific position.
             Retrieve and process the data object for the given position.
             * */
            viewModel.otpAttempts.observe(getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object o) {
                    // The cast and the unboxing in the comparison below mean the LiveData must
                    // carry a non-null Integer; any other value makes this handler throw.
                    Integer pos = (Integer) o;
                    Timber.i("Position %s", pos);
                    // Only position 4 triggers saving the step's data; every other value is just
                    // logged.
                    if (pos == 4) {
                        submitData();
                    }
                }
            });

        }

    }

    @Override
    public void onResult(ClinicTimingModel clinicTimingModel) {


    }

    /**
     * Builds a new list with one slot from TimeModel(9, 0) to TimeModel(12, 0); because every call
     * makes a new list, callers can change theirs without touching another's.
     */
    public final ArrayList<StartDateEndDateModel> createDefaultTimes() {
        ArrayList<StartDateEndDateModel> startDateEndDatesModel = new ArrayList<>();
        StartDateEndDateModel sdm = new StartDateEndDateModel(new TimeModel(9, 0)
                , new TimeModel(12, 0));
        startDateEndDatesModel.add(sdm);
        return startDateEndDatesModel;
    }

    /**
     * Reuses the cached sheet unless submitContact has cleared it, and sets its number, mode and
     * listener on every call so a reused sheet never keeps the previous request's values.
     */
    public final void showContactEditSheet(String value, boolean editMode) {
        if (contactEditSheet == null) {
            contactEditSheet = new ContactAddEditSheet();
        }
        contactEditSheet.contactNumber = value;
        contactEditSheet.editMode = editMode;
        contactEditSheet.listener = this;
        contactEditSheet.show(getParentFragmentManager(),
                "BottomSheetContactEdit");
    }

    @Override
    public void onDismiss() {
        // Removes the row whose index onRemove stored before opening the delete dialog; with
        // contacts ["a", "b"] and selectedContact 1, the list becomes ["a"].
        contacts.remove(selectedContact);
        contactAdapter.notifyDataSetChanged();
        // Recomputes visibility after the removal, so dropping from two contacts to one shows the
        // add control again, and dropping to none shows captionFour.
        updateContactVisibility();
    }

    @Override
    public void onEdit(int position, String value) {
        // Stored before the sheet opens because submitContact gets only the value and mode back
        // and uses this index to know which row to replace.
        selectedContact = position;
        showContactEditSheet(value, true);
    }

    @Override
    public void onRemove(int position) {
        // Stored so that onDismiss, run after the delete dialog, knows which row to remove.
        selectedContact = position;
        String title = getString(R.string.txt_delete_contact);
        String msg = getString(R.string.msg_delete_contact_num);
        DeleteHistoryDialog.newInstance(getContext(), this, title, msg).show(getParentFragmentManager(), "DeleteDialog");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                   ViewGroup viewGroup, Bundle bundle) {
        // Inflates without attaching to the container, as the fragment manager adds the returned
        // view itself.
        View root = layoutInflater.inflate(R.layout.layout_doc_practice_location, viewGroup, false);
        // i always holds the id of the view being looked up, so when a lookup returns null the
        // exception at the end names exactly that id.
        int i = R.id.guideline217;
        Guideline guideline217 = root.findViewById(i);
        if (guideline217 != null) {
            i = R.id.guideline218;
            Guideline guideline218 = root.findViewById(i);
            if (guideline218 != null) {
                i = R.id.guideline219;
                Guideline guideline219 = root.findViewById(i);
                if (guideline219 != null) {
                    i = R.id.guideline220;
                    Guideline guideline220 = root.findViewById(i);
                    if (guideline220 != null) {
                        i = R.id.guideline221;
                        Guideline guideline221 = root.findViewById(i);
                        if (guideline221 != null) {
                            i = R.id.guideline225;
                            Guideline guideline225 = root.findViewById(i);
                            if (guideline225 != null) {
                                i = R.id.guideline226;
                                Guideline guideline226 = root.findViewById(i);
                                if (guideline226 != null) {
                                    i = R.id.guideline227;
                                    Guideline guideline227 = root.findViewById(i);
                                    if (guideline227 != null) {
                                        i = R.id.guideline228;
                                        Guideline guideline228 = root.findViewById(i);
                                        if (guideline228 != null) {
                                            i = R.id.guideline229;
                                            Guideline guideline229 = root.findViewById(i);
                                            if (guideline229 != null) {
                                                i = R.id.guideline230;
                                                Guideline guideline230 = root.findViewById(i);
                                                if (guideline230 != null) {
                                                    i = R.id.guideline231;
                                                    Guideline guideline231 = root.findViewById(i);
                                                    if (guideline231 != null) {
                                                        i = R.id.guideline233;
                                                        Guideline guideline233 = root.findViewById(i);
                                                        if (guideline233 != null) {
                                                            i = R.id.guideline234;
                                                            Guideline guideline234 = root.findViewById(i);
                                                            if (guideline234 != null) {
                                                                i = R.id.guideline237;
                                                                Guideline guideline237 = root.findViewById(i);
                                                                if (guideline237 != null) {
                                                                    i = R.id.guideline265;
                                                                    Guideline guideline265 = root.findViewById(i);
                                                                    if (guideline265 != null) {
                                                                        i = R.id.img_photo_cap;
                                                                        AppCompatImageView imgPhotoCap = root.findViewById(i);
                                                                        if (imgPhotoCap != null) {
                                                                            // The cast assumes the layout's root element is a
                                                                            // MotionLayout; the same object is passed twice to
                                                                            // the binding, once as its root and once as the
                                                                            // motionLayout field that onViewCreated reads.
                                                                            MotionLayout container = (MotionLayout) root;
                                                                            i = R.id.nested_layout;
                                                                            NestedScrollView nestedScrollView = root.findViewById(i);
                                                                            if (nestedScrollView != null) {
                                                                                i = R.id.tv_photo_label;
                                                                                AppCompatTextView tvPhotoLabel = root.findViewById(i);
                                                                                if (tvPhotoLabel != null) {
                                                                                    i = R.id.view_top_header;
                                                                                    View viewTopHeader = root.findViewById(i);
                                                                                    if (viewTopHeader != null) {
                                                                                        fragmentBinding = new PracticeLayoutBinding(
                                                                                                container, guideline217, guideline218, guideline219,
                                                                                                guideline220, guideline221, guideline225, guideline226,
                                                                                                guideline227, guideline228, guideline229,
                                                                                                guideline230, guideline231, guideline233, guideline234,
                                                                                                guideline237, guideline265, imgPhotoCap, container,
                                                                                                nestedScrollView, tvPhotoLabel, viewTopHeader);
                                                                                        // The only normal exit; reaching the lines after the
                                                                                        // nested checks means one of the required views was
                                                                                        // not found.
                                                                                        return fragmentBinding.getRoot();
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
        // Turns the numeric id left in i into its resource name for the error message, e.g. the
        // name of guideline221 if that lookup was the one that failed.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void submitContact(String value, boolean editMode) {
        if (editMode) {
            // Edit mode overwrites the row at the index onEdit stored instead of appending, so the
            // list keeps its length.
            contacts.set(selectedContact, value);
        } else {
            contacts.add(value);
        }
        contactAdapter.notifyDataSetChanged();
        updateContactVisibility();
        // Dropping the cached sheet makes the next showContactEditSheet call build a new one.
        contactEditSheet = null;
    }

    /**
     * Summarizes the open days into the two captions. For example, with Monday and Wednesday open,
     * captionOne shows "Mon,Wed" and captionTwo shows the open string.
     */
    @Override
    public void reset() {
        Timber.i("updateClinicTimingHeader");
        // Days are checked in fixed order Monday through Sunday, so the joined text always lists
        // them in week order regardless of which were opened first.
        ArrayList<String> days = new ArrayList<>();
        boolean isOneDayOpen = false;
        if (mondayTiming.isDayOfWeekStatus()) {
            days.add("Mon");
            isOneDayOpen = true;
        }
        if (tuesdayTiming.isDayOfWeekStatus()){
            days.add("Tue");
            isOneDayOpen = true;
        }
        if (wednesdayTiming.isDayOfWeekStatus()) {
            days.add("Wed");
            isOneDayOpen = true;
        }
        if (thursdayTiming.isDayOfWeekStatus()) {
            days.add("Thu");
            isOneDayOpen = true;
        }
        if (fridayTiming.isDayOfWeekStatus()) {
            days.add("Fri");
            isOneDayOpen = true;
        }
        if (saturdayTiming.isDayOfWeekStatus()) {
            days.add("Sat");
            isOneDayOpen = true;
        }
        if (sundayTiming.isDayOfWeekStatus()) {
            days.add("Sun");
            isOneDayOpen = true;
        }
        if (isOneDayOpen) {
            // A single open day goes straight to captionOne; the loop below would give the same
            // text, since it adds a comma only between items.
            if (days.size() == 1) {
                clinicBinding.captionOne.setText(days.get(0));
            } else {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < days.size(); i++) {
                    sb.append(days.get(i));
                    if (i != days.size() - 1) {
                        sb.append(",");
                    }
                }
                clinicBinding.captionOne.setText(sb);
            }

            clinicBinding.captionTwo.setText(getString(R.string.open));
        } else {
            clinicBinding.captionOne.setText(getString(R.string.msg_all_days));
            clinicBinding.captionTwo.setText(getString(R.string.txt_closed));
        }
    }

    /**
     * Runs when otpAttempts emits 4, and copies the form into the registration request held by the
     * shared view model.
     */
    private void submitData() {
        Timber.i("submitData");
        String clinicName;
        // Clinic name is read from emailInput, address from passwordInput and city from nameInput;
        // each requireNonNull throws a NullPointerException if a field has no editable text.
        Editable clinicNameText = clinicBinding.emailInput.getEditableText();
        Objects.requireNonNull(clinicNameText);
        clinicName = clinicNameText.toString();
        String address;
        Editable addressText = clinicBinding.passwordInput.getEditableText();
        Objects.requireNonNull(addressText);
        address = addressText.toString();
        String city;
        Editable cityText = clinicBinding.nameInput.getEditableText();
        Objects.requireNonNull(cityText);
        city = cityText.toString();
        // Stores the picker's country name code, not a dialling code, as the ClinicModel's country
        // field.
        String countryCode = clinicBinding.countryCodePicker.getSelectedCountryNameCode();
        ClinicTimingModel clinicTimingModel = new ClinicTimingModel(mondayTiming, tuesdayTiming,
                wednesdayTiming, thursdayTiming, fridayTiming, saturdayTiming, sundayTiming);
        ClinicModel cityModel = new ClinicModel(clinicName, contacts, clinicTimingModel
                , countryCode, city, address);
        Timber.i("cityModel %s", cityModel.toString());
        // Gets the request's existing doctor details, replaces only the clinic field, and sets the
        // object back on the request, so other doctor details are kept.
        DoctorDetailsModel doctorDetailsModel = viewModel.getRegistrationRequest().getDoctorDetails();
        doctorDetailsModel.clinic = cityModel;
        viewModel.getRegistrationRequest().setDoctorDetails(doctorDetailsModel);

    }

    /**
     * Two or more contacts hide the add control, so with contacts ["a", "b"] titleGradientText is
     * gone; captionFour is shown only while the list is empty, and both checks run on each call.
     */
    public final void updateContactVisibility() {
        if (contacts.size() >= 2) {
            clinicBinding.titleGradientText.setVisibility(View.GONE);
        } else {
            clinicBinding.titleGradientText.setVisibility(View.VISIBLE);
        }
        if (contacts.size() == 0) {
            clinicBinding.captionFour.setVisibility(View.VISIBLE);
        } else {
            clinicBinding.captionFour.setVisibility(View.GONE);
        }
    }
}
