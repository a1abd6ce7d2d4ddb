/*
 * Runnable whose run calls loadHelplines on the activity given at construction, so that call can
 * be passed wherever a Runnable is expected.
 */
package helpline.ui;

import com.fenmelia.drmind.helpline.view.HelplineActivity;

public final class HelplineInitRunnable implements Runnable {
    public final HelplineActivity activity;

    public HelplineInitRunnable(HelplineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
         activity.loadHelplines();
    }
}
