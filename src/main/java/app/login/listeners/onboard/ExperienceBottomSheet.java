/*
 * Bottom sheet that collects work experience as a year count typed into `inputField` and a month
 * count picked by position in `spinner`. It can be prefilled from a total of months in
 * `initialMonths`. On confirm it hands both values to `listener` as strings and dismisses. Empty
 * years input shows a snackbar instead. The listener is cleared on detach, and `binding` is
 * cleared when the view is destroyed.
 */
package app.login.listeners.onboard;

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

import com.fenmelia.drmind.R;

import app.ui.binding.SpinnerFormBinding;
import app.ui.AppUiHelper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import timber.log.Timber;

public class ExperienceBottomSheet extends BottomSheetDialogFragment {

    public interface ExperienceListener {
        /**
         * `years` is the raw text of the field, and `months` is the spinner position as a decimal
         * string.
         */
        void onExperienceSelected(String years, String months);
    }

    public ExperienceListener listener;
    /**
     * Total months as a decimal string. A non-numeric value makes `Integer.parseInt` throw in
     * `onViewCreated`.
     */
    public String initialMonths;
    public SpinnerFormBinding binding;

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.bottomSheetDialog);
        Timber.i("onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Timber.i("onCreateView");

        binding = SpinnerFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Timber.i("onViewCreated %s",initialMonths);
        // Returns before any prefill or click wiring when the fragment is not attached to an
        // activity.
        if (!isAdded() || getActivity() == null) return;


        // Split the stored total of months into years and remaining months
        if(initialMonths!=null && !initialMonths.isEmpty()){

            // Example: "27" gives 27/12 = 2 years and 27%12 = 3 months.
            int years = Integer.parseInt(initialMonths)/12;
            int months = Integer.parseInt(initialMonths)%12;
            binding.inputField.setText(String.valueOf(years));
            // Relies on the spinner entries being ordered so that position equals the month count
            // from 0 to 11.
            binding.spinner.setSelection(months);
            Timber.i("onViewCreated %s", years+"months"+months);
        }

        binding.button.setOnClickListener(v -> {
            String yearsEt = binding.inputField.getEditableText().toString();
            // `String.valueOf` of an int is never empty, so only an empty years field reaches the
            // snackbar branch.
            String months = String.valueOf(binding.spinner.getSelectedItemPosition());
            if (!yearsEt.isEmpty() && !months.isEmpty()) {
                Timber.i("yearsEt %s", yearsEt+"months"+months);
                // The sheet is dismissed even when no listener is set, in which case the input is
                // discarded.
                if (listener != null) listener.onExperienceSelected(yearsEt, months);
                dismiss();
            } else {
                AppUiHelper.showInfoSnackbar(v.getRootView(), "Please Enter Valid Year!!");
            }
        });
        binding.iconImage.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Prevents use of a stale binding after the view is destroyed; the click lambdas only run
        // while the view exists.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
