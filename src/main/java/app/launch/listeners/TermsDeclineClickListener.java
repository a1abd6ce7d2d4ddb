/*
 * Handles the decline button on the terms sheet, reaching TermsConditionActivity through the
 * sheet's callback.
 */
package app.launch.listeners;

import android.view.View;

import com.fenmelia.drmind.launch.TermsConditionActivity;

import app.ui.callbacks.TermsActionCallback;

/**
 * Decline calls dismiss() on the stored sheet. It also counts one attempt toward the limit of three in
 * TermsClickListener.
 */
public final class TermsDeclineClickListener implements View.OnClickListener {
    public final TermsBottomSheetFragment dialogFragment;

    @Override
    public final void onClick(View view) {
        TermsActionCallback callback = dialogFragment.callback;
        if (callback != null) {
            // callback must be a TermsActivityCallback; a null callback makes decline do nothing
            // at all, including no dismiss.
            TermsActivityCallback activityCallback = (TermsActivityCallback) callback;
            TermsConditionActivity activity = activityCallback.activity;
            // The refusal is saved only for the non-full-screen sheet; a full-screen decline just
            // closes it.
            if (!activity.fullScreen) {
                activity.viewModel.saveTermsCondition(false);
            }
            // consentCallback is the sheet most recently stored by TermsClickListener, so this
            // closes the sheet that was shown last.
            activityCallback.activity.consentCallback.dismiss();
            activityCallback.activity.consentAttempts++;
        }
    }

    public TermsDeclineClickListener(TermsBottomSheetFragment termsBottomSheetFragment) {
        this.dialogFragment = termsBottomSheetFragment;
    }
}
