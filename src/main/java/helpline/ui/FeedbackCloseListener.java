package helpline.ui;

import android.view.View;

public final class FeedbackCloseListener implements View.OnClickListener { public final FeedbackSheet feedbackSheet;

    public FeedbackCloseListener(FeedbackSheet feedbackSheet) {
        this.feedbackSheet = feedbackSheet;
    }


@Override
public final void onClick(View view) { FeedbackSheet sheet= feedbackSheet;
    // dismiss() runs before the host is notified, and host must be non-null because there is no check.
    sheet.dismiss();
    sheet.host.onFeedbackClosed();
}
}
