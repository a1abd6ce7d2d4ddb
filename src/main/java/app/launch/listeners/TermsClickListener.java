/*
 * Opens the terms sheet on click while capping repeated declines. It copies the activity's url and
 * flags into a new TermsBottomSheetFragment and records the sheet in consentCallback, so the
 * decline handler can dismiss it.
 */
package app.launch.listeners;

import android.view.View;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.launch.TermsConditionActivity;

public final class TermsClickListener implements View.OnClickListener {
    public final TermsConditionActivity activity;

    @Override
    public final void onClick(View view) {
        TermsConditionActivity activity = this.activity;
        // consentAttempts grows by one per decline. At 0, 1 or 2 the sheet opens; after three
        // declines the next click shows an error and resets the count to 0, so the click after
        // that opens the sheet again.
        if (activity.consentAttempts < 3) {
            TermsBottomSheetFragment dialog = new TermsBottomSheetFragment();
            String url = activity.termsUrl;
            boolean fullScreen = activity.fullScreen;
            boolean policyUpdate = activity.policyUpdate;
            TermsActivityCallback callback = new TermsActivityCallback(activity);
            dialog.url = url;
            dialog.callback = callback;
            dialog.fullScreen = fullScreen;
            dialog.policyUpdate = policyUpdate;
            activity.consentCallback = dialog;
            dialog.show(activity.getSupportFragmentManager(), "TermsOfService_FRAGMENT");
        } else {
            activity.showError2(activity.getString(R.string.msg_agree_terms_condition));
            activity.consentAttempts = 0;
        }
    }

    public TermsClickListener(TermsConditionActivity termsConditionActivity) {
        this.activity = termsConditionActivity;
    }
}
