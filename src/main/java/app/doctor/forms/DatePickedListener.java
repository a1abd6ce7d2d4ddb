/*
 * Receives the date chosen in a date picker, logs the year, month and day, keeps only the year on
 * the registration fragment and asks that fragment to show it.
 */
package app.doctor.forms;

import timber.log.Timber;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fenmelia.drmind.walkthrough.doctor.views.DocRegistrationFragment;

public class DatePickedListener implements DatePickerDialog.OnDateSetListener
{
    public final DocRegistrationFragment fragment;

    public DatePickedListener(DocRegistrationFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
    {
        Timber.i("datePick %s", year + "month" + month + "dayOFMonth" + dayOfMonth);
        // Month and day reach only the log line above and are not stored.
        fragment.selectedYear = year;
        fragment.showSelectedYear();
    }
}
