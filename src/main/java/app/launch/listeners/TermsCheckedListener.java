/*
 * Submits consent when the terms checkbox becomes checked, starting from a fresh retry count;
 * unchecking does nothing.
 */
package app.launch.listeners;

import android.widget.CompoundButton;

import com.fenmelia.drmind.launch.TermsConditionActivity;

public final class TermsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TermsConditionActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        TermsConditionActivity activity = this.activity;
        if (z) {
            // Resetting to 0 gives TermsResponseObserver its full run of retries before it gives
            // up at 3.
            activity.submitRetryCount = 0;
            activity.submitConsent();
        }
    }

    public TermsCheckedListener(TermsConditionActivity termsConditionActivity) {
        this.activity = termsConditionActivity;
    }
}
