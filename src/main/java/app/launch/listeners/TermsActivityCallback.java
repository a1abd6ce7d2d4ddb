/*
 * Holds a TermsConditionActivity so the sheet's button listeners can reach it through the
 * otherwise empty TermsActionCallback type.
 */
package app.launch.listeners;

import com.fenmelia.drmind.launch.TermsConditionActivity;

import app.ui.callbacks.TermsActionCallback;

public class TermsActivityCallback implements TermsActionCallback {
    public final TermsConditionActivity activity;

    public TermsActivityCallback(TermsConditionActivity activity2) {
        this.activity = activity2;
    }
}
