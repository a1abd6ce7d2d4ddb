/*
 * Full-screen dialog that lists expertise items with checkboxes and, on save, copies the selection
 * into the expertise-choosing fragment. The caller must set expertiseItems and listener before the
 * view is created. onCreateView inflates the layout and builds an ImageListBinding, and
 * onViewCreated wires the adapter, the close image and the save button to it. The adapter is built
 * on expertiseItems itself. Saving hands that same list to the listener fragment and rebuilds the
 * fragment's selected list from the items whose selected flag is set.
 */
package app.doctor.forms;

import timber.log.Timber;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.walkthrough.doctor.views.ChooseExpertiseFragment;

import app.model.ExpertiseModel;
import app.ui.adapter.ExpertiseCheckboxAdapter;
import app.ui.binding.ImageListBinding;
import app.doctor.walkthrough.contracts.DoctorWalkthroughContract;

import java.util.ArrayList;

/**
 * A DialogFragment to select Multiple Options from RecyclerView; on save the selection
 * is passed back to the {@link ChooseExpertiseFragment} held as listener.
 */
public class ExpertiseDialogFragment extends DialogFragment implements ExpertiseCheckboxAdapter.ExpertiseCheckboxListener {
    /**
     * Set in onCreateView from the inflated layout; onViewCreated needs it to be non-null.
     */
    public ImageListBinding binding;
    public ArrayList<ExpertiseModel> savedExpertise;
    /**
     * Cast to ChooseExpertiseFragment when saving, so it must be that fragment; it is cleared in
     * onDetach.
     */
    public DoctorWalkthroughContract listener;
    /**
     * Passed to the adapter and to the listener by reference, so both share one list.
     */
    public ArrayList<ExpertiseModel> expertiseItems;
    /**
     * Created in onViewCreated; AdapterRefreshRunnable calls notifyDataSetChanged on it.
     */
    public ExpertiseCheckboxAdapter adapter;


    public ExpertiseDialogFragment() {
        //no args constructor
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resizes the dialog window to fill the screen each time the fragment resumes.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(layoutParams);
    }


    @Override
    public void onStart() {
        super.onStart();
        // getDialog returns null when the fragment is not shown as a dialog, and the animation
        // step is then skipped.
        if (getDialog() == null) {
            return;
        }
        getDialog().getWindow().setWindowAnimations(R.style.DialogAnimFade);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // The adapter gets this fragment as its ExpertiseCheckboxListener.
        adapter = new ExpertiseCheckboxAdapter(expertiseItems, this);

         binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


             binding.button.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // Save replaces the listener's allExpertise with this list, then rebuilds
                     // selectedExpertise from the items whose selected flag is true; for example,
                     // items A (selected), B and C (selected) leave selectedExpertise as [A, C].
                     savedExpertise = expertiseItems;
                     ChooseExpertiseFragment fragment = (ChooseExpertiseFragment) listener;
                     Timber.i("listItem added %s", fragment.allExpertise);
                     fragment.allExpertise = expertiseItems;
                     fragment.selectedExpertise.clear();
                     for (ExpertiseModel expertise : expertiseItems) {
                         if (expertise.selected) {
                             fragment.selectedExpertise.add(expertise);
                         }
                     }
                     // The listener's adapter is refreshed before the dialog closes, so its list
                     // shows the new selection.
                     fragment.expertiseAdapter.notifyDataSetChanged();
                     dismiss();
                 }
             });

        getContext();
        // set layout type
        LinearLayoutManager linearLayoutVertical = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutVertical);
        // The adapter is attached after the vertical layout manager is set.
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Removes the title bar and sets a black window background; onCreateView later swaps it
        // for a transparent one.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        // Tapping outside cancels the dialog, as the close image does.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created, to take effect.
        setStyle(STYLE_NORMAL, R.style.PopUpDialogStyle);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
         View view = inflater.inflate(R.layout.dialog_list_expertise, container, false);
        // Each view is looked up in turn and id tracks the current lookup, so a missing view
        // reports its own resource name in the exception below.
        int id = R.id.guideline109;
        Guideline guideline = (Guideline) view.findViewById(id);
        if (guideline != null) {
            id = R.id.img_close_dialog;
            AppCompatImageView imgCloseDialog = (AppCompatImageView) view.findViewById(id);
            if (imgCloseDialog != null) {
                id = R.id.popupProgressBar;
                ConstraintLayout popupProgressBar = (ConstraintLayout) view.findViewById(id);
                if (popupProgressBar != null) {
                    id = R.id.rv_check_box_expertise;
                    RecyclerView rvCheckBox = (RecyclerView) view.findViewById(id);
                    if (rvCheckBox != null) {
                        id = R.id.save_btn;
                        MaterialButton saveBtn = (MaterialButton) view.findViewById(id);
                        if (saveBtn != null) {
                            id = R.id.space2;
                            Space space2 = (Space) view.findViewById(id);
                            if (space2 != null) {
                                id = R.id.space3;
                                Space space3 = (Space) view.findViewById(id);
                                if (space3 != null) {
                                    // The layout root must be a ConstraintLayout; it becomes the
                                    // binding's root and the returned view.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    binding = new ImageListBinding(root, guideline, imgCloseDialog, popupProgressBar,
                                            rvCheckBox, saveBtn, space2, space3);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the listener fragment once detached.
        if (listener != null) {
            listener = null;
        }
    }
}
