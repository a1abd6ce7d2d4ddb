/*
 * Observes the API response for a doctor's biography update and drives the biography screen from
 * it. The observer holds the fragment and the new biography text, and switches each emitted
 * ApiResponse on the ordinal of its current state. Ordinal 0 hides backCallback and turns
 * refreshing on. Ordinal 1 hides it, turns refreshing off, and then either stores the text and
 * navigates away or shows the server message. Ordinals 2 and 3 show backCallback again with
 * refreshing off, and any exception during handling is printed and dropped.
 */
package app.doctor.forms;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.my_account.model.MyAccountViewModel;
import com.fenmelia.drmind.walkthrough.doctor.views.DocBiographyFragment;

import app.account.callback.DoctorAccountCallback;
import app.api.model.BasicResponse;
import app.model.UserModel;

import java.util.Objects;

public final class BiographyResponseObserver implements Observer {
    /**
     * The text that was sent; it is written into the view model and the user model only after a
     * successful response.
     */
    public final String biography;
    public final DocBiographyFragment biographyFragment;

    public BiographyResponseObserver(DocBiographyFragment docBiographyFragment, String str) {
        this.biographyFragment = docBiographyFragment;
        this.biography = str;
    }

    @Override
    public final void onChanged(Object obj) {
        DocBiographyFragment fragment = this.biographyFragment;
        String str = this.biography;
        ApiResponse apiResponse = (ApiResponse) obj;
        // Fails at once with a NullPointerException if the observer was built without a fragment.
        Objects.requireNonNull(fragment);
        // A null emission is ignored.
        if (apiResponse != null) {
            try {
                int ordinal = apiResponse.currentState.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2 || ordinal == 3) {
                            fragment.backCallback.show();
                            DoctorAccountCallback doctorAccountCallback = fragment.activityCallback;
                            if (doctorAccountCallback != null) {
                                doctorAccountCallback.setRefreshing(false);
                            }
                        }
                    } else {
                        fragment.backCallback.dismiss();
                        DoctorAccountCallback doctorAccountCallback2 = fragment.activityCallback;
                        if (doctorAccountCallback2 != null) {
                            doctorAccountCallback2.setRefreshing(false);
                        }
                        // The payload is cast to BasicResponse, and its isSuccess flag picks
                        // between saving the text and showing the error message.
                        if (((BasicResponse) apiResponse.data).isSuccess()) {
                            MyAccountViewModel myAccountViewModel = fragment.myAccountViewModel;
                            // postValue hands the value to the main thread, so observers see it
                            // after this call returns, not at once.
                            myAccountViewModel.biographyData.postValue(str);
                            // The cached user is patched in place and reposted so that observers
                            // of userLiveData get the new biography; with no cached user, only
                            // biographyData changes.
                            UserModel userModel = myAccountViewModel.repository.userLiveData.getValue();
                            if (userModel != null) {
                                userModel.getDoctorDetails().biography = str;
                                myAccountViewModel.repository.userLiveData.postValue(userModel);
                            }
                            // Navigation runs after both LiveData posts are queued.
                            NavHostFragment.findNavController(fragment).navigate(R.id.action_docBiographyFragment_to_doctor_accountEdtiFragment, null, null);
                        } else {
                            fragment.activityCallback.showError((((BasicResponse) apiResponse.data).getResponseMessage()));
                        }
                    }
                } else {
                    fragment.backCallback.dismiss();
                    DoctorAccountCallback doctorAccountCallback3 = fragment.activityCallback;
                    if (doctorAccountCallback3 != null) {
                        doctorAccountCallback3.setRefreshing(true);
                    }
                }
            } catch (Exception e) {
                // Any exception, such as a failed cast of the payload, is only printed, and the
                // screen stays as it was.
                e.printStackTrace();
            }
        }
    }
}
