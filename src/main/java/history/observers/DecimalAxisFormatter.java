/*
 * Formats chart values with exactly two decimal places and the default locale's separator, e.g.
 * 3.5 as 3.50; the fragment argument is not kept.
 */
package history.observers;

import com.fenmelia.drmind.history.view.HistoryDetailsFragment;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class DecimalAxisFormatter extends ValueFormatter {
    public DecimalAxisFormatter(HistoryDetailsFragment fragment) {
    }

    @Override
    public String getFormattedValue(float value) {
        return String.valueOf(new DecimalFormat("0.00").format(value));
    }
}
