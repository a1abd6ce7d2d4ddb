/*
 * Lets a doctor pick areas of expertise from a searchable list, either while editing an account or
 * during the registration walkthrough. onCreateView builds the binding, then onViewCreated wires
 * it up, and the navigateFromDocHome argument picks the mode. In account-edit mode the choices
 * come from a view model on the account edit screen's back stack entry, and saving sends an
 * account update through submitExpertise. In walkthrough mode the choices come from the activity's
 * LoginViewModel, and the selected ids go into its registration request when otpAttempts reaches
 * 3. selectedExpertise is handed to the adapter and is also where submitted ids are read from.
 */
package com.fenmelia.drmind.walkthrough.doctor.views;

import android.content.Context;
import timber.log.Timber;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenmelia.drmind.login.model.LoginViewModel;
import com.fenmelia.drmind.my_account.model.MyAccountViewModel;
import com.fenmelia.drmind.third_party.custom_auto_serach.CustomAutoCompleteTextView;

import app.ui.binding.SearchAutoCompleteBinding;
import app.login.verification.PhoneVerificationView;
import app.ui.widget.NetworkRetryDialog;
import app.ui.adapter.ExpertiseAdapter;
import app.ui.adapter.FilterableSpinnerAdapter;
import app.doctor.walkthrough.contracts.DoctorWalkthroughContract;
import app.doctor.forms.ExpertiseDialogFragment;
import app.doctor.forms.ExpertiseItemClickListener;
import app.doctor.forms.ExpertiseResponseObserver;
import app.doctor.forms.ChooseExpertiseArgs;
import app.model.ExpertiseModel;
import app.model.DoctorDetailsModel;
import app.api.model.DoctorCreateAccountRequest;
import app.account.callback.DoctorAccountCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseExpertiseFragment extends Fragment
        implements ExpertiseAdapter.ExpertiseListener, DoctorWalkthroughContract, NetworkRetryDialog.Listener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only usable between those two
     * calls.
     */
    public SearchAutoCompleteBinding binding;

    /**
     * Set only in walkthrough mode, scoped to the host activity, so every fragment of that
     * activity that asks for it gets the same instance.
     */
    public LoginViewModel loginViewModel;
    /**
     * Set only in account-edit mode, from the account edit destination's back stack entry;
     * submitExpertise reads it.
     */
    public MyAccountViewModel accountViewModel;

    public FilterableSpinnerAdapter suggestionAdapter;
    /**
     * Replaced in onViewCreated by the repository's own answers list, so selected flags set on its
     * items change the shared model objects.
     */
    public ArrayList<ExpertiseModel> allExpertise;
    /**
     * Chosen items; when preloaded they follow the order of allExpertise, not the order of the
     * preselected ids.
     */
    public ArrayList<ExpertiseModel> selectedExpertise;

    public ExpertiseAdapter expertiseAdapter;

    /**
     * True for account editing, false for the walkthrough.
     */
    public boolean fromDocHome;
    /**
     * Ids chosen before this screen opened, from the expertise_selected argument; left null when
     * the fragment has no arguments.
     */
    public List<Integer> selectedIds;
    /**
     * Created with this fragment as listener, so a retry from the dialog comes back through
     * onRetry.
     */
    public NetworkRetryDialog expertiseHelper;

    /**
     * Only one of these two callbacks is set by onAttach, with DoctorAccountCallback checked
     * first.
     */
    public PhoneVerificationView expertiseCallback;
    public DoctorAccountCallback expertiseListener;

    /**
     * Reads the arguments, builds the adapters and chooses the data source by mode; it relies on
     * binding, which onCreateView has already built.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Timber.i("create");

        // Does nothing unless the fragment is added to an activity.
        if (isAdded()) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                // navigateFromDocHome defaults to true when the argument is absent.
                HashMap<String, Object> argumentMap = new HashMap<>();
                // The args class loader is set so that parcelable values in the bundle can be
                // unpacked.
                arguments.setClassLoader(ChooseExpertiseArgs.class.getClassLoader());
                if (arguments.containsKey("navigateFromDocHome")) {
                    argumentMap.put("navigateFromDocHome", arguments.getBoolean("navigateFromDocHome"));
                } else {
                    argumentMap.put("navigateFromDocHome", Boolean.TRUE);
                }

                // Both branches above put a non-null Boolean, so this cast and unboxing always
                // succeed.
                fromDocHome = (Boolean) argumentMap.get("navigateFromDocHome");
                // getIntegerArrayList returns null when the key is missing.
                selectedIds = getArguments().getIntegerArrayList("expertise_selected");
            }

            expertiseHelper = NetworkRetryDialog.create(view.getContext(), this);

            // Fresh lists are made on each view creation; selectedExpertise is later refilled in
            // place rather than replaced, because the adapter was given this object.
            allExpertise = new ArrayList<>();
            selectedExpertise = new ArrayList<>();
            expertiseAdapter = new ExpertiseAdapter(selectedExpertise, this);

            ChipGroup tagGroup = binding.chipGroup;
            // LinearLayoutManager lays items out vertically by default.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

            binding.resultsList.setLayoutManager(layoutManager);
            binding.resultsList.setAdapter(expertiseAdapter);

            if (fromDocHome) {
                // getBackStackEntry throws IllegalArgumentException if the account edit
                // destination is not on the back stack. The view model scoped to that entry lasts
                // as long as the entry does.
                NavBackStackEntry backStackEntry = NavHostFragment.findNavController(this)
                        .getBackStackEntry(com.fenmelia.drmind.R.id.doctor_accountEdtiFragment);

                accountViewModel = new ViewModelProvider(backStackEntry).get(MyAccountViewModel.class);

                binding.submitButton.setVisibility(View.VISIBLE);

                // This is the repository's list, not a copy, so the selected flags set below
                // change the shared items.
                allExpertise = accountViewModel.repository.answers;

                // Cleared before the refill so items are not added twice.
                selectedExpertise.clear();

                // Each item whose id is in selectedIds is marked and added, and break stops at the
                // first match, so an item is added at most once even when ids repeat. Example:
                // answers with ids 1, 2, 3 and selectedIds [3, 1] give selectedExpertise items 1
                // then 3. Unmatched items keep whatever selected flag they already had.
                for (ExpertiseModel expertiseModel : allExpertise) {

                    for (int selectedId : selectedIds) {
                        if (expertiseModel.getId() == selectedId) {
                            expertiseModel.selected = true;
                            selectedExpertise.add(expertiseModel);
                            break;
                        }
                    }
                }

                // A full refresh, because the whole selection list was rebuilt.
                expertiseAdapter.notifyDataSetChanged();


            } else {
                FragmentActivity activity = getActivity();

                // Activity scope gives this fragment the same LoginViewModel that other fragments
                // of the activity get.
                loginViewModel = new ViewModelProvider(activity).get(LoginViewModel.class);

                // Hidden because in this mode the selection is saved from the otpAttempts
                // observer, not by a button.
                binding.submitButton.setVisibility(View.GONE);

                // The fragment's view is the lifecycle owner, so this observer is removed when
                // the view is destroyed and registered again when it is recreated.
                loginViewModel.otpAttempts.observe(getViewLifecycleOwner(), new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer position) {
                        Timber.i("Position %s", position);
                        // At position 3 the chosen expertise ids go into the registration request.
                        if (position == 3) {
                            Timber.i("submitData %s", selectedExpertise.toString());

                            // This local list shadows the selectedIds field, so the preloaded ids
                            // are left unchanged.
                            ArrayList<Integer> selectedIds = new ArrayList<>();

                            for (ExpertiseModel expertiseModel : selectedExpertise) {
                                selectedIds.add(expertiseModel.getId());
                            }

                            // Only the expertise ids are filled in; every other detail is null.
                            DoctorDetailsModel registrationRequest = new DoctorDetailsModel(null, null, null,
                                    selectedIds, null, null,
                                    null, null, null, null,
                                    null);

                            loginViewModel.getRegistrationRequest().setDoctorDetails(registrationRequest);

                        }
                    }
                });

                // Points at the login repository's list, so the search adapter and the dialog work
                // on the same items.
                allExpertise = loginViewModel.repository.answers;
            }

            // Suggestions are filtered from allExpertise; a threshold of 1 starts filtering after
            // one typed character.
            suggestionAdapter = new FilterableSpinnerAdapter(getContext(), allExpertise);
            binding.searchInput.setAdapter(suggestionAdapter);
            binding.searchInput.setThreshold(1);


            // Picking a suggestion is handled by ExpertiseItemClickListener, which is given this
            // fragment.
            binding.searchInput.setOnItemClickListener(new ExpertiseItemClickListener(this));

            binding.searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // Shows the suggestions as soon as the field gains focus, before any typing.
                    if (hasFocus) {
                        binding.searchInput.showDropDown();
                    }
                }
            });

            binding.addFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ExpertiseDialogFragment expertiseDialogFragment = new ExpertiseDialogFragment();

                    // The dialog gets the full expertise list.
                    expertiseDialogFragment.savedExpertise = allExpertise;
                    // expertiseItems gets new objects while savedExpertise keeps the originals, so
                    // a flag changed on a copy leaves allExpertise unchanged.
                    expertiseDialogFragment.expertiseItems = new ArrayList<>();

                    // Deep copy of all items.
                    for (ExpertiseModel model : allExpertise) {
                        expertiseDialogFragment.expertiseItems.add(new ExpertiseModel(model.getId(), model.getName(), model.selected));
                    }

                    // The dialog reports back to this fragment through its listener field.
                    expertiseDialogFragment.listener = ChooseExpertiseFragment.this;
                    // Shown with the parent fragment manager under a fixed tag.
                    expertiseDialogFragment.show(getParentFragmentManager(), "expertiseDialogPicker");
                }
            });

            // The button is visible only in account-edit mode, the same mode that sets
            // accountViewModel.
            binding.submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submitExpertise();
                }
            });

        }

    }


    /**
     * A retry from the network dialog sends the whole current selection again.
     */
    @Override
    public void onRetry() {
        submitExpertise();
    }

    /**
     * Collects the ids of selectedExpertise in order and wraps them in a doctor details model with
     * every other field null. That model goes into a create-account request sent through the
     * repository's updateAccount. The returned LiveData is kept in photoResult and handed, with
     * the same id list, to ExpertiseResponseObserver. Each call starts a new request and adds a
     * new observer.
     */
    public final void submitExpertise() {
        ArrayList<Integer> selectedIds = new ArrayList<>();

        for (ExpertiseModel expertiseModel : selectedExpertise) {
            selectedIds.add(expertiseModel.getId());
        }

        DoctorDetailsModel doctorDetailsModel = new DoctorDetailsModel(
                null, null, null, selectedIds,
                null, null, null,
                null, null, null,
                null);
        DoctorCreateAccountRequest request = new DoctorCreateAccountRequest();

        request.setDoctorDetails(doctorDetailsModel);

        accountViewModel.photoResult = accountViewModel.repository.updateAccount(request);

        // The owner is the fragment rather than its view, so this observer stays registered until
        // the fragment itself is destroyed.
        accountViewModel.photoResult.observe(this, new ExpertiseResponseObserver(this, selectedIds));
    }

    /**
     * Keeps the host activity as a callback when it implements one of the two interfaces; a host
     * implementing neither is only logged.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof DoctorAccountCallback) {
            expertiseListener = (DoctorAccountCallback) context;
        } else if (context instanceof PhoneVerificationView) {
            expertiseCallback = (PhoneVerificationView) context;
        } else {
            Timber.e("Callback not attached with this fragment");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates fragment_doc_expertise and looks up each view by hand. The labelled block is left
     * early at the first null lookup, with id still holding that view's id, and the throw below
     * names it. On success the root is returned before the throw is reached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(com.fenmelia.drmind.R.layout.fragment_doc_expertise, container, false);

        // Every view of the layout is required; the first missing one is reported by its id.
        int id;
        missingId:
        {
            id = com.fenmelia.drmind.R.id.appCompatTextView10;
            AppCompatTextView titleText = (AppCompatTextView) view.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = com.fenmelia.drmind.R.id.btn_save;
            MaterialButton saveButton = (MaterialButton) view.findViewById(id);
            if (saveButton == null) {
                break missingId;
            }
            id = com.fenmelia.drmind.R.id.floating_btn_expertise_list;
            FloatingActionButton expertiseListButton = (FloatingActionButton) view.findViewById(id);
            if (expertiseListButton == null) {
                break missingId;
            }
            id = com.fenmelia.drmind.R.id.guideline119;
            Guideline guideline119 = (Guideline) view.findViewById(id);
            if (guideline119 == null) {
                break missingId;
            }
            id = com.fenmelia.drmind.R.id.guideline120;
            Guideline guideline120 = (Guideline) view.findViewById(id);
            if (guideline120 == null) {
                break missingId;
            }
            id = com.fenmelia.drmind.R.id.guideline217;
            Guideline guideline217 = (Guideline) view.findViewById(id);
            if (guideline217 == null) {
                break missingId;
            }
            id = com.fenmelia.drmind.R.id.guideline218;
            Guideline guideline218 = (Guideline) view.findViewById(id);
            if (guideline218 == null) {
                break missingId;
            }
            id = com.fenmelia.drmind.R.id.guideline219;
            Guideline guideline219 = (Guideline) view.findViewById(id);
            if (guideline219 == null) {
                break missingId;
            }
            id = com.fenmelia.drmind.R.id.guideline220;
            Guideline guideline220 = (Guideline) view.findViewById(id);
            if (guideline220 == null) {
                break missingId;
            }
            id = com.fenmelia.drmind.R.id.guideline221;
            Guideline guideline221 = (Guideline) view.findViewById(id);
            if (guideline221 == null) {
                break missingId;
            }
            id = com.fenmelia.drmind.R.id.guideline225;
            Guideline guideline225 = (Guideline) view.findViewById(id);
            if (guideline225 == null) {
                break missingId;
            }
            id = com.fenmelia.drmind.R.id.guideline227;
            Guideline guideline227 = (Guideline) view.findViewById(id);
            if (guideline227 == null) {
                break missingId;
            }
            id = com.fenmelia.drmind.R.id.guideline245;
            Guideline guideline245 = (Guideline) view.findViewById(id);
            if (guideline245 == null) {
                break missingId;
            }
            id = com.fenmelia.drmind.R.id.guideline262;
            Guideline guideline262 = (Guideline) view.findViewById(id);
            if (guideline262 == null) {
                break missingId;
            }
            id = com.fenmelia.drmind.R.id.guideline263;
            Guideline guideline263 = (Guideline) view.findViewById(id);
            if (guideline263 == null) {
                break missingId;
            }
            id = com.fenmelia.drmind.R.id.imageView2;
            AppCompatImageView headerImage = (AppCompatImageView) view.findViewById(id);
            if (headerImage == null) {
                break missingId;
            }
            id = com.fenmelia.drmind.R.id.nested_scroll_contact;
            NestedScrollView scrollView = (NestedScrollView) view.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            id = com.fenmelia.drmind.R.id.rv_expertise;
            RecyclerView expertiseList = (RecyclerView) view.findViewById(id);
            if (expertiseList == null) {
                break missingId;
            }
            id = com.fenmelia.drmind.R.id.search_expertise;
            CustomAutoCompleteTextView searchExpertise = (CustomAutoCompleteTextView) view.findViewById(id);
            if (searchExpertise == null) {
                break missingId;
            }
            id = com.fenmelia.drmind.R.id.tag_group;
            ChipGroup tagGroup = (ChipGroup) view.findViewById(id);
            if (tagGroup == null) {
                break missingId;
            }
            id = com.fenmelia.drmind.R.id.tv_exp_label;
            AppCompatTextView expertiseLabel = (AppCompatTextView) view.findViewById(id);
            if (expertiseLabel == null) {
                break missingId;
            }
            id = com.fenmelia.drmind.R.id.view_top_header;
            View topHeader = view.findViewById(id);
            if (topHeader == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new SearchAutoCompleteBinding(root, titleText, saveButton, expertiseListButton,
                    guideline119, guideline120, guideline217,
                    guideline218, guideline219, guideline220,
                    guideline221, guideline225, guideline227,
                    guideline245, guideline262, guideline263,
                    headerImage, scrollView, expertiseList, searchExpertise, tagGroup,
                    expertiseLabel, topHeader);
            return root;
        }
        // Reached only through break; getResourceName gives the id's package:type/name form for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Dropping the binding releases the destroyed views; binding stays null until the next
     * onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Does nothing when called.
     */
    @Override
    public void onClose() {

    }
}
