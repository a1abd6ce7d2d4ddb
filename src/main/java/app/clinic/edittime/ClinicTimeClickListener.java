/*
 * Shows a day's time slots in its row once the row is clicked, then reports the switch state to
 * the adapter's listener. When the switch is on, each complete slot becomes a "start-end" line,
 * and a fixed default range stands in when no line is built. When the switch is off, the
 * not-available text is shown instead.
 */
package app.clinic.edittime;

import app.ui.AppUiHelper;

import android.view.View;

import app.model.StartDateEndDateModel;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.model.ClinicTimeModel;

public class ClinicTimeClickListener implements View.OnClickListener {

    public final ClinicTimeAdapter.ClinicTimeViewHolder viewHolder;
    public final ClinicTimeModel model;

    public ClinicTimeClickListener(final ClinicTimeAdapter.ClinicTimeViewHolder holder, final ClinicTimeModel model) {
        viewHolder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // The label follows the switch's checked state as it stands when the click is handled.
        if (viewHolder.binding.switchControl.isChecked()) {
            final StringBuilder builder = new StringBuilder();
            if (model.getTimeSlots() != null) {
                for (StartDateEndDateModel temp : model.getTimeSlots()) {
                    // Slots with either end null are skipped.
                    if (temp.startDate == null || temp.endDate == null) {
                        continue;
                    }
                    builder.append(AppUiHelper.formatTime(temp.startDate.hours, temp.startDate.minutes));
                    builder.append("-");
                    builder.append(AppUiHelper.formatTime(temp.endDate.hours, temp.endDate.minutes));
                    builder.append("\n");
                }

                // Two complete slots give two lines, each ending in a newline. If every slot was
                // skipped or the list is empty, the builder stays empty and the default range is
                // shown.
                if (!builder.toString().isEmpty()) {
                    viewHolder.binding.labelTwo.setText(builder.toString());
                } else {
                    viewHolder.binding.labelTwo.setText("9:00 AM-12:00 AM");
                }
            } else {
                viewHolder.binding.labelTwo.setText("9:00 AM-12:00 AM");
            }
        } else {
            viewHolder.binding.labelTwo.setText(viewHolder.context.getString(R.string.txt_not_available));
        }
        // Runs in every branch, so the listener hears about each click. ClinicTimePickerFragment
        // implements this callback. The view holder's model is passed, not this listener's model.
        viewHolder.adapter.listener.onTimeCheckedChanged(viewHolder.binding.switchControl.isChecked(),
                viewHolder.model, viewHolder.getAdapterPosition());
    }
}
