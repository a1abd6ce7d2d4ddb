/*
 * Follows the account-details request on the doctor my-account fragment. Loading, success and
 * error states toggle the optional callbacks' loading flag and the image picker dialog. A
 * successful response is stored on the fragment with its support email and phone, and is shared
 * with the view model's repository. A failed response passes its message to the callbacks.
 */
package app.account.ui;

import androidx.lifecycle.Observer;

import app.api.model.AboutUsResponse;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.doctor.my_account.DoctorMyAccountFragment;
import com.fenmelia.drmind.model.BaseViewModel;

public final class MyAccountStateObserver implements Observer<ApiResponse<AboutUsResponse>> {

    public MyAccountStateObserver(
            DoctorMyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ApiResponse<AboutUsResponse> response) {
        if (response == null) {
            return;
        }
        PhoneVerificationListener callback;
        // 0 = loading, 1 = success, 2 and 3 = error states
        switch (response.currentState.ordinal()) {
            case 0:
                fragment.imagePicker.dismiss();
                // callbacks may be null, so each use of it in this observer is guarded and simply
                // skipped when absent.
                callback = fragment.callbacks;
                if (callback != null) {
                    callback.setLoading(true);
                }
                break;
            case 1:
                callback = fragment.callbacks;
                if (callback != null) {
                    callback.setLoading(false);
                }
                if (response.data.isSuccess()) {
                    // Support email and phone are read from the same data object just stored, so
                    // they always match the saved account.
                    fragment.userAccount = response.data.getData();
                    fragment.supportEmail = response.data.getData().getMailId();
                    fragment.supportPhone = response.data.getData().getContact();
                    BaseViewModel viewModel = fragment.viewModel;
                    AboutUsResponse.AboutUsData accountData = fragment.userAccount;
                    // The same object goes into the repository, so readers there see the fragment's
                    // current account data.
                    viewModel.repository.aboutUsData = accountData;
                } else {
                    String message = response.data.getMessage();
                    PhoneVerificationListener messageCallback = fragment.callbacks;
                    if (messageCallback != null) {
                        messageCallback.showError(message);
                    }
                }
                break;
            case 2:
            case 3:
                callback = fragment.callbacks;
                if (callback != null) {
                    callback.setLoading(false);
                }
                // On errors the loading flag is cleared and the image picker dialog is shown.
                fragment.imagePicker.show();
                break;
            default:
                break;
        }
    }

    public final DoctorMyAccountFragment fragment;
}
