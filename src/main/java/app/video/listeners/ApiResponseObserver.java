/*
 * Observes the video list request and updates VideoActivity for each state: the loading indicator,
 * the ad loader helper, the video list and error messages. States are matched by enum ordinal, so
 * the cases follow the declaration order of the state enum.
 */
package app.video.listeners;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.api.model.AppVideoListResponse;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.video.VideoActivity;

/**
 * Handles the state changes of the video list request.
 */
public final class ApiResponseObserver implements Observer<ApiResponse<AppVideoListResponse>> {
    public final VideoActivity activity;

    public ApiResponseObserver(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable ApiResponse<AppVideoListResponse> response) {

        // LiveData may deliver null; in that case nothing changes.
        if (response == null) {
            return;
        }

        try {

            // Ordinal 0 turns loading on and hides the ad loader, 1 handles the response body, and
            // 2 and 3 turn loading off and show the ad loader; any other ordinal does nothing.
            switch (response.currentState.ordinal()) {
                case 0:

                    activity.adLoaderHelper.dismiss();
                    activity.setLoading2(true);
                    break;

                case 1:

                    activity.setLoading2(false);
                    if (response.data.isSuccess()) {
                        // Items are appended to the existing list, so each successful response
                        // adds to what is already shown.
                        activity.videoItems.addAll(response.data.getData());
                        activity.videoAdapter.notifyDataSetChanged();
                    } else {
                        activity.showMessage(response.data.getResponseMessage());
                    }
                    break;
                case 2:

                    activity.setLoading2(false);
                    activity.adLoaderHelper.show();
                    break;

                case 3:

                    activity.setLoading2(false);
                    activity.adLoaderHelper.show();
                    break;
            }
        } catch (Exception e) {
            // Any exception thrown while handling a state is printed and swallowed, so it does not
            // propagate out of onChanged.
            e.printStackTrace();
        }

    }
}
