package app.clinic.edittime;

import android.view.View;

/**
 * Deletes one time slot at its bind-time position and writes the shortened list back to the day's
 * model.
 */
public final class DeleteTimeClickListener implements View.OnClickListener {
    public final TimeRangeAdapter adapter;
    public final int position;

    public DeleteTimeClickListener(TimeRangeAdapter timeRangeAdapter, int i) {
        this.adapter = timeRangeAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        PagerTimeRangeListener listener = (PagerTimeRangeListener) this.adapter.listener;
        n.a.a.c("delete item %s", this.position);
        ClinicTimePagerAdapter.PagerViewHolder holder = listener.holder;
        n.a.a.c("onDeleteItemTime %s", holder.adapter.clinicTimes.get(holder.m()).getTimeSlots());
        listener.holder.timeSlots.remove(this.position);
        listener.holder.timeRangeAdapter.notifyDataSetChanged();
        ClinicTimePagerAdapter.PagerViewHolder current = listener.holder;
        // Store the list back so the day's model matches the shown rows before the refresh calls
        // below.
        current.adapter.clinicTimes.get(current.m()).setTimeSlots(listener.holder.timeSlots);
        listener.holder.onTimeSlotsChanged();
        listener.holder.refreshViews();
    }
}
