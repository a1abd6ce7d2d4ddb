/*
 * Shows the doctor's consultation-fees row and opens the fee editing screen when it is tapped.
 * `onViewCreated` unpacks the required `FeesModel` navigation argument, throwing if it is absent
 * or null, and keeps it in `fees`. The row's click listener turns the three fees into string
 * arguments and navigates to the editing screen. A fee that is null, or every fee when no model
 * was read, is sent as `"0"`. `onCreateView` builds `binding`, which stays valid only until
 * `onDestroyView` clears it.
 */
package com.fenmelia.drmind.doctor.my_account;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.model.FeesModel;

import app.account.ui.DocConsultationFragmentArgs;
import app.ui.binding.LinearRowBinding;
import app.ui.AppUiHelper;

import java.io.Serializable;
import java.util.HashMap;

public class DocConsultationFragment extends Fragment {

    public LinearRowBinding binding;
    /**
     * Stays null when the fragment was created without an arguments bundle; the click handler then
     * sends `"0"` for all three fees.
     */
    public FeesModel fees;

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            AppUiHelper.setStatusBarColor(getResources().getColor(R.color.doctor_home_top_view), getActivity());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (isAdded()) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                // Reads the required "FeesModel" navigation argument.
                HashMap map = new HashMap<>();
                // Setting the class loader lets the bundle rebuild a `FeesModel` stored as a
                // `Parcelable` or `Serializable`.
                arguments.setClassLoader(DocConsultationFragmentArgs.class.getClassLoader());
                if (!arguments.containsKey("FeesModel")) {
                    throw new IllegalArgumentException("Required argument \"FeesModel\" is missing and does not have an android:defaultValue");
                }
                // This checks the class, not the value, so its outcome is the same on every call.
                if (!Parcelable.class.isAssignableFrom(FeesModel.class)
                        && !Serializable.class.isAssignableFrom(FeesModel.class)) {
                    throw new UnsupportedOperationException(FeesModel.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
                // A value under this key of another type fails here with `ClassCastException`.
                FeesModel feesModel = (FeesModel) arguments.get("FeesModel");
                if (feesModel == null) {
                    throw new IllegalArgumentException("Argument \"FeesModel\" is marked as non-null but was passed a null value.");
                }
                map.put("FeesModel", feesModel);
                // The model passes through the map and ends up in `fees`, which the click listener
                // reads later.
                fees = (FeesModel) map.get("FeesModel");
            }

            binding.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds the fee arguments; any fee that is not known is passed as "0".
                    HashMap map = new HashMap<>();
                    if (fees != null) {
                        // A null getter result becomes `"0"`, while a value such as `"500"` is
                        // kept; the same rule applies to chat and clinic fees below.
                        String videoCallFees = fees.getVideoCallFees() == null ? "0" : fees.getVideoCallFees();
                        if (videoCallFees == null) {
                            throw new IllegalArgumentException("Argument \"AudioVideoFees\" is marked as non-null but was passed a null value.");
                        }
                        map.put("AudioVideoFees", videoCallFees);
                        String chatFees = fees.getChatFees() == null ? "0" : fees.getChatFees();
                        if (chatFees == null) {
                            throw new IllegalArgumentException("Argument \"ChatFees\" is marked as non-null but was passed a null value.");
                        }
                        map.put("ChatFees", chatFees);
                        String clinicFees = fees.getClinicFees() == null ? "0" : fees.getClinicFees();
                        if (clinicFees == null) {
                            throw new IllegalArgumentException("Argument \"InClinicFees\" is marked as non-null but was passed a null value.");
                        }
                        map.put("InClinicFees", clinicFees);
                    }
                    NavController controller = NavHostFragment.findNavController(DocConsultationFragment.this);
                    Bundle bundle = new Bundle();
                    // If `fees` was null the map is empty, so each of the three keys falls back to
                    // `"0"` here, and the bundle always carries all three.
                    if (map.containsKey("ChatFees")) {
                        bundle.putString("ChatFees", (String) map.get("ChatFees"));
                    } else {
                        bundle.putString("ChatFees", "0");
                    }
                    if (map.containsKey("AudioVideoFees")) {
                        bundle.putString("AudioVideoFees", (String) map.get("AudioVideoFees"));
                    } else {
                        bundle.putString("AudioVideoFees", "0");
                    }
                    if (map.containsKey("InClinicFees")) {
                        bundle.putString("InClinicFees", (String) map.get("InClinicFees"));
                    } else {
                        bundle.putString("InClinicFees", "0");
                    }
                    // Navigates with the built bundle and no navigation options.
                    controller.navigate(R.id.action_docConsultationFragment_to_docConsulationFeesFragment,
                            bundle, null);
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // `attachToRoot` is false because the fragment manager attaches the returned view to
        // `container`.
        View root = inflater.inflate(R.layout.fragment_doc_consultation, container, false);

        // Each required view is looked up in turn; the first missing one is reported by name.
        int id = R.id.bottom_fees_divider;
        // `id` is set before each lookup so the final exception names the first view that is
        // missing.
        View feesDivider = root.findViewById(R.id.bottom_fees_divider);
        if (feesDivider != null) {
            id = R.id.img_arrow_fees;
            AppCompatImageView arrowImage = (AppCompatImageView) root.findViewById(R.id.img_arrow_fees);
            if (arrowImage != null) {
                id = R.id.layout_fess;
                LinearLayout feesLayout = (LinearLayout) root.findViewById(R.id.layout_fess);
                if (feesLayout != null) {
                    id = R.id.tv_fees;
                    AppCompatTextView feesText = (AppCompatTextView) root.findViewById(R.id.tv_fees);
                    if (feesText != null) {
                        // The layout's root must be a `ConstraintLayout`, or this cast throws
                        // `ClassCastException`.
                        ConstraintLayout rootLayout = (ConstraintLayout) root;
                        binding = new LinearRowBinding(rootLayout, feesDivider, arrowImage, feesLayout, feesText);
                        return rootLayout;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing `binding` stops the fragment holding the destroyed view hierarchy.
        // `onCreateView` rebuilds it when the view is created again.
        binding = null;
    }
}
