/*
 * Bottom-sheet editor for a week of clinic timings, with one pager page and one tab per entry of
 * tempList. init must run before the fragment is created: it keeps the caller's list and builds
 * tempList from per-day copies, and every later edit changes only those copies. onCreateView binds
 * the layout into binding, and onViewCreated then fills empty days with a default slot, wires the
 * ViewPager2 adapter and the tabs, and observes the activity-scoped EditTimeViewModel for a
 * copy-to-days selection. Save publishes tempList through clinicTimesLiveData after a short delay,
 * while the close icon dismisses without publishing.
 */
package app.clinic.edittime;

import com.google.android.material.tabs.TabLayoutMediator;

import app.ui.AppUiHelper;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import timber.log.Timber;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.model.ClinicTimeModel;
import com.fenmelia.drmind.model.CopyToWeekDaysModel;
import com.fenmelia.drmind.model.EditTimeViewModel;

import app.model.StartDateEndDateModel;
import app.model.TimeModel;
import app.ui.binding.CoordinatorTabBinding;
import app.ui.callbacks.ItemCallback;

import java.util.ArrayList;

public class EditClinicTimeFragment extends BottomSheetDialogFragment implements ItemCallback {
    public static final int DEFAULT_TAB_INDEX=0;
    public CoordinatorTabBinding binding;
    /**
     * Working copies that the pager adapter, TabSelectedListener and the copy observer read and
     * change; init replaces this list.
     */
    public ArrayList<ClinicTimeModel> tempList=new ArrayList<>();
    /**
     * Index into tempList of the day on screen, set first by init and then by TabSelectedListener.
     */
    public int selectedTab=DEFAULT_TAB_INDEX;
    /**
     * The tempList entry of the selected tab; its slots are what a copy-to-days selection copies.
     */
    public ClinicTimeModel selectedModel;
    public ClinicTimePagerAdapter adapter;
    /**
     * The list given to init; onCreate also uses it to tell whether init ran.
     */
    public ArrayList<ClinicTimeModel> originalList;
    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with the activity's other
     * fragments rather than owned by this sheet.
     */
    public EditTimeViewModel viewModel;

