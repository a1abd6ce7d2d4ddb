/*
 * Drives the e-mail update screen from each ApiResponse of the update request, branching on the
 * ordinal of its currentState: ordinal 0 dismisses the helper and turns loading on, ordinals 2 and
 * 3 show it and turn loading off, and ordinal 1 carries a BasicResponse. On success the fragment's
 * currentEmail is stored in the view model and passed to the account edit screen in a Bundle under
 * emailIdUpdate; on failure the server message is shown.
 */
package app.account.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.doctor.my_account.EmailUpdateFragment;

import app.api.model.BasicResponse;

import java.util.Objects;

public final class EmailUpdateObserver implements Observer {
    public EmailUpdateObserver(EmailUpdateFragment emailUpdateFragment) {
        this.fragment = emailUpdateFragment;
    }

    public final EmailUpdateFragment fragment;

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        EmailUpdateFragment emailUpdateFragment = this.fragment;
        ApiResponse apiResponse = (ApiResponse) obj;
        // A missing fragment throws here, before the response is looked at.
        Objects.requireNonNull(emailUpdateFragment);
        if (apiResponse != null) {
            try {
                int ordinal = apiResponse.currentState.ordinal();
                if (ordinal == 0) {
                    emailUpdateFragment.helper.dismiss();
                    PhoneVerificationListener phoneVerificationListener = emailUpdateFragment.listener;
                    if (phoneVerificationListener != null) {
                        phoneVerificationListener.setLoading(true);
                    }
                } else if (ordinal != 1) {
                    if (ordinal == 2 || ordinal == 3) {
                        emailUpdateFragment.helper.show();
                        PhoneVerificationListener phoneVerificationListener2 = emailUpdateFragment.listener;
                        if (phoneVerificationListener2 != null) {
                            phoneVerificationListener2.setLoading(false);
                        }
                    }
                } else {
                    emailUpdateFragment.helper.dismiss();
                    PhoneVerificationListener phoneVerificationListener3 = emailUpdateFragment.listener;
                    if (phoneVerificationListener3 != null) {
                        phoneVerificationListener3.setLoading(false);
                    }
                    // currentEmail must already hold the new address when the response arrives,
                    // since both the Bundle and the view model take it from the fragment.
                    if (((BasicResponse) apiResponse.data).isSuccess()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("emailIdUpdate", emailUpdateFragment.currentEmail);
                        emailUpdateFragment.viewModel.setEmail(emailUpdateFragment.currentEmail);
                        NavHostFragment.findNavController(emailUpdateFragment).navigate(R.id.action_emailUpdateFragment_to_doctor_accountEdtiFragment, bundle, null);
                        return;
                    }
                    emailUpdateFragment.listener.showError(((BasicResponse) apiResponse.data).getResponseMessage());
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
