/*
 * Shows a bottom-sheet dialog of weekday checkboxes and connects it to an activity-scoped
 * EditTimeViewModel. The fragment lifecycle sets the order of work. onCreate reads a day index
 * from the arguments and picks the sheet style, and onCreateDialog removes the title and window
 * background. onCreateView then inflates the layout and fills the binding, and onViewCreated uses
 * that binding to hide one day group and attach the close and copy handlers. The binding and the
 * index are the state these steps share, and onDestroyView clears the binding and the model list
 * when the view is torn down.
 */
package app.clinic.edittime;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.OptionsScreenBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.model.CopyToWeekDaysModel;
import com.fenmelia.drmind.model.EditTimeViewModel;

import java.util.ArrayList;

/**
 * Bottom sheet whose view references live in a hand-built binding instead of repeated lookups;
 * every view-dependent step assumes onCreateView has already succeeded.
 */
public class CopyToWeekDaysBottomSheet extends BottomSheetDialogFragment {

    /**
     * Assigned only in onCreateView, and only after all required views are found; reset to null in
     * onDestroyView, so reading it outside the view's lifetime gives null.
     */
    public OptionsScreenBinding binding;
    /**
     * Chooses which weekday group onViewCreated hides; it keeps its default of 0 when the fragment
     * has no arguments.
     */
    public int weekDayIndex;
    /**
     * Cleared together with the binding in onDestroyView.
     */
    public ArrayList<CopyToWeekDaysModel> weekDayModels;

    @Override
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        // Scoping the provider to the activity returns the same EditTimeViewModel instance that
        // the activity and its other fragments receive. requireActivity throws
        // IllegalStateException if the fragment is not attached.
        EditTimeViewModel model = new ViewModelProvider(requireActivity())
                .get(EditTimeViewModel.class);
        // The close handler receives this fragment so it can act on the sheet itself.
        binding.iconImage.setOnClickListener(new CloseClickListener(this));
        // Hide the day given in the arguments (0 = Monday ... 4 = Friday)
        switch (weekDayIndex) {
            // Each index maps to one fixed binding group as listed here; for example, 2 hides
            // groupFive. An index outside 0..4 matches no case, so every group stays visible.
            case 0: binding.groupTwo.setVisibility(View.GONE);
                break;
            case 1: binding.groupFour.setVisibility(View.GONE);
                break;
            case 2: binding.groupFive.setVisibility(View.GONE);
                break;
            case 3: binding.groupThree.setVisibility(View.GONE);
                break;
            case 4: binding.groupOne.setVisibility(View.GONE);
                break;
        }

