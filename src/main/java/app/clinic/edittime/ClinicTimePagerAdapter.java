/*
 * Shows one page per clinic-time entry, and each page holds a vertical list of that entry's
 * start/end time ranges. onCreateViewHolder inflates the page layout and looks up every required
 * child view before wrapping them in a MainScreenBinding. onBindViewHolder copies the entry's
 * slots into the holder and attaches a nested TimeRangeAdapter. The holder checks those ranges as
 * times of day for overlaps, duplicates and start/end order. It shows an error text and disables
 * the gradientTitle view when a check fails. It also hides that view once three slots exist, and
 * opens a time picker that reports back through TimeSetListener.
 */
package app.clinic.edittime;

import timber.log.Timber;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.model.ClinicTimeModel;
import com.fenmelia.drmind.third_party.FenmeliaGradientTextView;

import app.ui.binding.MainScreenBinding;
import app.ui.callbacks.ItemCallback;
import app.model.StartDateEndDateModel;
import app.model.TimeModel;
import app.ui.AppUiHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ClinicTimePagerAdapter extends RecyclerView.Adapter<ClinicTimePagerAdapter.PagerViewHolder> {

    /**
     * Held by reference, not copied, so one page exists per element and changes made elsewhere
     * show on the next bind; updateAddButton reads slot counts from this list rather than from the
     * holder's copy.
     */
    public ArrayList<ClinicTimeModel> clinicTimes;
    public ItemCallback callback;

    public ClinicTimePagerAdapter(Context applicationContext, ArrayList<ClinicTimeModel> clinicTimes, ItemCallback callback) {
        this.clinicTimes = clinicTimes;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return clinicTimes.size();
    }

    @Override
    public void onBindViewHolder(PagerViewHolder holder, int position) {
        // Each bind builds a new timeRanges list holding the model's slot objects, so adding or
        // removing rows in the holder does not change the model's own list, though the range
        // objects themselves are shared.
        holder.clinicTime = clinicTimes.get(position);
        holder.timeRanges = new ArrayList<>();
        holder.timeRanges.addAll(holder.clinicTime.getTimeSlots());
        // The nested adapter gets a listener built around this holder, so row events can reach the
        // page's state and validation.
        holder.timeAdapter = new TimeRangeAdapter(holder.timeRanges, new TimeEditorHolder(holder));
        // A layout manager and adapter are set again on every bind because a recycled holder may
        // still show another page's list.
        holder.binding.list.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), RecyclerView.VERTICAL, false));
        holder.binding.list.setAdapter(holder.timeAdapter);
        holder.binding.gradientTitle.setOnClickListener(new StartTimeClickListener(holder));
        // Runs last because it needs getBindingAdapterPosition, which points at this page while
        // the bind is in progress.
        holder.updateAddButton();
    }

    @Override
    public PagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each step below stores the id it is about to look up before calling findViewById, so a
        // null lookup ends the chain with missingId naming that view; for example, if guideline341
        // is absent, the exception reports R.id.guideline341.
        View view = AppUiHelper.inflate(parent, R.layout.layout_edit_time_pager, parent, false);
        int missingId = R.id.group_copy_to_weekdays;
        Group copyGroup = (Group) view.findViewById(R.id.group_copy_to_weekdays);
        if (copyGroup != null) {
            missingId = R.id.guideline335;
            Guideline guideline335 = (Guideline) view.findViewById(R.id.guideline335);
            if (guideline335 != null) {
                missingId = R.id.guideline341;
                Guideline guideline341 = (Guideline) view.findViewById(R.id.guideline341);
                if (guideline341 != null) {
                    missingId = R.id.guideline347;
                    Guideline guideline347 = (Guideline) view.findViewById(R.id.guideline347);
                    if (guideline347 != null) {
                        missingId = R.id.guideline348;
                        Guideline guideline348 = (Guideline) view.findViewById(R.id.guideline348);
                        if (guideline348 != null) {
                            missingId = R.id.guideline349;
                            Guideline guideline349 = (Guideline) view.findViewById(R.id.guideline349);
                            if (guideline349 != null) {
                                missingId = R.id.guideline350;
                                Guideline guideline350 = (Guideline) view.findViewById(R.id.guideline350);
                                if (guideline350 != null) {
                                    missingId = R.id.guideline351;
                                    Guideline guideline351 = (Guideline) view.findViewById(R.id.guideline351);
                                    if (guideline351 != null) {
                                        missingId = R.id.guideline352;
                                        Guideline guideline352 = (Guideline) view.findViewById(R.id.guideline352);
                                        if (guideline352 != null) {
                                            missingId = R.id.guideline353;
                                            Guideline guideline353 = (Guideline) view.findViewById(R.id.guideline353);
                                            if (guideline353 != null) {
                                                missingId = R.id.guideline354;
                                                Guideline guideline354 = (Guideline) view.findViewById(R.id.guideline354);
                                                if (guideline354 != null) {
                                                    missingId = R.id.guideline355;
                                                    Guideline guideline355 = (Guideline) view.findViewById(R.id.guideline355);
                                                    if (guideline355 != null) {
                                                        missingId = R.id.guideline358;
                                                        Guideline guideline358 = (Guideline) view.findViewById(R.id.guideline358);
                                                        if (guideline358 != null) {
                                                            missingId = R.id.guideline359;
                                                            Guideline guideline359 = (Guideline) view.findViewById(R.id.guideline359);
                                                            if (guideline359 != null) {
                                                                missingId = R.id.imageView5;
                                                                ImageView imageView5 = (ImageView) view.findViewById(R.id.imageView5);
                                                                if (imageView5 != null) {
                                                                    missingId = R.id.msg_alert_selection;
                                                                    AppCompatTextView alertText = (AppCompatTextView) view.findViewById(R.id.msg_alert_selection);
                                                                    if (alertText != null) {
                                                                        // The inflated root must itself be a
                                                                        // CoordinatorLayout, or this cast throws; it is
                                                                        // passed twice to the binding constructor.
                                                                        CoordinatorLayout rootLayout = (CoordinatorLayout) view;
                                                                        missingId = R.id.rv_time_select;
                                                                        RecyclerView timeList = (RecyclerView) view.findViewById(R.id.rv_time_select);
                                                                        if (timeList != null) {
                                                                            missingId = R.id.text_add_more;
                                                                            FenmeliaGradientTextView addMoreText = (FenmeliaGradientTextView) view.findViewById(R.id.text_add_more);
                                                                            if (addMoreText != null) {
                                                                                missingId = R.id.textView10;
                                                                                TextView textView10 = (TextView) view.findViewById(R.id.textView10);
                                                                                if (textView10 != null) {
                                                                                    missingId = R.id.textView9;
                                                                                    TextView textView9 = (TextView) view.findViewById(R.id.textView9);
                                                                                    if (textView9 != null) {
                                                                                        missingId = R.id.view11;
                                                                                        View view11 = view.findViewById(R.id.view11);
                                                                                        if (view11 != null) {
                                                                                            MainScreenBinding binding = new MainScreenBinding(rootLayout, copyGroup, guideline335,
                                                                                                    guideline341, guideline347, guideline348,
                                                                                                    guideline349, guideline350, guideline351,
                                                                                                    guideline352, guideline353, guideline354,
                                                                                                    guideline355, guideline358, guideline359,
                                                                                                    imageView5, alertText, rootLayout, timeList, addMoreText,
                                                                                                    textView10, textView9, view11);
                                                                                            return new PagerViewHolder(binding);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, so the message identifies
        // the missing view in the layout.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * An inner class, so its methods read the outer clinicTimes directly, and pagerAdapter keeps
     * the enclosing adapter for code that holds only the holder.
     */
    public class PagerViewHolder extends RecyclerView.ViewHolder {

        public ArrayList<StartDateEndDateModel> timeRanges;
        public final ClinicTimePagerAdapter pagerAdapter = ClinicTimePagerAdapter.this;
        public MainScreenBinding binding;
        public TimeRangeAdapter timeAdapter;
        public ClinicTimeModel clinicTime;
        public int selectedIndex;
        public boolean isSelected;
        /**
         * Read by showTimePicker to label the positive button NEXT when true and OK when false.
         */
        public boolean hasNext;
        public TimeModel selectedStart;
        public TimeModel selectedEnd;
        public Context context;
        public boolean isDirty;

        public PagerViewHolder(MainScreenBinding binding) {
            super(binding.root);
            this.binding = binding;
            // Taken from the root view so dialogs and string lookups use the page's own context.
            this.context = binding.root.getContext();

            // Every view referenced by the constraint group gets its own
            // CopyWeekOpenClickListener, so tapping any member of the group has the same effect.
            for (int i : binding.group.getReferencedIds()) {
                binding.root.findViewById(i).setOnClickListener(new CopyWeekOpenClickListener(PagerViewHolder.this));
            }

        }

        /**
         * Opens a time picker seeded with start.hours and start.minutes in 12-hour mode (the last
         * argument is false), and the chosen time goes to TimeSetListener for this holder.
         */
        public static void showTimePicker(PagerViewHolder pagerViewHolder, TimeModel start) {

            TimePickerDialog timePicker = new TimePickerDialog(pagerViewHolder.context, R.style.MyTimePickerWidgetStyle, new TimeSetListener(pagerViewHolder), start.hours, start.minutes, false);

            // Window settings are applied before show() so the dialog opens full width, centered,
            // with the custom background and a dark dim behind it.
            timePicker.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            timePicker.getWindow().setBackgroundDrawableResource(R.drawable.bck_curve_ltop_rbottom);
            timePicker.getWindow().setDimAmount(0.85f);
            timePicker.getWindow().setGravity(Gravity.CENTER);
            // Back presses and outside taps cannot dismiss the dialog, so the negative button,
            // handled by CancelTimeClickListener, is the only way to close it without a time.
            timePicker.setCancelable(false);
            timePicker.show();
            // getButton returns the dialog's buttons only after show() has created them, so the
            // button listener, labels and colors are set after that call.
            timePicker.getButton(TimePickerDialog.BUTTON_NEGATIVE).setOnClickListener(new CancelTimeClickListener(pagerViewHolder, timePicker));
            if (pagerViewHolder.hasNext)
                timePicker.getButton(TimePickerDialog.BUTTON_POSITIVE).setText("NEXT");
            else
                timePicker.getButton(TimePickerDialog.BUTTON_POSITIVE).setText("OK");
            timePicker.getButton(TimePickerDialog.BUTTON_NEGATIVE).setTextColor(pagerViewHolder.context.getResources().getColor(R.color.dark_grey));
            timePicker.getButton(TimePickerDialog.BUTTON_POSITIVE).setTextColor(pagerViewHolder.context.getResources().getColor(R.color.accentPinkColor));

        }


        // Checks up to three ranges for overlaps and duplicates, then each range for a valid start/end order.
        void validateTimeRanges() {

            // The pairwise checks below compare ranges 0, 1 and 2 by index. They use strict
            // before/after tests, so ranges that only touch at an endpoint, such as 09:00–12:00
            // and 12:00–13:00, count as valid.
            Timber.i("compareSTimeETime>>>>>>>>>>>>");
            int size = timeRanges.size();
            // A single range skips the pairwise checks. An empty list, or one with more than three
            // entries, takes the final else below and returns without changing the submit state.
            if (size != 1) {

                // Starts as null so the null checks after the size branches parse range 0 only
                // when the three-range branch has not already done so.
                Date startDateTime = null;
                Date endDateTime;
                Date startDateTime_1;
                Date endDateTime_1;

                if (size == 3) {

                    Date startDateTime_2 = parseTime(timeRanges.get(2).startDate);
                    Date endDateTime_2 = parseTime(timeRanges.get(2).endDate);
                    startDateTime_1 = parseTime(timeRanges.get(1).startDate);
                    endDateTime_1 = parseTime(timeRanges.get(1).endDate);
                    startDateTime = parseTime(timeRanges.get(0).startDate);
                    endDateTime = parseTime(timeRanges.get(0).endDate);


                    // With three ranges, range 2 is first tested against ranges 0 and 1 in both
                    // directions, then checked as an exact duplicate of either. If all of that
                    // passes, control falls through to the same range 0 against range 1 checks
                    // used for two ranges.
                    if (endDateTime_2.before(endDateTime) && endDateTime_2.after(startDateTime)) {
                        setSubmitEnabled(false);
                        binding.title.setText(context.getString(R.string.msg_end_start_overlaps));
                        return;
                    } else {
                        if (startDateTime_2.before(endDateTime) && startDateTime_2.after(startDateTime)) {
                            setSubmitEnabled(false);
                            binding.title.setText(context.getString(R.string.msg_start_end_overlaps));
                            return;
                        } else if (endDateTime_2.before(endDateTime_1) && endDateTime_2.after(startDateTime_1)) {
                            setSubmitEnabled(false);
                            binding.title.setText(context.getString(R.string.msg_end_start_overlaps));
                            return;
                        } else if (startDateTime_2.before(endDateTime_1) && startDateTime_2.after(startDateTime_1)) {
                            setSubmitEnabled(false);
                            binding.title.setText(context.getString(R.string.msg_start_end_overlaps));
                            return;
                        } else if (startDateTime_1.before(endDateTime_2) && startDateTime_1.after(startDateTime_2)) {
                            setSubmitEnabled(false);
                            binding.title.setText(context.getString(R.string.msg_end_start_overlaps));
                            return;
                        } else if (endDateTime_1.before(endDateTime_2) && endDateTime_1.after(startDateTime_2)) {
                            setSubmitEnabled(false);
                            binding.title.setText(context.getString(R.string.msg_end_start_overlaps));
                            return;
                        } else if (startDateTime.before(endDateTime_2) && startDateTime.after(startDateTime_2)) {
                            setSubmitEnabled(false);
                            binding.title.setText(context.getString(R.string.msg_end_start_overlaps));
                            return;
                        } else if (endDateTime.before(endDateTime_2) && endDateTime.after(startDateTime_2)) {
                            setSubmitEnabled(false);
                            binding.title.setText(context.getString(R.string.msg_end_start_overlaps));
                            return;
                        } else if (endDateTime.equals(endDateTime_2) && startDateTime.equals(startDateTime_2)) {
                            setSubmitEnabled(false);
                            binding.title.setText(context.getString(R.string.msg_start_end_not_same_duplicate));
                            return;
                        } else if (endDateTime_2.equals(endDateTime_1) && startDateTime_2.equals(startDateTime_1)) {
                            setSubmitEnabled(false);
                            binding.title.setText(context.getString(R.string.msg_start_end_not_same_duplicate));
                            return;
                        }
                    }

                } else if (size == 2) {
                    // For two ranges, these are set to null so the variables are definitely
                    // assigned and the null checks below parse range 0 and range 1.
                    startDateTime_1 = null;
                    endDateTime_1 = null;
                    endDateTime = null;
                } else {
                    return;
                }

                if (startDateTime == null) {
                    startDateTime = parseTime(timeRanges.get(0).startDate);
                }

                if (endDateTime == null) {
                    endDateTime = parseTime(timeRanges.get(0).endDate);
                }

                if (startDateTime_1 == null) {
                    startDateTime_1 = parseTime(timeRanges.get(1).startDate);
                }

                if (endDateTime_1 == null) {
                    endDateTime_1 = parseTime(timeRanges.get(1).endDate);
                }

                // Example: with 09:00–12:00 and 11:00–13:00, the second start 11:00 is before
                // 12:00 and after 09:00, so this reports the start/end overlap message and
                // returns.
                if (startDateTime_1.before(endDateTime) && startDateTime_1.after(startDateTime)) {
                    setSubmitEnabled(false);
                    binding.title.setText(context.getString(R.string.msg_start_end_overlaps));
                    return;
                }

                if (endDateTime_1.before(endDateTime) && endDateTime_1.after(startDateTime)) {
                    setSubmitEnabled(false);
                    binding.title.setText(context.getString(R.string.msg_end_start_overlaps));
                    return;
                }

                // These two tests cover range 0 falling inside range 1. For example, 10:00–11:00
                // against 09:00–12:00 passes the two tests above but is caught here.
                if (startDateTime.before(endDateTime_1) && startDateTime.after(startDateTime_1)) {
                    setSubmitEnabled(false);
                    binding.title.setText(context.getString(R.string.msg_end_start_overlaps));
                    return;
                }

                if (endDateTime.before(endDateTime_1) && endDateTime.after(startDateTime_1)) {
                    setSubmitEnabled(false);
                    binding.title.setText(context.getString(R.string.msg_end_start_overlaps));
                    return;
                }

                if (endDateTime.equals(endDateTime_1) && startDateTime.equals(startDateTime_1)) {
                    setSubmitEnabled(false);
                    binding.title.setText(context.getString(R.string.msg_start_end_not_same_duplicate));
                    return;
                }

            }


            // Each range must have a start strictly before its end. Submit is enabled after each
            // passing range, and the first failing one disables it and returns, so the control
            // ends up enabled only when every range passes. For example, 13:00–09:00 hits the
            // after branch and shows the end-time message.
            for (int i = 0; i < timeRanges.size(); i++) {
                Date startDateTime = parseTime(timeRanges.get(i).startDate);
                Date endDateTime = parseTime(timeRanges.get(i).endDate);

                if (startDateTime.equals(endDateTime)) {
                    setSubmitEnabled(false);
                    binding.title.setText(context.getString(R.string.msg_start_end_not_same));
                    return;
                } else if (startDateTime.after(endDateTime)) {
                    setSubmitEnabled(false);
                    binding.title.setText(context.getString(R.string.msg_end_time_must_great));
                    return;
                } else {
                    setSubmitEnabled(true);
                }

            }
        }


        /**
         * Builds text straight from the ints, so 9 and 5 become "9:5". Non-strict SimpleDateFormat
         * parsing reads this as 09:05 on the epoch date in the default time zone, which means the
         * dates compare purely by time of day. If parsing fails, the stack trace is printed and
         * null is returned.
         */
        private Date parseTime(TimeModel timeModel) {
            String time = timeModel.hours + ":" + timeModel.minutes;
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Date parsedDate = null;
            try {
                parsedDate = formatter.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return parsedDate;
        }

        /**
         * False shows the title text, which validateTimeRanges has just filled with a message, and
         * makes gradientTitle unclickable and disabled. True hides the title and turns
         * gradientTitle back on.
         */
        private void setSubmitEnabled(boolean b) {
            if (b) {

                binding.title.setVisibility(View.GONE);
                binding.gradientTitle.setClickable(true);
                binding.gradientTitle.setEnabled(true);
            } else {
                binding.title.setVisibility(View.VISIBLE);
                binding.gradientTitle.setClickable(false);
                binding.gradientTitle.setEnabled(false);
            }
        }

        /**
         * Counts the slots in the model for this holder's position, not in the holder's copied
         * list, and hides gradientTitle at three or more. The holder must be bound, because the
         * position is used as a list index.
         */
        void updateAddButton() {

            final int sizeList = clinicTimes.get(getBindingAdapterPosition()).getTimeSlots().size();
            Timber.i("sizeList %s", sizeList);
            if (sizeList >= 3)
                binding.gradientTitle.setVisibility(View.GONE);
            else
                binding.gradientTitle.setVisibility(View.VISIBLE);
        }


    }
}
