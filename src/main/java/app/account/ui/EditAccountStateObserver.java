/*
 * Reacts to the state of the expertise request on the edit-account fragment, driving its loading
 * indicator and its image picker dialog. On a successful response it replaces the fragment's
 * expertise list with the returned items. It then calls observeProfileImage, so the profile image
 * step follows the expertise load.
 */
package app.account.ui;

import androidx.lifecycle.Observer;

import app.api.model.ExpertiseResponse;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.doctor.my_account.DoctorEditAccountFragment;

import java.util.ArrayList;

public final class EditAccountStateObserver implements Observer<ApiResponse<ExpertiseResponse>> {

    public EditAccountStateObserver(DoctorEditAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ApiResponse<ExpertiseResponse> response) {
        if (response == null) {
            return;
        }
        try {
            // 0 = loading, 1 = success, 2 and 3 = error states
            switch (response.currentState.ordinal()) {
                case 0:
                    fragment.listener.setLoading(true);
                    fragment.imagePicker.dismiss();
                    break;
                case 1:
                    fragment.imagePicker.dismiss();
                    if (response.data.isSuccess()) {
                        // A new list is built on each success rather than appended to, so a
                        // repeated success does not duplicate expertise entries.
                        fragment.allExpertise = new ArrayList<>();
                        fragment.allExpertise.addAll(response.data.getData());
                        fragment.observeProfileImage();
                    } else {
                        fragment.listener.setLoading(false);
                        fragment.listener.showError(response.data.getMessage());
                    }
                    break;
                case 2:
                case 3:
                    fragment.listener.setLoading(false);
                    fragment.imagePicker.show();
                    break;
                default:
                    break;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final DoctorEditAccountFragment fragment;
}
