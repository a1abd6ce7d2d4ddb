/*
 * Shows one row per weekly clinic day in a RecyclerView. Each row gets a weekday label chosen from
 * the model's day index, a switch that mirrors the day's open status, and a second label that
 * lists the day's time slots or shows a not-available text. Each bind attaches two click listeners
 * that receive the view holder. The holder carries the bound model and a reference back to this
 * adapter, so the listeners can reach the adapter's listener field. The list is kept by reference,
 * so changes made to it elsewhere show after the adapter is notified.
 */
package app.clinic.edittime;

import app.ui.AppUiHelper;

import timber.log.Timber;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.model.ClinicTimeModel;

import app.model.StartDateEndDateModel;
import app.ui.binding.SwitchCardBinding;

import java.util.ArrayList;

public class ClinicTimeAdapter extends RecyclerView.Adapter {
  /**
   * Callback for a row tap. ClinicTimeRowClickListener fills it with the switch's current checked
   * state, the bound model and the adapter position.
   */
  public interface OnClinicTimeListener {
    void onTimeCheckedChanged(boolean isChecked, ClinicTimeModel clinicTimeModel, int position);
  }

  public ArrayList<ClinicTimeModel> clinicTimes;
  public OnClinicTimeListener listener;

  public ClinicTimeAdapter(ArrayList<ClinicTimeModel> clinicTimes, OnClinicTimeListener listener) {
    this.clinicTimes = clinicTimes;
    this.listener = listener;
  }

  @Override public int getItemCount() {
    return clinicTimes.size();
  }

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
    ClinicTimeViewHolder viewHolder = (ClinicTimeViewHolder) holder;
    // With an empty list nothing is bound and the row keeps whatever it showed before.
    if (!clinicTimes.isEmpty()) {
      // The holder keeps the bound model so the row click listener can hand it on.
      ClinicTimeModel data = clinicTimes.get(i);
      viewHolder.model = data;
      Timber.i("Data %s", data.toString());
      // Day index 0 is Monday through 6 for Sunday, the same order WeekDayTabConfigurator uses for
      // tabs. Any other value blanks the label, so a day index of 7 shows an empty label rather
      // than a stale name.
      switch (data.getDayOfWeek()) {
        case 0:
          viewHolder.binding.labelOne.setText(viewHolder.context.getString(R.string.txt_monday));
          break;
        case 1:
          viewHolder.binding.labelOne.setText(viewHolder.context.getString(R.string.txt_tuesday));
          break;
        case 2:
          viewHolder.binding.labelOne.setText(viewHolder.context.getString(R.string.txt_wednesday));
          break;
        case 3:
          viewHolder.binding.labelOne.setText(viewHolder.context.getString(R.string.txt_thursday));
          break;
        case 4:
          viewHolder.binding.labelOne.setText(viewHolder.context.getString(R.string.txt_friday));
          break;
        case 5:
          viewHolder.binding.labelOne.setText(viewHolder.context.getString(R.string.txt_saturday));
          break;
        case 6:
          viewHolder.binding.labelOne.setText(viewHolder.context.getString(R.string.txt_sunday));
          break;
        default:
          viewHolder.binding.labelOne.setText("");
          break;
      }
      // Only click listeners are attached to the switch, so setting its state here does not call
      // back into the listener.
      viewHolder.binding.switchControl.setChecked(data.isDayOfWeekStatus());

      if (data.isDayOfWeekStatus()) {
        // Each slot becomes a formatted start, a dash and a formatted end, followed by a newline.
        // Two slots give two lines, and the last line also ends in a newline.
        StringBuilder timeSummary = new StringBuilder();
        // A null slot list is treated like an empty one and leads to the cleared label below.
        if (data.getTimeSlots() != null) {
          for (StartDateEndDateModel dateModel : data.getTimeSlots()) {
            timeSummary.append(AppUiHelper.formatTime(dateModel.startDate.hours, dateModel.startDate.minutes));
            timeSummary.append("-");
            timeSummary.append(AppUiHelper.formatTime(dateModel.endDate.hours, dateModel.endDate.minutes));
            timeSummary.append("\n");
          }
        }
        // With no slots, the label is cleared so a recycled row does not keep its old text.
        if (!timeSummary.toString().isEmpty()) {
          viewHolder.binding.labelTwo.setText(timeSummary.toString());
        } else {
          viewHolder.binding.labelTwo.setText("");
        }
      } else {
        // A closed day shows the not-available text whatever slots its model still holds.
        viewHolder.binding.labelTwo.setText(viewHolder.context.getString(R.string.txt_not_available));
      }
      // New listener objects are made on every bind. The switch listener also captures this bind's
      // model directly rather than reading it from the holder later.
      viewHolder.binding.cardView.setOnClickListener(new ClinicTimeRowClickListener(viewHolder));
      viewHolder.binding.switchControl.setOnClickListener(new ClinicTimeClickListener(viewHolder, data));
    }
  }

  @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    // The view is inflated with the parent for layout parameters but not attached, because
    // RecyclerView adds it itself.
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_time_week_row, viewGroup, false);
    ClinicTimeViewHolder viewHolder = new ClinicTimeViewHolder(SwitchCardBinding.bind(view));
    return viewHolder;
  }

  /**
   * Holds one row's binding, the model from its latest bind, and the context of the inflated root,
   * which is used for the day and status strings.
   */
  public class ClinicTimeViewHolder extends RecyclerView.ViewHolder {
    public SwitchCardBinding binding;
    public ClinicTimeModel model;
    public Context context;
    // owning adapter, reached by the click listeners
    public final ClinicTimeAdapter adapter = ClinicTimeAdapter.this;

    public ClinicTimeViewHolder(SwitchCardBinding viewBinding) {
      super(viewBinding.getRoot());
      this.binding = viewBinding;
      context = viewBinding.getRoot().getContext();
    }
  }
}
