/*
 * Formats a circular progress value as a whole-number score out of 100.
 */
package app.home.callbacks;

import com.fenmelia.drmind.home.view.TestResultFragment;
import com.fenmelia.drmind.third_party.circular_progress_indicator.CircularProgressIndicator;

public final class ProgressTextFormatter
        implements CircularProgressIndicator.ProgressTextAdapter {
    public final TestResultFragment fragment;

    @Override
    public final String format(double d) {
        // Math.round rounds half up, so 72.5 becomes "73 / 100"; the denominator is fixed at 100.
        return Math.round(d) + " / " + 100;
    }

    public ProgressTextFormatter(TestResultFragment fragment) {
        this.fragment = fragment;
    }
}
