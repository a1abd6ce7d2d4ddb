/*
 * Handles the terms-of-service fetch for TermsConditionActivity. Ordinal 0 shows the loader, and
 * ordinal 1 reads a StringResponse whose data becomes termsUrl. Ordinals 2 and 3 uncheck the terms
 * box and refetch until fetchRetryCount equals 3, then report failure, save the refusal and call
 * handleTermsFailure.
 */
package app.launch.listeners;

import androidx.lifecycle.Observer;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.launch.TermsConditionActivity;

import app.api.model.StringResponse;
import timber.log.Timber;

public final class TosResponseObserver implements Observer {
    public final TermsConditionActivity activity;

    @Override
    public final void onChanged(Object obj) {
        TermsConditionActivity activity = this.activity;
        ApiResponse response = (ApiResponse) obj;
        if (response != null) {
            int ordinal = response.currentState.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            // Unchecking means the user must tick the box again, since
                            // TermsCheckedListener submits only on a new check.
                            activity.termsCheckBox.setChecked(false);
                            // This observer never changes fetchRetryCount, so it stops only when
                            // the count equals exactly 3.
                            if (activity.fetchRetryCount == 3) {
                                activity.setLoadingView(false);
                                activity.showError2(activity.getString(R.string.terms_fail_to_get_msg));
                                activity.viewModel.saveTermsCondition(false);
                                activity.handleTermsFailure();
                            } else {
                                activity.fetchTermsOfService();
                            }
                        }
                    } else {
                        // This repeats the ordinal 3 handling, so the two error ordinals behave
                        // identically.
                        activity.termsCheckBox.setChecked(false);
                        if (activity.fetchRetryCount == 3) {
                            activity.setLoadingView(false);
                            activity.showError2(activity.getString(R.string.terms_fail_to_get_msg));
                            activity.viewModel.saveTermsCondition(false);
                            activity.handleTermsFailure();
                        } else {
                            activity.fetchTermsOfService();
                        }
                    }
                } else {
                    activity.setLoadingView(false);
                    if (((StringResponse) response.data).isSuccess()) {
                        // termsUrl is assigned inside the log argument, which is always evaluated;
                        // this assignment supplies the url TermsClickListener passes to the sheet.
                        Timber.i("tos data %s", activity.termsUrl = ((StringResponse) response.data).getData());
                    } else {
                        // A non-success reply ends the flow without retrying, unlike the error
                        // ordinals.
                        activity.showError2(((StringResponse) response.data).getResponseMessage());
                        activity.viewModel.saveTermsCondition(false);
                        activity.handleTermsFailure();
                    }
                }
            } else {
                activity.setLoadingView(true);
            }
        }
    }

    public TosResponseObserver(TermsConditionActivity termsConditionActivity) {
        this.activity = termsConditionActivity;
    }
}
