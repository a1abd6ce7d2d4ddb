/*
 * Observes the registration-council request of doctor onboarding. While the request is pending it
 * shows loading; on a reply it stores the council list on the login view model's repository and,
 * if the reply is successful, navigates from the account-created screen to the guide
 * account-create screen. A failure shows either the reply's message or the fragment's state view.
 */
package app.login.listeners.onboard;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.login.doctor_onboard.DoctorAccountCreatedFragment;
import com.fenmelia.drmind.model.BaseViewModel;

import app.account.model.RegCouncilModel;
import app.api.model.RegCouncilResponse;
import app.login.verification.PhoneVerificationView;

import java.util.ArrayList;

public final class DoctorAccountNavigationObserver implements Observer {
    public final DoctorAccountCreatedFragment fragment;

    public DoctorAccountNavigationObserver(DoctorAccountCreatedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        ApiResponse response = (ApiResponse) value;
        if (response != null) {
            try {
                int ordinal = response.currentState.ordinal();
                // 0 sets loading and hides the state view; 1 handles the reply; 2 or 3 clear
                // loading and show the state view. Higher ordinals are ignored.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2 || ordinal == 3) {
                            this.fragment.verificationView.setLoading(false);
                            this.fragment.stateView.show();
                        }
                    } else {
                        PhoneVerificationView verificationView = this.fragment.verificationView;
                        if (verificationView != null) {
                            verificationView.setLoading(false);
                        }
                        BaseViewModel viewModel = this.fragment.loginViewModel;
                        // The list is written to the repository before isSuccess() is checked, so
                        // an unsuccessful reply also replaces repository.results.
                        ArrayList<RegCouncilModel> regCouncilList = ((RegCouncilResponse) response.data).getData();
                        viewModel.repository.results = regCouncilList;
                        this.fragment.stateView.dismiss();
                        if (((RegCouncilResponse) response.data).isSuccess()) {
                            // Navigation uses the fragment's NavController with no arguments and
                            // no NavOptions. The action must exist from the current destination,
                            // or navigate throws, and the catch below prints the exception.
                            NavHostFragment.findNavController(this.fragment)
                                    .navigate(R.id.action_doctorAccountCreatedFragment2_to_doctorGuideAccountCreateFragment,
                                    null, null);
                        } else {
                            PhoneVerificationView messageView = this.fragment.verificationView;
                            if (messageView != null) {
                                messageView.showMessage(((RegCouncilResponse) response.data).getMessage());
                            }
                            this.fragment.onRequestFailed();
                        }
                    }
                } else {
                    PhoneVerificationView verificationView = this.fragment.verificationView;
                    if (verificationView != null) {
                        verificationView.setLoading(true);
                    }
                    this.fragment.stateView.dismiss();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
