/*
 * Observes the request that saves the profile image on the edit-account fragment. Loading and
 * error states toggle the listener's loading flag and the image picker dialog. On success it
 * publishes fragment.profileImageUri, which ProfileImageUploadSuccessListener sets from the
 * storage download URL, to the view model. It also copies the URI into the cached user, so
 * observers of either value see the new picture.
 */
package app.account.ui;

import android.net.Uri;

import androidx.lifecycle.Observer;

import app.api.model.BasicResponse;
import app.model.UserModel;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.doctor.my_account.DoctorEditAccountFragment;
import com.fenmelia.drmind.my_account.model.MyAccountViewModel;

public final class ProfileImageUploadObserver implements Observer<ApiResponse<BasicResponse>> {

    public ProfileImageUploadObserver(DoctorEditAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ApiResponse<BasicResponse> response) {
        if (response == null) {
            return;
        }
        try {
            PhoneVerificationListener callback;
            // 0 = loading, 1 = success, 2 and 3 = error states
            switch (response.currentState.ordinal()) {
                case 0:
                    fragment.imagePicker.dismiss();
                    callback = fragment.listener;
                    if (callback != null) {
                        callback.setLoading(true);
                    }
                    break;
                case 1:
                    fragment.imagePicker.dismiss();
                    callback = fragment.listener;
                    if (callback != null) {
                        callback.setLoading(false);
                    }
                    if (response.data.isSuccess()) {
                        MyAccountViewModel viewModel = fragment.myAccountViewModel;
                        Uri uri = fragment.profileImageUri;
                        // setValue updates the value synchronously, which LiveData allows only on
                        // the main thread, where observers are called.
                        viewModel.profileImageUri.setValue(uri);
                        UserModel userModel = viewModel.repository.userLiveData.getValue();
                        if (userModel != null) {
                            // The URI is stored as text; a null URI becomes the string "null".
                            userModel.getUser().setProfilePicUri(String.valueOf(uri));
                            // The same user object is changed in place and posted back so that
                            // observers of userLiveData are notified of the new picture.
                            viewModel.repository.userLiveData.postValue(userModel);
                        }
                    } else {
                        fragment.listener.showError(response.data.getMessage());
                    }
                    break;
                case 2:
                case 3:
                    fragment.imagePicker.show();
                    callback = fragment.listener;
                    if (callback != null) {
                        callback.setLoading(false);
                    }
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
