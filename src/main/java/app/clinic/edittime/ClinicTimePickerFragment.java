/*
 * Shows a full-height bottom sheet of the seven days of a clinic's week, each row with a switch
 * and time slots, and returns the edited week. The constructor fills models Monday to Sunday.
 * onCreateView builds binding, and onViewCreated, which needs that binding, connects the adapter,
 * the clicks and an observer of the activity-scoped EditTimeViewModel. The one models list feeds
 * the adapter, absorbs clinicTimesLiveData updates and goes to EditClinicTimeFragment when a day
 * is switched on. Save, shown only in mode 2, sends a ClinicTimingModel to the ResultCallback;
 * closing, dismissing or hiding the sheet calls its reset.
 */
package app.clinic.edittime;

import timber.log.Timber;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.model.ClinicTimeModel;
import com.fenmelia.drmind.model.EditTimeViewModel;

import app.model.ClinicTimingModel;
import app.ui.binding.ClinicTimePickerBinding;
import app.ui.callbacks.ResultCallback;

import java.util.ArrayList;

public class ClinicTimePickerFragment extends BottomSheetDialogFragment implements ClinicTimeAdapter.OnClinicTimeListener {
    /**
     * Seven entries in Monday-to-Sunday order. Position 0 to 6 is both the adapter row and the
     * ClinicTimingModel argument that save builds.
     */
    public ArrayList<ClinicTimeModel> models;
    /**
     * Only the value 2 shows the save button; any other value leaves the sheet without a way to
     * return a result.
     */
    public int displayMode;
    /**
     * Assigned in onViewCreated after the observer is registered, which is why the observer checks
     * it for null.
     */
    public ClinicTimeAdapter adapter;
    /**
     * Set by onCreateView and cleared in onDestroyView, so it is usable only while the view
     * exists.
     */
    public ClinicTimePickerBinding binding;
    /**
     * Gets onResult from save and reset from close, dismiss and a hidden sheet. It is cleared in
     * onDetach.
     */
    public ResultCallback listener;
    /**
     * Obtained from the activity, so other fragments of the same activity get this same instance
     * and its LiveData.
     */
    public EditTimeViewModel viewModel;

    /** The system re-creates a shown sheet with this constructor; onCreate then closes it. */
    public ClinicTimePickerFragment() {
    }

    /**
     * Takes the seven days in week order and lists them in the same order, which fixes each day's
     * row position.
     */
    public ClinicTimePickerFragment(int displayMode,
                                    final ResultCallback listener,
                                    final ClinicTimeModel monday,
                                    final ClinicTimeModel tuesday,
                                    final ClinicTimeModel wednesday,
                                    final ClinicTimeModel thursday,
                                    final ClinicTimeModel friday,
                                    final ClinicTimeModel saturday,
                                    final ClinicTimeModel sunday) {
        this.displayMode = displayMode;
        this.listener = listener;
        if (models == null) {
            models = new ArrayList<>();
        } else {
            models.clear();
        }
        // mode 2 edits copies, otherwise the given models are edited directly
        if (displayMode == 2) {
            // Each day must be non-null here; a null one throws NullPointerException on its
            // getter.
            ClinicTimeModel temp = new ClinicTimeModel(monday.getDayOfWeek(), monday.isDayOfWeekStatus(), monday.getTimeSlots());
            models.add(temp);
            temp = new ClinicTimeModel(tuesday.getDayOfWeek(), tuesday.isDayOfWeekStatus(), tuesday.getTimeSlots());
            models.add(temp);
            temp = new ClinicTimeModel(wednesday.getDayOfWeek(), wednesday.isDayOfWeekStatus(), wednesday.getTimeSlots());
            models.add(temp);
            temp = new ClinicTimeModel(thursday.getDayOfWeek(), thursday.isDayOfWeekStatus(), thursday.getTimeSlots());
            models.add(temp);
            temp = new ClinicTimeModel(friday.getDayOfWeek(), friday.isDayOfWeekStatus(), friday.getTimeSlots());
            models.add(temp);
            temp = new ClinicTimeModel(saturday.getDayOfWeek(), saturday.isDayOfWeekStatus(), saturday.getTimeSlots());
            models.add(temp);
            temp = new ClinicTimeModel(sunday.getDayOfWeek(), sunday.isDayOfWeekStatus(), sunday.getTimeSlots());
            models.add(temp);
        } else {
            // The caller's objects go in as they are, so switch changes made in
            // onTimeCheckedChanged land on them.
            models.add(monday);
            models.add(tuesday);
            models.add(wednesday);
            models.add(thursday);
            models.add(friday);
            models.add(saturday);
            models.add(sunday);
        }
    }


