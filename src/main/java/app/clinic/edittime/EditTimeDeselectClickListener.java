/*
 * Opens the time picker on the end time of the tapped range after recording the range index on the
 * editor and clearing its isDirty and hasNext flags.
 */
package app.clinic.edittime;

import android.view.View;

public final class EditTimeDeselectClickListener implements View.OnClickListener {
    public final TimeRangeAdapter adapter;
    public final int position;

    public EditTimeDeselectClickListener(TimeRangeAdapter timeRangeAdapter, int i) {
        this.adapter = timeRangeAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ClinicTimePagerAdapter.PagerViewHolder holder = ((TimeEditorHolder) this.adapter.listener).editor;
        holder.selectedIndex = this.position;
        // EditTimeSelectClickListener does the same for the start time but sets isDirty to true,
        // so this flag tells the two edits apart.
        holder.isDirty = false;
        holder.hasNext = false;
        ClinicTimePagerAdapter.PagerViewHolder.showTimePicker(holder, holder.timeRanges.get(this.position).endDate);
    }
}
