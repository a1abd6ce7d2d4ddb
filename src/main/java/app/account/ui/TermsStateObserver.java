/*
 * Tracks the terms-of-service request on the doctor my-account fragment. Loading and error states
 * toggle the callbacks' loading flag, and errors show the terms failure message. A successful
 * response with text navigates to the terms screen, passing that text and the stored user type in
 * a Bundle. Missing text or a failed response shows an error instead.
 */
package app.account.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.api.model.StringResponse;
import app.cache.AppPrefs;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.doctor.my_account.DoctorMyAccountFragment;

import java.util.HashMap;

public final class TermsStateObserver implements Observer<ApiResponse<StringResponse>> {

    public TermsStateObserver(
            DoctorMyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ApiResponse<StringResponse> response) {
        if (response == null) {
            return;
        }
        // 0 = loading, 1 = success, 2 and 3 = error states
        switch (response.currentState.ordinal()) {
            case 0:
                fragment.callbacks.setLoading(true);
                break;
            case 1:
                fragment.callbacks.setLoading(false);
                if (response.data.isSuccess()) {
                    // The map collects the arguments first and is then copied into a Bundle key by
                    // key, with an empty string and 0 as defaults for absent keys. Both keys are
                    // always put before the copy, so the defaults do not apply.
                    HashMap<String, Object> arguments = new HashMap<>();
                    arguments.put("UserType", AppPrefs.getInstance().getUserType());
                    String termsOfService = response.data.getData();
                    // Null terms text shows the failure message, so the terms screen never opens
                    // without text.
                    if (termsOfService == null) {
                        fragment.callbacks.showError(fragment.getString(R.string.terms_fail_to_get_msg));
                        break;
                    }
                    arguments.put("TermsOfService", termsOfService);
                    NavController controller = NavHostFragment.findNavController(fragment);
                    Bundle bundle = new Bundle();
                    if (arguments.containsKey("TermsOfService")) {
                        bundle.putString("TermsOfService", (String) arguments.get("TermsOfService"));
                    } else {
                        bundle.putString("TermsOfService", "");
                    }
                    if (arguments.containsKey("UserType")) {
                        bundle.putInt("UserType", (Integer) arguments.get("UserType"));
                    } else {
                        bundle.putInt("UserType", 0);
                    }
                    // Navigation uses the action id with the Bundle and no navigation options.
                    controller.navigate(R.id.action_doctorMyAccountFragment_to_termsConditions, bundle, null);
                } else {
                    // A failed response shows the response's own message rather than the fixed
                    // failure text.
                    fragment.callbacks.showError(response.data.getMessage());
                }
                break;
            // States 2 and 3 behave the same here: both end loading and show the same failure
            // message.
            case 2:
                fragment.callbacks.setLoading(false);
                fragment.callbacks.showError(fragment.getString(R.string.terms_fail_to_get_msg));
                break;
            case 3:
                fragment.callbacks.setLoading(false);
                fragment.callbacks.showError(fragment.getString(R.string.terms_fail_to_get_msg));
                break;
            default:
                break;
        }
    }

    public final DoctorMyAccountFragment fragment;
}
