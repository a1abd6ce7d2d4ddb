/*
 * Turns each account-creation response it observes into changes on the doctor guide fragment: a
 * loading flag on its verification view and the visibility of its error view. The state ordinal of
 * the response picks the branch. Only a finished response reads its body, and it either resets the
 * verification form or shows the body's message. The fragment is held from construction and its
 * views are read again on every change, so a verification view that is null at that moment is
 * skipped rather than touched.
 */
package app.doctor.forms;

import androidx.lifecycle.Observer;

import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.walkthrough.doctor.views.DoctorGuideAccountCreateFragment;

import app.api.model.BasicResponse;
import app.login.verification.PhoneVerificationView;

    public final class AccountCreateObserver implements Observer<ApiResponse<BasicResponse>> {
        public final DoctorGuideAccountCreateFragment fragment;

        public AccountCreateObserver(DoctorGuideAccountCreateFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onChanged(ApiResponse<BasicResponse> apiResponse) {
            // A null emission is ignored, and both views stay as they were.
            if (apiResponse != null) {
                try {
                    // 0: in progress, 1: finished, 2 and 3: failed
                    int ordinal = apiResponse.currentState.ordinal();
                    if (ordinal == 0) {
                        PhoneVerificationView view = fragment.verificationView;
                        if (view != null) {
                            view.setLoading(true);
                        }
                        fragment.errorView.dismiss();
                    } else if (ordinal == 1) {
                        PhoneVerificationView view = fragment.verificationView;
                        if (view != null) {
                            view.setLoading(false);
                        }
                        fragment.errorView.dismiss();
                        // Only the finished state reads data: success goes to resetForm(), where
                        // the host refreshes the token and loads the config to move on; anything
                        // else shows the server's message.
                        if (apiResponse.data.isSuccess()) {
                            PhoneVerificationView successView = fragment.verificationView;
                            if (successView != null) {
                                successView.resetForm();
                            }
                        } else {
                            PhoneVerificationView messageView = fragment.verificationView;
                            if (messageView != null) {
                                messageView.showMessage(apiResponse.data.getMessage());
                            }
                        }
                    } else if (ordinal == 2 || ordinal == 3) {
                        PhoneVerificationView view = fragment.verificationView;
                        if (view != null) {
                            view.setLoading(false);
                        }
                        fragment.errorView.show();
                    }
                } catch (Exception e) {
                    // Any exception in a branch is printed and swallowed, for example a null body
                    // in the finished state. The views stay as far as that branch got.
                    e.printStackTrace();
                }
            }
        }
    }