    /**
     * Requires binding from onCreateView and an attached activity for the ViewModel lookup.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        viewModel = new ViewModelProvider(getActivity()).get(EditTimeViewModel.class);
        // A GONE button takes no clicks, so onResult can only be reached in mode 2.
        binding.saveBtn.setVisibility(displayMode == 2 ? View.VISIBLE : View.GONE);
        binding.closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reset can also come from onDismiss and the sheet callback, so one close may call
                // it more than once.
                listener.reset();
                dismiss();
            }
        });
        // The view lifecycle is the owner, so this observer is removed when the view is
        // destroyed.
        viewModel.clinicTimesLiveData.observe(getViewLifecycleOwner(), new Observer<ArrayList<ClinicTimeModel>>() {
            @Override
            public void onChanged(ArrayList<ClinicTimeModel> clinicTimeModels) {
                // Updates that arrive before the adapter exists are dropped. The list's size
                // decides how many entries are copied.
                if (adapter != null && clinicTimeModels != null) {
                    // Copies values by index into the existing objects instead of replacing them,
                    // so whatever holds models or its entries sees the change. An incoming entry 2
                    // with status false switches Wednesday off. More than seven incoming entries
                    // would run past the end of models.
                    for (int i = 0; i < clinicTimeModels.size(); i++) {
                        models.get(i).setDayOfWeek(clinicTimeModels.get(i).getDayOfWeek());
                        models.get(i).setDayOfWeekStatus(clinicTimeModels.get(i).isDayOfWeekStatus());
                        models.get(i).setTimeSlots(clinicTimeModels.get(i).getTimeSlots());
                    }
                    // Every row is redrawn, since any of the seven days may have changed.
                    adapter.notifyDataSetChanged();
                }
            }
        });

        Timber.i("initAdapter %s", models);
        // Passing this fragment as the OnClinicTimeListener routes row switch changes to
        // onTimeCheckedChanged.
        adapter = new ClinicTimeAdapter(models, ClinicTimePickerFragment.this);
        binding.rvDaysTimeSelection.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rvDaysTimeSelection.setAdapter(adapter);
        // Every view referenced by the group gets its own click listener bound to this fragment.
        for (int i : binding.groupEditTiming.getReferencedIds()) {
            view.findViewById(i).setOnClickListener(new FirstTabClickListener(ClinicTimePickerFragment.this));
        }
        binding.saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After onDetach has cleared the listener, save does nothing and the sheet stays
                // open.
                if (listener != null) {
                    // Arguments follow list order, so index 0 is Monday and index 6 is Sunday.
                    final ClinicTimingModel model = new ClinicTimingModel(
                            models.get(0), models.get(1), models.get(2), models.get(3), models.get(4),
                            models.get(5), models.get(6)
                    );
                    listener.onResult(model);
                    // Dismissing after the result also ends in onDismiss, which calls reset.
                    dismiss();
                }
            }
        });

    }

    /**
     * Logs after the sheet has been dismissed through the parent class.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        Timber.i("dismiss");
    }


    /**
     * Builds the dialog without a title and with a transparent window. Once shown, it expands the
     * sheet to full screen height and attaches a callback for the hidden state.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            // With a transparent window, only the sheet's own layout draws a background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The sheet's container exists only after the dialog is shown, which is why the
                // sizing happens in this listener.
                BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
                final FrameLayout view = dialog.findViewById(R.id.design_bottom_sheet);
                final BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                final DisplayMetrics displayMetrics = new DisplayMetrics();
                ((Activity) ClinicTimePickerFragment.this.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The sheet is sized to the display height in pixels, so a 2340 px tall display
                // gives a 2340 px tall sheet.
                int height = displayMetrics.heightPixels;
                if (layoutParams != null) {
                    layoutParams.height = height;
                }
                view.setLayoutParams(layoutParams);

                // Expanded so that the sheet opens at its full height at once.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // The callback calls the listener's reset when the sheet is dragged into the
                // hidden state.
                ClinicTimeSheetCallback callback = new ClinicTimeSheetCallback(ClinicTimePickerFragment.this);
                // registers the callback only if it is not registered yet
                behavior.addBottomSheetCallback(callback);
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The dialog's own dismiss listener also resets the result listener.
                listener.reset();
            }
        });
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * Runs for every dismissal, including those started by the close button, by save and by
     * onCreate.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        listener.reset();
    }

    /**
     * Records the new switch state at the row's position. Only switching a day on opens its time
     * editor.
     */
    @Override
    public void onTimeCheckedChanged(boolean isChecked, ClinicTimeModel clinicTimeModel, int integer) {

        models.get(integer).setDayOfWeekStatus(isChecked);
        Timber.i("setOnCheckedClinicTimeEdit change %s", models);
        if (isChecked) {
            // showEditDialog uses the day-of-week value as an index into models, so it must equal
            // the row position 0 to 6.
            showEditDialog(clinicTimeModel.getDayOfWeek());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here because it has to be in place before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.bottomSheetDialog);
        // The days and the listener come only through the constructor and are not saved, so a
        // sheet that the system re-creates closes.
        if (models == null) {
            dismiss();
        }
    }


