/*
 * Lists time ranges as cards, with the start time and end time of each range in its own text view.
 * onCreateViewHolder looks up each required child view, wraps them in a CardHeaderBinding, and
 * throws naming the first one missing. onBindViewHolder fills in the times and attaches select,
 * deselect and delete click listeners that carry the row's adapter and its position at bind time.
 */
package app.clinic.edittime;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelia.drmind.R;

import app.ui.AppUiHelper;
import app.ui.binding.CardHeaderBinding;
import app.model.StartDateEndDateModel;

import java.util.List;

public class TimeRangeAdapter extends RecyclerView.Adapter<TimeRangeAdapter.TimeRangeViewHolder> {

    /**
     * Held by reference; in this document it is the pager holder's timeRanges list, so that list
     * and this adapter share the same rows.
     */
    public List<StartDateEndDateModel> timeRanges;
    public TimeRangeListener listener;

    public TimeRangeAdapter(List<StartDateEndDateModel> timeRanges, TimeRangeListener listener) {
        this.timeRanges = timeRanges;
        this.listener = listener;
    }

    @Override
    public TimeRangeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUiHelper.inflate(parent, R.layout.item_start_end_time, parent, false);
        // As in the pager adapter, missingId is updated before each lookup so the exception below
        // names the first view that was not found.
        int missingId = R.id.group;
        Group group = (Group) view.findViewById(R.id.group);
        if (group != null) {
            missingId = R.id.group2;
            Group group2 = (Group) view.findViewById(R.id.group2);
            if (group2 != null) {
                missingId = R.id.img_delete_start_time;
                AppCompatImageView deleteImage = (AppCompatImageView) view.findViewById(R.id.img_delete_start_time);
                if (deleteImage != null) {
                    missingId = R.id.txt_end;
                    AppCompatTextView endLabel = (AppCompatTextView) view.findViewById(R.id.txt_end);
                    if (endLabel != null) {
                        missingId = R.id.txt_end_time;
                        AppCompatTextView endTimeText = (AppCompatTextView) view.findViewById(R.id.txt_end_time);
                        if (endTimeText != null) {
                            missingId = R.id.txt_start;
                            AppCompatTextView startLabel = (AppCompatTextView) view.findViewById(R.id.txt_start);
                            if (startLabel != null) {
                                missingId = R.id.txt_start_time;
                                AppCompatTextView startTimeText = (AppCompatTextView) view.findViewById(R.id.txt_start_time);
                                if (startTimeText != null) {
                                    // The layout's root must be a CardView, or this cast throws.
                                    CardView card = (CardView) view;
                                    CardHeaderBinding binding = new CardHeaderBinding(card, group, group2, deleteImage, endLabel, endTimeText, startLabel, startTimeText);
                                    return new TimeRangeViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(TimeRangeViewHolder holder, int position) {
        if (!timeRanges.isEmpty()) {

            // The delete icon is hidden on the first row only. INVISIBLE, unlike GONE, keeps its
            // space so row 0 lines up with the others while it cannot be tapped.
            if (position > 0)
                holder.binding.iconImage.setVisibility(View.VISIBLE);
            else
                holder.binding.iconImage.setVisibility(View.INVISIBLE);

            StartDateEndDateModel timeRange =  timeRanges.get(position);
            // A null entry shows fixed default texts in place of formatted times.
            if (timeRange == null)
            {
                holder.binding.labelTwo.setText("9:00 AM");
                holder.binding.labelOne.setText("12:00 AM");
            }
            else
            {
                // labelTwo shows the start time and labelOne the end time, each formatted from
                // hours and minutes by AppUiHelper.formatTime.
                holder.binding.labelTwo.setText(AppUiHelper.formatTime(timeRange.startDate.hours, timeRange.startDate.minutes));
                holder.binding.labelOne.setText(AppUiHelper.formatTime(timeRange.endDate.hours, timeRange.endDate.minutes));

            }


            // Each listener stores the position given to this bind, so it acts on the row index
            // this holder had when it was last bound.
            holder.binding.labelTwo.setOnClickListener(new EditTimeSelectClickListener(TimeRangeAdapter.this, position));
            holder.binding.labelOne.setOnClickListener(new EditTimeDeselectClickListener(TimeRangeAdapter.this, position));
            holder.binding.iconImage.setOnClickListener(new DeleteTimeClickListener(TimeRangeAdapter.this, position));

        }
    }

    @Override
    public int getItemCount() {
        return timeRanges.size();
    }

    public class TimeRangeViewHolder extends RecyclerView.ViewHolder {

        public CardHeaderBinding binding;

        public TimeRangeViewHolder(CardHeaderBinding binding) {
            super(binding.root);
            this.binding = binding;
            binding.root.getContext();
        }


    }

    /**
     * Declares no methods here; the pager adapter supplies a TimeEditorHolder built around its
     * page holder as this listener.
     */
    public interface TimeRangeListener {
    }
}
