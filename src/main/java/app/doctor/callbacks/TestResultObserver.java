/*
 * Handles the test-result request for DoctorHomeActivity. On SUCCESS with a successful body, the
 * result is stored in activity.testResult. If HomeController holds an interstitial ad, that ad is
 * shown; otherwise showResult is called directly. LOADING, ERROR and FAILURE drive the progress
 * bar and permission helper, and a failed body shows its server message.
 */
package app.doctor.callbacks;

import androidx.lifecycle.Observer;

import com.fenmelia.drmind.data.request.TestResultResponse;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.doctor.views.DoctorHomeActivity;

import app.home.HomeController;

public final class TestResultObserver implements Observer {
    private final DoctorHomeActivity activity;

    public TestResultObserver(DoctorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        ApiResponse<TestResultResponse> response = (ApiResponse<TestResultResponse>) o;
        if (response != null) {
            try {
                switch (response.currentState) {
                    case SUCCESS: {
                        activity.setProgressBar(false);
                        activity.permissionHelper.dismiss();
                        if (response.data.isSuccess()) {
                            // testResult is set before either an ad or showResult runs, so any
                            // step that follows reads the new data.
                            activity.testResult = response.data.getData();
                            // The adMobInterstitial field takes priority, and when it is non-null
                            // the facebookInterstitial field is not consulted. The facebook ad is
                            // shown only if isAdLoaded reports true. Example: adMob null and
                            // facebook present but not loaded leads to showResult at once.
                            if (HomeController.getInstance().adMobInterstitial != null) {
                                if (HomeController.getInstance().adMobInterstitial != null) {
                                    HomeController.getInstance().adMobInterstitial.show(activity);
                                } else {
                                    activity.showResult();
                                }
                            } else if (HomeController.getInstance().facebookInterstitial != null) {
                                if (HomeController.getInstance().facebookInterstitial.isAdLoaded()) {
                                    HomeController.getInstance().facebookInterstitial.show();
                                } else {
                                    activity.showResult();
                                }
                            } else {
                                activity.showResult();
                            }


                        } else {
                            activity.showError(response.data.getMessage());
                        }
                    }
                    break;
                    case ERROR:
                    case FAILURE: {
                        activity.setProgressBar(false);
                        activity.permissionHelper.show();
                    }
                    break;
                    case LOADING: {
                        activity.permissionHelper.dismiss();
                        activity.setProgressBar(true);
                    }
                    break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