        // The copy handler is given both this fragment and the shared model, so it can reach the
        // sheet's views and the activity-wide state together.
        binding.actionButton.setOnClickListener(new CopyValuesClickListener(this,model));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base class builds the bottom-sheet dialog using the style chosen in onCreate.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before the dialog's content view is set, and that
        // happens only after this method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getWindow can return null, so the transparent background is applied only when a window
        // exists.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle w = getArguments();
        if (w != null) {
            // Bundle.getInt returns 0 when the key is absent, so a bundle without this key behaves
            // like index 0.
            weekDayIndex = w.getInt("CopyToWeekDaysModel");
        }
        // setStyle has to run before onCreateDialog builds the dialog, which is why it is called
        // here and not in a later callback.
        setStyle(STYLE_NORMAL, R.style.bottomSheetDialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped here to avoid holding the
        // destroyed view tree.
        binding = null;
        weekDayModels = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_copy_to_weekdays_bottom_sheet, container,
                false);
        // Before each lookup, id is set to the view about to be fetched. If that lookup returns
        // null, control falls out of the nesting with id still naming the missing view. For
        // example, if check_box_monday is absent, the loop stops at that step with id equal to
        // R.id.check_box_monday.
        int id = R.id.btn_submit;
        MaterialButton submitButton = view.findViewById(R.id.btn_submit);
        if (submitButton != null) {
            id = R.id.check_box_friday;
            AppCompatCheckBox fridayCheckBox = view.findViewById(R.id.check_box_friday);
            if (fridayCheckBox != null) {
                id = R.id.check_box_monday;
                AppCompatCheckBox mondayCheckBox = view.findViewById(R.id.check_box_monday);
                if (mondayCheckBox != null) {
                    id = R.id.check_box_thursday;
                    AppCompatCheckBox thursdayCheckBox = view.findViewById(R.id.check_box_thursday);
                    if (thursdayCheckBox != null) {
                        id = R.id.check_box_tuesday;
                        AppCompatCheckBox tuesdayCheckBox = view.findViewById(R.id.check_box_tuesday);
                        if (tuesdayCheckBox != null) {
                            id = R.id.check_box_wednesday;
                            AppCompatCheckBox wednesdayCheckBox = view.findViewById(R.id.check_box_wednesday);
                            if (wednesdayCheckBox != null) {
                                id = R.id.group_fri;
                                Group fridayGroup = view.findViewById(R.id.group_fri);
                                if (fridayGroup != null) {
                                    id = R.id.group_mon;
                                    Group mondayGroup = view.findViewById(R.id.group_mon);
                                    if (mondayGroup != null) {
                                        id = R.id.group_thu;
                                        Group thursdayGroup = view.findViewById(R.id.group_thu);
                                        if (thursdayGroup != null) {
                                            id = R.id.group_tue;
                                            Group tuesdayGroup = view.findViewById(R.id.group_tue);
                                            if (tuesdayGroup != null) {
                                                id = R.id.group_wed;
                                                Group wednesdayGroup = view.findViewById(R.id.group_wed);
                                                if (wednesdayGroup != null) {
                                                    id = R.id.guideline47;
                                                    Guideline guideline47 = view.findViewById(R.id.guideline47);
                                                    if (guideline47 != null) {
                                                        id = R.id.guideline48;
                                                        Guideline guideline48 = view.findViewById(R.id.guideline48);
                                                        if (guideline48 != null) {
                                                            id = R.id.guideline49;
                                                            Guideline guideline49 = view.findViewById(R.id.guideline49);
                                                            if (guideline49 != null) {
                                                                id = R.id.guideline50;
                                                                Guideline guideline50 = view.findViewById(R.id.guideline50);
                                                                if (guideline50 != null) {
                                                                    id = R.id.img_close;
                                                                    AppCompatImageView closeImage = view.findViewById(R.id.img_close);
                                                                    if (closeImage != null) {
                                                                        id = R.id.tv_friday;
                                                                        AppCompatTextView fridayText = view.findViewById(R.id.tv_friday);
                                                                        if (fridayText != null) {
                                                                            id = R.id.tv_monday;
                                                                            AppCompatTextView mondayText = view.findViewById(R.id.tv_monday);
                                                                            if (mondayText != null) {
                                                                                id = R.id.tv_thursday;
                                                                                AppCompatTextView thursdayText = view.findViewById(R.id.tv_thursday);
                                                                                if (thursdayText != null) {
                                                                                    id = R.id.tv_tuesday;
                                                                                    AppCompatTextView tuesdayText = view.findViewById(R.id.tv_tuesday);
                                                                                    if (tuesdayText != null) {
                                                                                        id = R.id.tv_wednesday;
                                                                                        AppCompatTextView wednesdayText = view.findViewById(R.id.tv_wednesday);
                                                                                        if (wednesdayText != null) {
                                                                                            id = R.id.txt_title;
                                                                                            AppCompatTextView titleText = view.findViewById(R.id.txt_title);
                                                                                            if (titleText != null) {
                                                                                                id = R.id.view5;
                                                                                                View view5 = view.findViewById(R.id.view5);
                                                                                                if (view5 != null) {
                                                                                                    // The inflated root must be a ConstraintLayout; any
                                                                                                    // other root type makes this cast throw
                                                                                                    // ClassCastException.
                                                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                                                    // Construction is reached only when all 23 lookups
                                                                                                    // found a view, so the binding never holds a null
                                                                                                    // child reference.
                                                                                                    binding = new OptionsScreenBinding(root, submitButton,
                                                                                                            fridayCheckBox, mondayCheckBox, thursdayCheckBox,
                                                                                                            tuesdayCheckBox, wednesdayCheckBox, fridayGroup,
                                                                                                            mondayGroup, thursdayGroup, tuesdayGroup,
                                                                                                            wednesdayGroup, guideline47, guideline48,
                                                                                                            guideline49, guideline50, closeImage, fridayText,
                                                                                                            mondayText, thursdayText, tuesdayText,
                                                                                                            wednesdayText, titleText, view5);
                                                                                                    // Returning the same root that the binding wraps
                                                                                                    // keeps the fragment's view and binding.root
                                                                                                    // identical.
                                                                                                    return root;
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
        // Reached only when a lookup failed. getResourceName turns the tracked id into its full
        // resource name, so the message identifies the exact view missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
