/*
 * Watches a ClinicTimePickerFragment's bottom sheet and calls its listener's reset when the sheet
 * reaches the hidden state. The null check matters because the fragment clears the listener in
 * onDetach.
 */
package app.clinic.edittime;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ClinicTimeSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final ClinicTimePickerFragment fragment;

    public ClinicTimeSheetCallback(final ClinicTimePickerFragment fragment) {
        this.fragment = fragment;

    }


    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN && fragment.listener != null) {
            fragment.listener.reset();
        }
    }

    /**
     * Slide movement needs no handling.
     */
    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

    }
}
