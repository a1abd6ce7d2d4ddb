package app.account.ui;

import androidx.lifecycle.Observer;

import app.api.model.AboutUsResponse;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.doctor.my_account.DoctorMyAccountFragment;
import com.fenmelia.drmind.model.BaseViewModel;

/**
 * Observes the account details request for the doctor my-account screen; on success keeps the
 * data, email and mobile number on the fragment and shares the data through the view model.
 */
public final class MyAccountStateObserver implements Observer<ApiResponse<AboutUsResponse>> {

    public MyAccountStateObserver(
            DoctorMyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ApiResponse<AboutUsResponse> response) {
        // A null emission carries no state and is ignored.
        if (response == null) {
            return;
        }
        FragmentStateCallback callback;
        // 0 = loading, 1 = success, 2 and 3 = error states
        switch (response.currentState.ordinal()) {
            case 0:
                fragment.errorView.hide();
                // The state callback may be absent; progress and message calls are skipped then.
                callback = fragment.stateCallback;
                if (callback != null) {
                    callback.showProgress(true);
                }
                break;
            case 1:
                callback = fragment.stateCallback;
                if (callback != null) {
                    callback.showProgress(false);
                }
                if (response.data.isSuccess()) {
                    fragment.accountData = response.data.getData();
                    fragment.email = response.data.getData().getEmail();
                    fragment.mobileNumber = response.data.getData().getMobileNumber();
                    BaseViewModel viewModel = fragment.viewModel;
                    AboutUsResponse.Data accountData = fragment.accountData;
                    // The same object goes into sharedData, so readers there see the fragment's
                    // current account data.
                    viewModel.sharedData.accountData = accountData;
                } else {
                    String message = response.data.getMessage();
                    FragmentStateCallback messageCallback = fragment.stateCallback;
                    if (messageCallback != null) {
                        messageCallback.showMessage(message);
                    }
                }
                break;
            case 2:
            case 3:
                callback = fragment.stateCallback;
                if (callback != null) {
                    callback.showProgress(false);
                }
                // Both error states hide progress first, then show the error view.
                fragment.errorView.show();
                break;
            default:
                break;
        }
    }

    public final DoctorMyAccountFragment fragment;
}
