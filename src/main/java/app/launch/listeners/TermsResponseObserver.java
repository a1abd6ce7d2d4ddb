/*
 * Handles the consent submission result for TermsConditionActivity. State ordinal 0 shows the
 * loader, and ordinal 1 reads the BasicResponse. Ordinals 2 and 3 call submitConsent again until
 * submitRetryCount equals 3, then report failure and save the refusal. A successful reply records
 * the terms version from the ads config, saves acceptance and moves on to the walkthrough or a
 * home screen.
 */
package app.launch.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.doctor.views.DoctorHomeActivity;
import com.fenmelia.drmind.home.HomeActivity;
import com.fenmelia.drmind.launch.TermsConditionActivity;
import com.fenmelia.drmind.model.BaseViewModel;

import app.api.model.AdsConfigResponse;
import app.api.model.BasicResponse;
import app.cache.AppPrefs;

public final class TermsResponseObserver implements Observer {
    public final TermsConditionActivity activity;

    @Override
    public final void onChanged(Object obj) {
        TermsConditionActivity activity = this.activity;
        ApiResponse response = (ApiResponse) obj;
        // A null emission is ignored, and ordinals other than 0 to 3 fall through with no effect.
        if (response != null) {
            int ordinal = response.currentState.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2 || ordinal == 3) {
                        // This observer never changes submitRetryCount, so it gives up only when
                        // the count equals exactly 3.
                        if (activity.submitRetryCount == 3) {
                            activity.setLoadingView(false);
                            activity.showError2(activity.getString(R.string.terms_fail_to_get_msg));
                            activity.viewModel.saveTermsCondition(false);
                            activity.handleTermsFailure();
                        } else {
                            activity.submitConsent();
                        }
                    }
                } else {
                    activity.setLoadingView(false);
                    if (((BasicResponse) response.data).isSuccess()) {
                        BaseViewModel model = activity.viewModel;
                        // adsConfig may be null, in which case acceptance is still saved but no
                        // "_tc_version" is written.
                        AdsConfigResponse.AdsConfigData config = model.repository.adsConfig;
                        if (config != null) {
                            String version = config.tcVersion;
                            model.preferences.sharedPreferences.edit().putString("_tc_version", version).apply();
                        }
                        model.saveTermsCondition(true);
                        // First-time launches go to the walkthrough instead of a home screen.
                        if (!activity.viewModel.isFirstTimeAppLaunch()) {
                            Intent intent;
                            // User type 1 opens DoctorHomeActivity, and every other type opens
                            // HomeActivity.
                            if (AppPrefs.getInstance().getUserType() == 1) {
                                intent = new Intent(activity, DoctorHomeActivity.class);
                            } else {
                                intent = new Intent(activity, HomeActivity.class);
                            }
                            // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing
                            // instance of the target, and finish then removes this screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            activity.finish();
                        } else {
                            activity.openWalkThrough();
                        }
                    } else {
                        // A non-success reply shows the server message and saves the refusal, but
                        // does not retry.
                        activity.showError2(((BasicResponse) response.data).getResponseMessage());
                        activity.viewModel.saveTermsCondition(false);
                    }
                }
            } else {
                activity.setLoadingView(true);
            }
        }
    }

    public TermsResponseObserver(TermsConditionActivity termsConditionActivity) {
        this.activity = termsConditionActivity;
    }
}
