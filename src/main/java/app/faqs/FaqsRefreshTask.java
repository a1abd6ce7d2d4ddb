/*
 * Runnable that reloads the FAQ list by calling loadFaqs on the FaqsActivity it was built with.
 */
package app.faqs;

import com.fenmelia.drmind.faqs.FaqsActivity;

public final class FaqsRefreshTask implements Runnable {
    public final FaqsActivity activity;

    @Override
    public final void run() {
        FaqsActivity activity = this.activity;
        activity.loadFaqs();
    }

    public FaqsRefreshTask(FaqsActivity activity) {
        this.activity = activity;
    }
}
