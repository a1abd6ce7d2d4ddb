/*
 * Handles a tap on a clinic-day card by casting the adapter's listener to ClinicTimePickerFragment
 * and passing it the row's current switch state, bound model and position.
 */
package app.clinic.edittime;

import timber.log.Timber;

import android.view.View;

public class ClinicTimeRowClickListener implements View.OnClickListener {
  public final ClinicTimeAdapter.ClinicTimeViewHolder viewHolder;

  public ClinicTimeRowClickListener(ClinicTimeAdapter.ClinicTimeViewHolder viewHolder) {
    this.viewHolder = viewHolder;
  }

  @Override public void onClick(View v) {
    Timber.i("ROW CLICK");
    ClinicTimePickerFragment listener = (ClinicTimePickerFragment) viewHolder.adapter.listener;
    // getAdapterPosition is RecyclerView.NO_POSITION, which is -1, while the row is being removed
    // or a layout is pending.
    listener.onTimeCheckedChanged(viewHolder.binding.switchControl.isChecked(), viewHolder.model, viewHolder.getAdapterPosition());
  }
}
