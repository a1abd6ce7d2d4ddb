/*
 * Records an FCM token locally once the server has accepted it. The token is captured at
 * construction. Only SUCCESS with a successful body writes it to shared preferences; LOADING and
 * error states are ignored, so the stored value changes only after a confirmed save.
 */
package app.doctor.callbacks;

import androidx.lifecycle.Observer;

import com.fenmelia.drmind.data.retrofit.ApiResponse;

import app.cache.AppPrefs;
import app.api.model.BasicResponse;

public final class FcmTokenSaveObserver implements Observer {
    private final String token;

    public FcmTokenSaveObserver(String token) {
        this.token = token;
    }

    @Override
    public final void onChanged(Object o) {
        ApiResponse<BasicResponse> response = (ApiResponse<BasicResponse>) o;
        if (response != null) {
            switch (response.currentState) {
                case SUCCESS: {
                    if (response.data.isSuccess()) {
                        try {
                            // apply writes in the background. If an exception occurs here, it is
                            // printed and the token stays unsaved.
                            AppPrefs.getInstance().sharedPreferences.edit().putString("_current_fcm_token_id", token).apply();// saving the token to preferences
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
