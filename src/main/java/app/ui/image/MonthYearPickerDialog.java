/*
 * Shows a dialog with a single year spinner bounded from 1900 to the current calendar year,
 * starting at selectedYear. Ok reports the chosen year through dateSetListener, and Cancel cancels
 * the dialog without reporting. selectedYear must be set before the dialog is created, because
 * onCreateDialog reads it then. dateSetListener is read only when Ok is pressed.
 */
package app.ui.image;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.DialogFragment;

import com.fenmelia.drmind.R;

import java.util.Calendar;

public class MonthYearPickerDialog extends DialogFragment {
    public DatePickerDialog.OnDateSetListener dateSetListener;
    public int selectedYear;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.ThemeOverlay_Catalog_MaterialCalendar_Custom);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.month_year_picker, null);
        final NumberPicker yearPicker = dialogView.findViewById(R.id.picker_year);
        int year = selectedYear;

        int minValue = 1900;
        // The upper bound follows the device clock, so no year after the current one can be
        // picked.
        int maxValue = Calendar.getInstance().get(Calendar.YEAR);


        yearPicker.setMinValue(minValue);
        yearPicker.setMaxValue(maxValue);
        yearPicker.setValue(year);

        builder.setView(dialogView);
        // The font tags, parsed by Html.fromHtml, give the Ok and Cancel labels their colours.
        Spanned info3 = Html.fromHtml("<font color='#FF4081'>Ok</font>");


        builder.setPositiveButton(info3, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Month 0 and day 0 are fixed placeholders and the view argument is null, so only
                // the year argument carries a selection.
                dateSetListener.onDateSet(null,
                        yearPicker.getValue(), 0, 0);
            }
        });
        Spanned info4 = Html.fromHtml("<font color='#000000'>Cancel</font>");


        builder.setNegativeButton(info4, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling skips the listener, so no year is reported.
                getDialog().cancel();
            }
        });
        return builder.create();
    }
}
