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
import e.f.b.e.g.e_2;

/**
 * Asks for experience as a years field plus a months spinner and reports both as strings.
 */
public class ExperienceBottomSheet extends e_2 {

    public interface ExperienceListener {
        void onExperienceSelected(String years, String months);
    }

    public ExperienceListener listener;
    public String initialMonths;
    public SpinnerFormBinding binding;

    @Override
    public void h1() {
        super.h1();
    }

    @Override
    public Dialog j1(Bundle savedInstanceState) {
        Dialog dialog = super.j1(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public void p0(@Nullable Bundle savedInstanceState) {
        super.p0(savedInstanceState);
        l1(0, R.style.bottomSheetDialog);
        n.a.a.c("onCreate");
    }

    @Nullable
    @Override
    public View s0(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        n.a.a.c("onCreateView");

        binding = SpinnerFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void J0(@NonNull View view, @Nullable Bundle savedInstanceState) {
        n.a.a.c("onViewCreated %s",initialMonths);
        // When either check fails, nothing is prefilled and neither button gets a click handler.
        if (!d0() || D() == null) return;


        // Split the stored total of months into years and remaining months
        if(initialMonths!=null && !initialMonths.isEmpty()){

            // initialMonths is a total month count and must parse as an int. For example, "27"
            // gives 2 years and spinner position 3.
            int years = Integer.parseInt(initialMonths)/12;
            int months = Integer.parseInt(initialMonths)%12;
            binding.inputField.setText(String.valueOf(years));
            binding.spinner.setSelection(months);
            n.a.a.c("onViewCreated %s", years+"months"+months);
        }

        binding.button.setOnClickListener(v -> {
            String yearsEt = binding.inputField.getEditableText().toString();
            // The spinner position is used as the month count, matching the prefill above.
            String months = String.valueOf(binding.spinner.getSelectedItemPosition());
            // months comes from an int and is never empty, so only an empty years field shows the
            // snackbar.
            if (!yearsEt.isEmpty() && !months.isEmpty()) {
                n.a.a.c("yearsEt %s", yearsEt+"months"+months);
                if (listener != null) listener.onExperienceSelected(yearsEt, months);
                h1();
            } else {
                AppUiHelper.showInfoSnackbar(v.getRootView(), "Please Enter Valid Year!!");
            }
        });
        binding.iconImage.setOnClickListener(v -> {
            h1();
        });
    }

    @Override
    public void u0() {
        super.u0();
        // Any use of binding after this point throws NullPointerException.
        binding = null;
    }

    @Override
    public void v0() {
        super.v0();
        // After this, a confirm tap reports nothing because of the null check above.
        listener = null;
    }
}
