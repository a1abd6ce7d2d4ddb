/*
 * Labels chart x-axis positions with the test date of the detail model at that index. Dates are
 * formatted as dd/MM/yyyy in the device time zone.
 */
package history.observers;

import com.fenmelia.drmind.history.view.HistoryDetailsFragment;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class DateAxisFormatter extends ValueFormatter {
    public final HistoryDetailsFragment fragment;

    public DateAxisFormatter(HistoryDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        try {
            // Positions at or past the list end get an empty label. The float is truncated by the
            // int cast, so 2.7 shows the date of item 2.
            if (value < this.fragment.historyDetailsModels.size()) {
                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                dateFormat.setTimeZone(TimeZone.getDefault());
                return dateFormat.format(this.fragment.historyDetailsModels.get((int) value).dateTest);
            }
            return "";
        } catch (Exception e) {
            // Any failure, such as a null date or a negative index, yields an empty label instead
            // of breaking chart drawing.
            e.printStackTrace();
            return "";
        }
    }
}