    /**
     * Hands over the week's timings and the day to open. Edits go to copies of the entries, so
     * the given list changes only when the editor saves.
     */
    public void init(ArrayList<ClinicTimeModel> clinicTimes, int index) {
        originalList = clinicTimes;
        selectedTab = index;
        tempList = new ArrayList<>();
        for (ClinicTimeModel model : clinicTimes) {
            // A null slot list stays null here; onViewCreated later replaces a null or empty list
            // with a default slot.
            ArrayList<StartDateEndDateModel> slots = model.getTimeSlots() == null ? null : copySlots(model.getTimeSlots());
            // The day and its on/off status carry over unchanged; only the slot list is copied.
            tempList.add(new ClinicTimeModel(model.getDayOfWeek(), model.isDayOfWeekStatus(), slots));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Without an attached activity the activity-scoped view model can't be obtained, so
        // nothing is wired.
        if (isAdded() && getActivity() != null){
            viewModel = new ViewModelProvider(getActivity()).get(EditTimeViewModel.class);
        for (ClinicTimeModel clinicTimeModel:tempList){
            // Example: a day with no slots opens showing one 9:00 to 12:00 range. The caller's
            // list gets it only when the user saves.
            if (clinicTimeModel.getTimeSlots()==null||clinicTimeModel.getTimeSlots().size()==0){
                ArrayList<StartDateEndDateModel> startDateEndDateModelArrayList=new ArrayList<>();
               StartDateEndDateModel dateEndDateModel= new StartDateEndDateModel(new TimeModel(9,0),new TimeModel(12,0));

                startDateEndDateModelArrayList.add( dateEndDateModel);
                clinicTimeModel.setTimeSlots(startDateEndDateModelArrayList);
            }
        }
        // The adapter gets this same tempList instance, so edits made on its pages land in the
        // entries this fragment saves.
        adapter=new ClinicTimePagerAdapter(getContext(),tempList,this);
        binding.viewPager.setAdapter(adapter);
        // Opens on the day passed to init.
        binding.viewPager.setCurrentItem(selectedTab,true);
        // attach links each tab position to the pager page of the same index;
        // WeekDayTabConfigurator gets this fragment to configure each tab.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,  new WeekDayTabConfigurator(this)).attach();
        TabSelectedListener tabSelectedListener = new TabSelectedListener(this);
        // Keeps selectedTab and selectedModel in step with the tab the user picks.
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // The initial source for copy-to-days until another tab is selected.
        selectedModel=tempList.get(selectedTab);
        // Each element whose state is true names a tempList index by its id. That day gets its own
        // copy of the selected day's slots and is switched on. Example: choosing ids 2 and 4 while
        // on tab 0 gives days 2 and 4 copies of day 0's ranges.
        viewModel.copyToWeekDaysLiveData.observe(this, arrayList -> {
            if (arrayList!=null){
                boolean notify=false;
                for (CopyToWeekDaysModel copyToWeekDaysModel:arrayList){
                    if (copyToWeekDaysModel.state){
                       // copySlots gives the target day a list of its own, so a later edit on one
                       // day leaves the other day unchanged.
                       tempList.get(copyToWeekDaysModel.id).setTimeSlots(copySlots(selectedModel.getTimeSlots()));
                        tempList.get(copyToWeekDaysModel.id).setDayOfWeekStatus(true);
                       notify=true;
                    }
                    Timber.i("copyToWeekDaysModels %s",arrayList);
                }
                // All pages are redrawn only when at least one day changed.
                if (notify) {
                    adapter.notifyDataSetChanged();
                }
                // The selection is handled once: an editor opened later must not copy it again.
                viewModel.copyToWeekDaysLiveData.setValue(null);
            }

        });

            // Closing only logs both lists and dismisses; tempList is never published, so unsaved
            // edits are dropped.
            binding.imageView.setOnClickListener(v->{
                Timber.i("Close Temp %s",tempList);
                Timber.i("Close Orignal %s",originalList);
                    dismiss();
    });
    // The message is shown first. Publishing to clinicTimesLiveData and the dismiss follow 500 ms later
    // on the current thread's looper.
    binding.button.setOnClickListener(v->{
        Timber.i("tempClinicTimeModelList %s",tempList);
        // originalList now refers to tempList itself, not to a copy.
        originalList=tempList;
        AppUiHelper.showSnackbar("Saved!!",binding.container);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewModel.clinicTimesLiveData.setValue(tempList);
                // The user may have left the app within the delay, after its state was saved.
                dismissAllowingStateLoss();
            }
        },500);
    });

        }

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The title bar is removed and the window background made transparent, so only the sheet's
        // own layout shows.
        Dialog dialog= super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Stretch the bottom sheet to the full screen height and open it expanded
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog1;
            FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The display height in pixels, read through the host context cast to Activity, so the
            // host must be an Activity.
            int height = displayMetrics.heightPixels;
            // When the sheet has no layout params the height is left unchanged, but the params are
            // still set back.
            if (layoutParams != null)
                layoutParams.height = height;

            bottomSheet.setLayoutParams(layoutParams);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return  dialog;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the app's bottomSheetDialog style to the dialog.
        setStyle(STYLE_NORMAL, R.style.bottomSheetDialog);
        // The week is handed over by init and not saved, so an editor that the system re-creates
        // closes.
        if (originalList == null) {
            dismiss();
        }
    }

    /** New slots with the same times, so that a time edited on one day's slot changes no other day. */
    static ArrayList<StartDateEndDateModel> copySlots(ArrayList<StartDateEndDateModel> slots) {
        ArrayList<StartDateEndDateModel> copies = new ArrayList<>();
        for (StartDateEndDateModel slot : slots) {
            // The start and end TimeModel objects are shared with the source slot; an edit that
            // replaces them, as TimeSetListener does, leaves the source slot untouched.
            copies.add(new StartDateEndDateModel(slot.startDate, slot.endDate));
        }
        return copies;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container; the fragment framework adds
        // the returned root.
        View v=inflater.inflate(R.layout.fragment_edit_clinic_time,container,false);
        // Bind every required view; the id of the first missing one is reported
        int missingId = R.id.close_img;
        // Each step sets missingId to the next view before looking it up, so when the chain falls
        // through it holds the first id not found. Example: if guideline345 is absent, missingId
        // is guideline345 at the throw.
        AppCompatImageView closeImage = (AppCompatImageView) v.findViewById(R.id.close_img);
        if (closeImage != null) {
            missingId = R.id.guideline343;
            Guideline guideline343 = (Guideline) v.findViewById(R.id.guideline343);
            if (guideline343 != null) {
                missingId = R.id.guideline344;
                Guideline guideline344 = (Guideline) v.findViewById(R.id.guideline344);
                if (guideline344 != null) {
                    missingId = R.id.guideline345;
                    Guideline guideline345 = (Guideline) v.findViewById(R.id.guideline345);
                    if (guideline345 != null) {
                        missingId = R.id.guideline346;
                        Guideline guideline346 = (Guideline) v.findViewById(R.id.guideline346);
                        if (guideline346 != null) {
                            missingId = R.id.guideline357;
                            Guideline guideline357 = (Guideline) v.findViewById(R.id.guideline357);
                            if (guideline357 != null) {
                                missingId = R.id.guideline360;
                                Guideline guideline360 = (Guideline) v.findViewById(R.id.guideline360);
                                if (guideline360 != null) {
                                    missingId = R.id.guideline361;
                                    Guideline guideline361 = (Guideline) v.findViewById(R.id.guideline361);
                                    if (guideline361 != null) {
                                        missingId = R.id.guideline362;
                                        Guideline guideline362 = (Guideline) v.findViewById(R.id.guideline362);
                                        if (guideline362 != null) {
                                            missingId = R.id.guideline363;
                                            Guideline guideline363 = (Guideline) v.findViewById(R.id.guideline363);
                                            if (guideline363 != null) {
                                                // The inflated root itself must be a
                                                // CoordinatorLayout; it fills both the root slot and
                                                // the container slot of the binding.
                                                CoordinatorLayout root = (CoordinatorLayout) v;
                                                MaterialButton saveButton = (MaterialButton) v.findViewById(R.id.save_btn);
                                                if (saveButton != null) {
                                                    TabLayout tabLayout = (TabLayout) v.findViewById(R.id.tabLayout);
                                                    if (tabLayout != null) {
                                                        TextView titleText = (TextView) v.findViewById(R.id.textView8);
                                                        if (titleText != null) {
                                                            ViewPager2 viewPager = (ViewPager2) v.findViewById(R.id.view_pager_edit_time);
                                                            if (viewPager != null) {
                                                                // binding is assigned only here, and onViewCreated
                                                                // relies on it being set.
                                                                binding = new CoordinatorTabBinding(root, closeImage, guideline343, guideline344,
                                                                        guideline345, guideline346, guideline357, guideline360,
                                                                        guideline361, guideline362, guideline363, root,
                                                                        saveButton, tabLayout, titleText, viewPager);
                                                                return root;
                                                            }
                                                            // Reached only when viewPager is null, because the
                                                            // case where it was found has already returned.
                                                            missingId = R.id.view_pager_edit_time;
                                                        } else {
                                                            missingId = R.id.textView8;
                                                        }
                                                    } else {
                                                        missingId = R.id.tabLayout;
                                                    }
                                                } else {
                                                    missingId = R.id.save_btn;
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
        // getResourceName gives the id's package:type/entry name, which makes the message
        // readable.
        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        // Only the base class's teardown runs here.
        super.onDestroyView();

    }

    @Override
    public void onDetach() {
        // Only the base class's detach runs here.
        super.onDetach();

    }
}
