/*
 * Observes the expertise-list request made during doctor onboarding and updates
 * DoctorAccountCreatedFragment. It sets the verification view's loading flag and the state view,
 * and on a successful reply stores the expertise list on the login view model's repository.
 */
package app.login.listeners.onboard;

import androidx.lifecycle.Observer;

import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.login.doctor_onboard.DoctorAccountCreatedFragment;
import com.fenmelia.drmind.model.BaseViewModel;

import app.api.model.ExpertiseResponse;
import app.login.verification.PhoneVerificationView;
import app.model.ExpertiseModel;

import java.util.ArrayList;

public final class DoctorAccountCreatedObserver implements Observer {
    public final DoctorAccountCreatedFragment fragment;

    public DoctorAccountCreatedObserver(DoctorAccountCreatedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        ApiResponse response = (ApiResponse) value;
        if (response != null) {
            try {
                // Ordinal 0 sets loading and hides the state view; 1 hides it and handles the
                // reply; 2 or 3 clear loading and show the state view. Higher ordinals do nothing.
                int ordinal = response.currentState.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2 || ordinal == 3) {
                            PhoneVerificationView verificationView = this.fragment.verificationView;
                            if (verificationView != null) {
                                verificationView.setLoading(false);
                            }
                            this.fragment.stateView.show();
                        }
                    } else {
                        this.fragment.stateView.dismiss();
                        ExpertiseResponse data = (ExpertiseResponse) response.data;
                        // A null data object throws here; like any exception in this method, it is
                        // printed by the catch below rather than propagated.
                        if (data.isSuccess()) {
                            BaseViewModel viewModel = this.fragment.loginViewModel;
                            ArrayList<ExpertiseModel> expertiseList = data.getData();
                            // The list is stored before onExpertiseLoaded() runs, so the
                            // repository already holds it when the fragment is notified.
                            viewModel.repository.answers = expertiseList;
                            this.fragment.onExpertiseLoaded();
                        } else {
                            // A reply flagged unsuccessful shows its own message, and then
                            // onRequestFailed() runs.
                            PhoneVerificationView verificationView = this.fragment.verificationView;
                            if (verificationView != null) {
                                verificationView.showMessage(data.getMessage());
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
