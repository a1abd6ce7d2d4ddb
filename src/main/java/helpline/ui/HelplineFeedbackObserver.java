/*
 * Observes ApiResponse values that carry a BasicResponse and drives the helpline activity's
 * loading state, contactHelper and tracker from the response state. Null responses are ignored.
 */
package helpline.ui;

import androidx.lifecycle.Observer;

import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.helpline.view.HelplineActivity;

import app.api.model.BasicResponse;

public final class HelplineFeedbackObserver implements Observer { public final HelplineActivity activity;

public HelplineFeedbackObserver(HelplineActivity activity) {
    this.activity = activity;
}

@Override
public final void onChanged(Object object) { HelplineActivity checker = activity;
 ApiResponse response = (ApiResponse) object;
if (response!=null){
    // Branches follow the ordinal of currentState, so reordering that enum's constants changes
    // which branch runs; ordinals 2 and 3 share one branch.
    switch (response.currentState.ordinal()){
        case 0:
            checker.contactHelper.dismiss();
            checker.setLoading2(true);
            break;
        case 1:
            checker.setLoading2(false);
            // Assumes data is a BasicResponse; a failed result shows the server message instead of
            // calling dismiss() on the tracker.
            if (((BasicResponse) response.data).isSuccess())
                checker.tracker.dismiss();
            else checker.showMessage(((BasicResponse) response.data).getResponseMessage());
            break;
        case 2:
        case 3:
            checker.setLoading2(false);
            checker.contactHelper.show();
            break;
        default:
            break;
    }
}
}
}
