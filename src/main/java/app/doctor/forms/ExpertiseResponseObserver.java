/*
 * Observes the API response for saving a doctor's chosen expertise list and updates the expertise
 * screen from it. Each emitted ApiResponse is switched on its state ordinal. Ordinal 0 hides
 * expertiseHelper and turns refreshing on. Ordinal 1 hides it and turns refreshing off; on success
 * it stores the list and navigates away, otherwise it shows the server message. Ordinals 2 and 3
 * show expertiseHelper and turn refreshing off. Null emissions are ignored and exceptions are
 * printed.
 */
package app.doctor.forms;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.my_account.model.MyAccountViewModel;
import com.fenmelia.drmind.walkthrough.doctor.views.ChooseExpertiseFragment;

import app.account.callback.DoctorAccountCallback;
import app.api.model.BasicResponse;
import app.model.UserModel;

import java.util.ArrayList;
import java.util.Objects;

public final class ExpertiseResponseObserver implements Observer {
    public final ChooseExpertiseFragment fragment;
    /**
     * The list that was submitted; it is stored into the view model and the user model only when
     * the response reports success.
     */
    public final ArrayList expertiseList;

    public ExpertiseResponseObserver(ChooseExpertiseFragment chooseExpertiseFragment, ArrayList arrayList) {
        this.fragment = chooseExpertiseFragment;
        this.expertiseList = arrayList;
    }

    @Override
    public final void onChanged(Object obj) {
        ChooseExpertiseFragment fragment = this.fragment;
        ArrayList arrayList = this.expertiseList;
        ApiResponse apiResponse = (ApiResponse) obj;
        Objects.requireNonNull(fragment);
        if (apiResponse != null) {
            try {
                int ordinal = apiResponse.currentState.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2 || ordinal == 3) {
                            fragment.expertiseHelper.show();
                            DoctorAccountCallback doctorAccountCallback = fragment.expertiseListener;
                            if (doctorAccountCallback != null) {
                                doctorAccountCallback.setRefreshing(false);
                            }
                        }
                    } else {
                        fragment.expertiseHelper.dismiss();
                        DoctorAccountCallback doctorAccountCallback2 = fragment.expertiseListener;
                        if (doctorAccountCallback2 != null) {
                            doctorAccountCallback2.setRefreshing(false);
                        }
                        if (((BasicResponse) apiResponse.data).isSuccess()) {
                            MyAccountViewModel myAccountViewModel = fragment.accountViewModel;
                            // expertiseData and the cached user both receive this same list
                            // object.
                            myAccountViewModel.expertiseData.postValue(arrayList);
                            UserModel userModel = myAccountViewModel.repository.userLiveData.getValue();
                            // Without a cached user, only expertiseData is updated; otherwise the
                            // user is patched and reposted so its observers see the new list.
                            if (userModel != null) {
                                userModel.getDoctorDetails().expertise = arrayList;
                                myAccountViewModel.repository.userLiveData.postValue(userModel);
                            }
                            NavHostFragment.findNavController(fragment).navigate(R.id.action_chooseExpertiseFragment_to_doctor_accountEdtiFragment, null, null);
                            // Returns so that the error message below is shown only on failure.
                            return;
                        }
                        fragment.expertiseListener.showError(((BasicResponse) apiResponse.data).getResponseMessage());
                    }
                } else {
                    fragment.expertiseHelper.dismiss();
                    DoctorAccountCallback doctorAccountCallback3 = fragment.expertiseListener;
                    if (doctorAccountCallback3 != null) {
                        doctorAccountCallback3.setRefreshing(true);
                    }
                }
            } catch (Exception e) {
                // Any exception, such as a failed cast of the payload, is printed and the screen
                // is left as it was.
                e.printStackTrace();
            }
        }
    }
}
