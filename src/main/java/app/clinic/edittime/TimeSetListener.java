/*
 * Takes each time-picker result and routes it by the editor's flags, either as one step of a
 * two-step add or as an edit of an existing range. With hasNext set, the value is a new range's
 * start: it is stored and the picker reopens at 12:00 for the end. With isSelected set, the value
 * is that end: the range is appended, stored as the page day's slots and validated, and the add
 * state is cleared. Otherwise the value replaces the start or end of the range at selectedIndex,
 * with isDirty choosing which.
 */
package app.clinic.edittime;

import timber.log.Timber;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.model.StartDateEndDateModel;
import app.model.TimeModel;

public class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final ClinicTimePagerAdapter.PagerViewHolder editor;

    public TimeSetListener(ClinicTimePagerAdapter.PagerViewHolder editor) {
        this.editor = editor;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        if (editor.hasNext){
            editor.selectedStart= new TimeModel(hourOfDay,minute);
            editor.isSelected=true;
            editor.hasNext=false;
            ClinicTimePagerAdapter.PagerViewHolder.showTimePicker(editor, new TimeModel(12,0));
        }
        else if (editor.isSelected){
            editor.selectedEnd= new TimeModel(hourOfDay,minute);
            editor.isSelected=false;
            Timber.i("startDateEndDateModelList %s",editor. pagerAdapter.clinicTimes.get(editor.getBindingAdapterPosition()).getTimeSlots());
            StartDateEndDateModel startDateEndDateModelList= new StartDateEndDateModel(editor.selectedStart,editor.selectedEnd);
            editor.timeRanges.add( startDateEndDateModelList);
            editor.timeAdapter.notifyDataSetChanged();
            // The day's slots become the editor's timeRanges list itself, so later edits to that
            // list also show in the day's entry.
            editor. pagerAdapter.clinicTimes.get(editor.getBindingAdapterPosition()).setTimeSlots(editor.timeRanges);

            Timber.i("startDateEndDateModelList after %s",editor. pagerAdapter.clinicTimes.get(editor.getBindingAdapterPosition()).getTimeSlots());
            Timber.i("saveNewTimeValue %s",editor. pagerAdapter.clinicTimes.get(editor.getBindingAdapterPosition()).getTimeSlots());
            editor.validateTimeRanges();
            editor.isSelected=false;
            editor.hasNext=false;
            editor.selectedEnd=null;
            editor. selectedStart=null;
            editor.updateAddButton();

        }
        else {
            if (editor.isDirty){
                // isDirty true means the user is changing this range's start, and false means its
                // end; a new TimeModel replaces the old one instead of changing it.
                editor.timeRanges.get(editor.selectedIndex).startDate = new TimeModel(hourOfDay, minute);
            }
            else {
                editor.timeRanges.get(editor.selectedIndex).endDate = new TimeModel(hourOfDay, minute);
            }
            editor.timeAdapter.notifyDataSetChanged();
            editor.validateTimeRanges();
        }

        Timber.i("time Set %s",hourOfDay+ ":" +minute);
    }
}
