package app.clinic.edittime;

import android.view.View;

/**
 * Marks the holder as editing the end time of an existing slot, then opens the picker at that end.
 */
public final class EditTimeDeselectClickListener implements View.OnClickListener {
    public final TimeRangeAdapter adapter;
    public final int position;

    public EditTimeDeselectClickListener(TimeRangeAdapter timeRangeAdapter, int i) {
        this.adapter = timeRangeAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ClinicTimePagerAdapter.PagerViewHolder holder = ((PagerTimeRangeListener) this.adapter.listener).holder;
        holder.selectedPosition = this.position;
        holder.editingStart = false;
        holder.addingNew = false;
        ClinicTimePagerAdapter.PagerViewHolder.showTimePicker(holder, holder.timeSlots.get(this.position).endDate);
    }
}