    /**
     * index must be 0 to 6; the log line reads models.get(index) before anything else.
     */
    public final void showEditDialog(int index) {
        Timber.i("ShowEditTime %s", models.get(index).toString());
        EditClinicTimeFragment dialog = new EditClinicTimeFragment();
        // hands over the selected index, the list and copies of its entries
        dialog.init(models, index);
        // The parent fragment manager shows the editor beside this sheet, not as a child of it.
        dialog.show(getParentFragmentManager(), "EditClinicTime");
    }


    /**
     * Inflates the layout and looks up every view in a fixed order. Each lookup is nested in the
     * previous one's null check, so the binding is built only when all views exist.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clinic_time_picker, container, false);
        // id of the view being looked up, reported if it is missing
        int id;
        {
            // id is set before each lookup, so when a check fails it still holds the missing
            // view's id. If save_btn is missing, id is R.id.save_btn when the loop of checks falls
            // through.
            id = R.id.close_img;
            AppCompatImageView closeImg = view.findViewById(R.id.close_img);
            if (closeImg != null) {
                id = R.id.group_edit_timing;
                Group groupEditTiming = view.findViewById(R.id.group_edit_timing);
                if (groupEditTiming != null) {
                    id = R.id.guideline322;
                    Guideline guideline322 = view.findViewById(R.id.guideline322);
                    if (guideline322 != null) {
                        id = R.id.guideline331;
                        Guideline guideline331 = view.findViewById(R.id.guideline331);
                        if (guideline331 != null) {
                            id = R.id.guideline332;
                            Guideline guideline332 = view.findViewById(R.id.guideline332);
                            if (guideline332 != null) {
                                id = R.id.guideline333;
                                Guideline guideline333 = view.findViewById(R.id.guideline333);
                                if (guideline333 != null) {
                                    id = R.id.guideline334;
                                    Guideline guideline334 = view.findViewById(R.id.guideline334);
                                    if (guideline334 != null) {
                                        id = R.id.guideline335;
                                        Guideline guideline335 = view.findViewById(R.id.guideline335);
                                        if (guideline335 != null) {
                                            id = R.id.guideline336;
                                            Guideline guideline336 = view.findViewById(R.id.guideline336);
                                            if (guideline336 != null) {
                                                id = R.id.guideline337;
                                                Guideline guideline337 = view.findViewById(R.id.guideline337);
                                                if (guideline337 != null) {
                                                    id = R.id.guideline338;
                                                    Guideline guideline338 = view.findViewById(R.id.guideline338);
                                                    if (guideline338 != null) {
                                                        id = R.id.guideline339;
                                                        Guideline guideline339 = view.findViewById(R.id.guideline339);
                                                        if (guideline339 != null) {
                                                            id = R.id.guideline340;
                                                            Guideline guideline340 = view.findViewById(R.id.guideline340);
                                                            if (guideline340 != null) {
                                                                id = R.id.guideline341;
                                                                Guideline guideline341 = view.findViewById(R.id.guideline341);
                                                                if (guideline341 != null) {
                                                                    id = R.id.guideline342;
                                                                    Guideline guideline342 = view.findViewById(R.id.guideline342);
                                                                    if (guideline342 != null) {
                                                                        id = R.id.guideline356;
                                                                        Guideline guideline356 = view.findViewById(R.id.guideline356);
                                                                        if (guideline356 != null) {
                                                                            id = R.id.guideline358;
                                                                            Guideline guideline358 = view.findViewById(R.id.guideline358);
                                                                            if (guideline358 != null) {
                                                                                id = R.id.guideline359;
                                                                                Guideline guideline359 = view.findViewById(R.id.guideline359);
                                                                                if (guideline359 != null) {
                                                                                    id = R.id.guideline365;
                                                                                    Guideline guideline365 = view.findViewById(R.id.guideline365);
                                                                                    if (guideline365 != null) {
                                                                                        id = R.id.guideline366;
                                                                                        Guideline guideline366 = view.findViewById(R.id.guideline366);
                                                                                        if (guideline366 != null) {
                                                                                            id = R.id.guideline367;
                                                                                            Guideline guideline367 = view.findViewById(R.id.guideline367);
                                                                                            if (guideline367 != null) {
                                                                                                id = R.id.imageView4;
                                                                                                AppCompatImageView imageView4 = view.findViewById(R.id.imageView4);
                                                                                                if (imageView4 != null) {
                                                                                                    id = R.id.nestedScrollView4;
                                                                                                    NestedScrollView nestedScrollView4 = view.findViewById(R.id.nestedScrollView4);
                                                                                                    if (nestedScrollView4 != null) {
                                                                                                        id = R.id.rv_days_time_selection;
                                                                                                        RecyclerView rvDaysTimeSelection = view.findViewById(R.id.rv_days_time_selection);
                                                                                                        if (rvDaysTimeSelection != null) {
                                                                                                            id = R.id.save_btn;
                                                                                                            MaterialButton saveBtn = view.findViewById(R.id.save_btn);
                                                                                                            if (saveBtn != null) {
                                                                                                                id = R.id.textView6;
                                                                                                                TextView textView6 = view.findViewById(R.id.textView6);
                                                                                                                if (textView6 != null) {
                                                                                                                    id = R.id.textView7;
                                                                                                                    TextView textView7 = view.findViewById(R.id.textView7);
                                                                                                                    if (textView7 != null) {
                                                                                                                        // The root of the inflated layout must be a
                                                                                                                        // ConstraintLayout, or this cast fails.
                                                                                                                        binding = new ClinicTimePickerBinding(
                                                                                                                                (ConstraintLayout) view,
                                                                                                                                closeImg,
                                                                                                                                groupEditTiming,
                                                                                                                                guideline322,
                                                                                                                                guideline331,
                                                                                                                                guideline332,
                                                                                                                                guideline333,
                                                                                                                                guideline334,
                                                                                                                                guideline335,
                                                                                                                                guideline336,
                                                                                                                                guideline337,
                                                                                                                                guideline338,
                                                                                                                                guideline339,
                                                                                                                                guideline340,
                                                                                                                                guideline341,
                                                                                                                                guideline342,
                                                                                                                                guideline356,
                                                                                                                                guideline358,
                                                                                                                                guideline359,
                                                                                                                                guideline365,
                                                                                                                                guideline366,
                                                                                                                                guideline367,
                                                                                                                                imageView4,
                                                                                                                                nestedScrollView4,
                                                                                                                                rvDaysTimeSelection,
                                                                                                                                saveBtn,
                                                                                                                                textView6,
                                                                                                                                textView7);
                                                                                                                        // Reached only when every lookup found its view.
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
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns a name of the form package:id/entry, so the message names the
        // first view that was missing.
        final String missingId = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        // The inflated layout is missing a required view, so the sheet cannot be shown.
        throw new NullPointerException(missingId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone; binding must not be used after this.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With listener null, save and the sheet callback skip their calls.
        listener = null;
    }
}
