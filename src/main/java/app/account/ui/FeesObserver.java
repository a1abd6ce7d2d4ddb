/*
 * Reacts to the fee update request for DocConsultationFeesFragment. It drives the host's loading
 * flag and feesHelper, and on a successful body publishes the fees captured at construction to the
 * view model's feesLiveData and to the cached user. It then leaves edit mode. Rejections go to
 * showError, and exceptions are printed and swallowed.
 */
package app.account.ui;

import androidx.lifecycle.Observer;

import app.api.model.BasicResponse;
import app.ui.AppUiHelper;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.doctor.my_account.DocConsultationFeesFragment;
import com.fenmelia.drmind.model.FeesModel;
import com.fenmelia.drmind.my_account.model.MyAccountViewModel;
import app.model.UserModel;

import java.util.Objects;

public final class FeesObserver implements Observer {
    public final DocConsultationFeesFragment fragment;
    /**
     * These are the fees the request was sent with; they, not the response body, are published on
     * success.
     */
    public final FeesModel feesModel;

    public FeesObserver(DocConsultationFeesFragment fragment, FeesModel feesModel) {
        this.fragment = fragment;
        this.feesModel = feesModel;
    }

    @Override
    public final void onChanged(Object obj) {
        DocConsultationFeesFragment fragment = this.fragment;
        FeesModel feesModel = this.feesModel;
        ApiResponse it = (ApiResponse) obj;
        Objects.requireNonNull(fragment);
        try {
            if (it != null) {
                switch (it.currentState) {
                    case SUCCESS: {
                        fragment.feesHelper.dismiss();
                        PhoneVerificationListener mHost = fragment.hostListener;
                        if (mHost != null) {
                            mHost.setLoading(false);
                        }
                        BasicResponse response = (BasicResponse) it.data;

                        if (response.isSuccess()) {
                            FeesModel value = feesModel;

                            MyAccountViewModel viewModel = fragment.viewModel;
                            // postValue delivers the fees to feesLiveData observers on the main
                            // thread, and the cached user is re-posted the same way so its
                            // observers see the new fees.
                            viewModel.feesLiveData.postValue(value);
                            UserModel loggedInUser = viewModel.repository.userLiveData.getValue();
                            if (loggedInUser != null) {
                                loggedInUser.getDoctorDetails().fees = value;
                                viewModel.repository.userLiveData.postValue(loggedInUser);
                            }
                            // editing is reset only after a successful save; on a rejected save
                            // the fragment stays in its current mode.
                            fragment.editing = false;
                            fragment.updateEditMode();
                        } else {
                            fragment.hostListener.showError((response).getResponseMessage());
                        }
                        // The keyboard is hidden once a request ends, successful or not, but not
                        // while loading. requireActivity throws if the fragment is detached, and
                        // the catch below absorbs that.
                        AppUiHelper.hideKeyboard(fragment.requireActivity());
                        return;
                    }
                    // ERROR and FAILURE share one path: feesHelper is shown and loading stops.
                    case ERROR:
                    case FAILURE: {
                        fragment.feesHelper.show();
                        PhoneVerificationListener mHost = fragment.hostListener;
                        if (mHost != null) {
                            mHost.setLoading(false);
                        }
                        AppUiHelper.hideKeyboard(fragment.requireActivity());
                        return;
                    }
                    case LOADING: {
                        fragment.feesHelper.dismiss();
                        PhoneVerificationListener mHost = fragment.hostListener;
                        if (mHost != null) {
                            mHost.setLoading(true);
                        }
                        return;
                    }
                    default: {
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
