/*
 * Removes one time range from a day's editor page when its delete control is tapped. It then
 * stores the shortened list on that day's model and reruns the editor's validation and add-button
 * update.
 */
package app.clinic.edittime;

import timber.log.Timber;

import android.view.View;

public final class DeleteTimeClickListener implements View.OnClickListener {
    public final TimeRangeAdapter adapter;
    public final int position;

    public DeleteTimeClickListener(TimeRangeAdapter timeRangeAdapter, int i) {
        this.adapter = timeRangeAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        TimeEditorHolder listener = (TimeEditorHolder) this.adapter.listener;
        Timber.i("delete item %s", this.position);
        ClinicTimePagerAdapter.PagerViewHolder holder = listener.editor;
        // getBindingAdapterPosition picks the day model that matches this editor page, and the log
        // shows its slots before removal.
        Timber.i("onDeleteItemTime %s", holder.pagerAdapter.clinicTimes.get(holder.getBindingAdapterPosition()).getTimeSlots());
        // The index is the one captured when the range row was bound, so it has to still point at
        // the same range in the list.
        listener.editor.timeRanges.remove(this.position);
        listener.editor.timeAdapter.notifyDataSetChanged();
        ClinicTimePagerAdapter.PagerViewHolder current = listener.editor;
        // The day model is updated after the removal and before validation, so the model and the
        // checks both see the shortened list.
        current.pagerAdapter.clinicTimes.get(current.getBindingAdapterPosition()).setTimeSlots(listener.editor.timeRanges);
        listener.editor.validateTimeRanges();
        listener.editor.updateAddButton();
    }
}
