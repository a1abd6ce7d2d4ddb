/*
 * Re-runs the activity's terms-of-service fetch each time it runs, keeping no state beyond the
 * activity reference.
 */
package app.launch.listeners;

import com.fenmelia.drmind.launch.TermsConditionActivity;

public final class TermsRetryRunnable implements Runnable {
    public final TermsConditionActivity activity;

    @Override
    public final void run() {
        TermsConditionActivity activity = this.activity;
        activity.fetchTermsOfService();
    }

    public TermsRetryRunnable(TermsConditionActivity termsConditionActivity) {
        this.activity = termsConditionActivity;
    }
}
