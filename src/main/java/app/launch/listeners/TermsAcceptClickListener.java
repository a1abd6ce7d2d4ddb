/*
 * Handles the accept button on the terms sheet by forwarding to the hosting
 * TermsConditionActivity's submitConsent.
 */
package app.launch.listeners;

import android.view.View;

import com.fenmelia.drmind.launch.TermsConditionActivity;

import app.ui.callbacks.TermsActionCallback;

public final class TermsAcceptClickListener implements View.OnClickListener {
    public final TermsBottomSheetFragment dialogFragment;

    @Override
    public final void onClick(View view) {
        TermsActionCallback callback = dialogFragment.callback;
        if (callback != null) {
            // callback must be a TermsActivityCallback because it is cast to reach the activity; a
            // null callback makes the click do nothing.
            TermsConditionActivity activity = ((TermsActivityCallback) callback).activity;
            activity.submitConsent();
        }
    }

    public TermsAcceptClickListener(TermsBottomSheetFragment termsBottomSheetFragment) {
        this.dialogFragment = termsBottomSheetFragment;
    }
}
