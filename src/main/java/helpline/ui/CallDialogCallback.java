/*
 * Action callback tied to one call sheet; running it forwards onCallDismissed to that sheet's
 * current host and does nothing while host is null.
 */
package helpline.ui;

import app.ui.callbacks.ActionCallback;
import helpline.contract.HelplineListener;

public class CallDialogCallback implements ActionCallback {
    public final CallListSheet sheet;

    public CallDialogCallback(CallListSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onAction() {
        HelplineListener host= sheet.host;
        if (host!=null)
            host.onCallDismissed();
    }
}
