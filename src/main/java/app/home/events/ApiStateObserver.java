/*
 * Reacts to each state update of a test-result request on the home screen. It drives the
 * activity's loading indicator, the location helper and the result screen. A successful response
 * whose body also reports success stores the result on the activity and clears the fragment back
 * stack. It then either shows an interstitial held by the HomeController singleton, checking the
 * AdMob one before the Facebook one, or opens the test result fragment directly. A body that
 * reports failure shows its message instead.
 */
package app.home.events;

import androidx.lifecycle.Observer;

import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.data.request.TestResultResponse;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.home.HomeActivity;

import app.home.HomeController;

public final class ApiStateObserver implements Observer<ApiResponse<TestResultResponse>> {

    public final HomeActivity activity;

    public ApiStateObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ApiResponse<TestResultResponse> response) {
        if (response != null) {
            try {
                // The state is matched by enum ordinal, so reordering the enum constants changes
                // which branch runs. Any exception thrown by the activity calls is caught and
                // printed, so one bad update does not crash the observer.
                switch (response.currentState.ordinal()) {
                    case 0: // loading
                        activity.locationHelper.dismiss();
                        activity.setLoading(true);
                        break;
                    case 1: // success
                        activity.setLoading(false);
                        activity.locationHelper.dismiss();
                        if (response.data.isSuccess()) {

                            activity.setHomeIconVisible(true);

                            activity.popAllFragments();

                            // The result is stored on the activity before any interstitial or
                            // result fragment is shown.
                            activity.testResultData = response.data.getData();

                            if (HomeController.getInstance().adMobInterstitial != null) {
                                if (HomeController.getInstance().adMobInterstitial != null) {
                                    HomeController.getInstance().adMobInterstitial.show(activity);
                                } else {
                                    // #track_ads
                                    FenmeliaApplication.getInstance().trackAds(activity.viewModel.getSelectedTitle(), false, false, "RESULT");
                                    activity.showTestResultFragment();
                                }
                            } else if (HomeController.getInstance().facebookInterstitial != null) {
                                // The Facebook ad is shown only once it has finished loading.
                                // Otherwise the ad event is tracked and the result fragment opens
                                // at once.
                                if (HomeController.getInstance().facebookInterstitial.isAdLoaded()) {
                                    // #check_if_loaded
                                    HomeController.getInstance().facebookInterstitial.show();
                                } else {
                                    // #track_ads
                                    FenmeliaApplication.getInstance().trackAds(activity.viewModel.getSelectedTitle(), false, false, "RESULT");
                                    activity.showTestResultFragment();
                                }
                            } else { // #if_no_ads_show
                                activity.showTestResultFragment();
                            }
                        } else {
                            activity.showMessage(response.data.getResponseMessage());
                        }
                        break;
                    case 2: // error states
                    // Ordinals 2 and 3 share one path: hide the loading indicator and show the
                    // location helper again.
                    case 3:
                        activity.setLoading(false);
                        activity.locationHelper.show();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
