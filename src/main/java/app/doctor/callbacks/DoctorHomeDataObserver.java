/*
 * Handles the company-details request that DoctorHomeLoadRunnable starts for DoctorHomeFragment.
 * The fragment's accountCallback shows a refresh indicator while LOADING, and every other state
 * clears it. When the body reports success, the data is cached on the view model's repository as
 * aboutUsData, and its mail id is passed to sendSupportEmail. Otherwise the server's message or a
 * generic error is shown.
 */
package app.doctor.callbacks;

import androidx.lifecycle.Observer;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.doctor.views.DoctorHomeFragment;

import app.api.model.AboutUsResponse;

public final class DoctorHomeDataObserver implements Observer {
    private final DoctorHomeFragment fragment;

    public DoctorHomeDataObserver(DoctorHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        ApiResponse<AboutUsResponse> response = (ApiResponse<AboutUsResponse>) o;
        if (response != null) {
            switch (response.currentState) {
                case LOADING: {
                    if (fragment.accountCallback != null) {
                        fragment.accountCallback.setRefreshing(true);
                    }
                }
                break;
                case SUCCESS: {
                    if (fragment.accountCallback != null) {
                        fragment.accountCallback.setRefreshing(false);
                    }
                    if (response.data.isSuccess()) {
                        // Stored on the shared repository, so the data outlives this observer and
                        // other users of the view model can read it.
                        fragment.viewModel.repository.aboutUsData = response.data.getData();
                        fragment.sendSupportEmail(response.data.getData().getMailId());
                    } else {
                        fragment.accountCallback.showError(response.data.getMessage());
                    }
                }
                break;
                case FAILURE:
                // FAILURE and ERROR share this branch; because it is the last case, no break is
                // needed.
                case ERROR: {
                    if (fragment.accountCallback != null) {
                        fragment.accountCallback.setRefreshing(false);
                    }
                    fragment.accountCallback.showError(fragment.getString(R.string.something_went_wrong));
                }

            }
        }
    }
}
