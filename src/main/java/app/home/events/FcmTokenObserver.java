/*
 * Saves a push token to shared preferences under "_current_fcm_token_id". This happens only when
 * the request reporting it reaches state ordinal 1 and the response body reports success. Any
 * other state, or a failed body, leaves the stored value untouched.
 */
package app.home.events;

import androidx.lifecycle.Observer;

import com.fenmelia.drmind.data.retrofit.ApiResponse;

import app.api.model.BasicResponse;
import app.cache.AppPrefs;

public final class FcmTokenObserver implements Observer<ApiResponse<BasicResponse>> {

    public final String fcmToken;

    public FcmTokenObserver(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    @Override
    public void onChanged(ApiResponse<BasicResponse> response) {
        if (response != null) {
            // state 1: request succeeded
            if (response.currentState.ordinal() == 1) {
                if (response.data.isSuccess()) {
                    try {
                        // apply() writes to disk asynchronously. An exception from the preferences
                        // singleton is caught and printed.
                        AppPrefs.getInstance().sharedPreferences.edit().putString("_current_fcm_token_id", fcmToken).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
