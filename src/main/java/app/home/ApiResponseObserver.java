/*
 * Reacts to the ads-config request on the launch screen. Loading and success dismiss the network
 * monitor. Failure and error show it and route onward at once. On success it posts a
 * ConfigUpdateRunnable to run one second later on the current thread's looper, and that runnable
 * stores the config and picks the next screen. A null response is ignored, and exceptions thrown
 * while handling a state here are printed and dropped.
 */
package app.home;

import android.os.Handler;

import androidx.lifecycle.Observer;

import com.fenmelia.drmind.data.retrofit.ApiResponse;

import app.api.model.AdsConfigResponse;

import java.util.Objects;
import timber.log.Timber;

public final class ApiResponseObserver implements Observer<ApiResponse<AdsConfigResponse>> {
    public final LaunchActivity activity;

    @Override
    public final void onChanged(ApiResponse<AdsConfigResponse> response) {

        LaunchActivity activity = this.activity;
        Objects.requireNonNull(activity);
        if (response != null) {
            try {
                switch (response.currentState) {
                    case LOADING: {
                        activity.networkMonitor.dismiss();
                        // During loading the view model flag is set true. ConfigUpdateRunnable and
                        // the failure and error cases set it back to false.
                        activity.viewModel.setTermsAccepted(true);
                        break;
                    }
                    case SUCCESS: {
                        activity.networkMonitor.dismiss();
                        // The runnable runs after this method has returned, so anything it throws
                        // is outside the catch below.
                        new Handler().postDelayed(new ConfigUpdateRunnable(activity, response), 1000);
                        break;
                    }
                    case FAILURE: {
                        Timber.i(">>FAILURE>>>");
                        activity.networkMonitor.show();
                        activity.viewModel.setTermsAccepted(false);
                        // Failure and error take the same path: the monitor stays shown and
                        // routing goes ahead without any config.
                        activity.routeToNextScreen();
                        break;
                    }
                    case ERROR: {
                        Timber.i(">>ERROR>>>");

                        activity.networkMonitor.show();
                        activity.viewModel.setTermsAccepted(false);
                        activity.routeToNextScreen();
                        break;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ApiResponseObserver(LaunchActivity activity) {
        this.activity = activity;
    }
}
