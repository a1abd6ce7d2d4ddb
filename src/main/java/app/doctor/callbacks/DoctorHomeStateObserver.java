/*
 * Handles the login/profile request for DoctorHomeActivity. LOADING hides the permission helper
 * and shows the progress bar; ERROR or FAILURE reverses that and shows a generic error. On SUCCESS
 * with a successful body, the profile's user uuid is saved to preferences and the profile is
 * posted to repository.userLiveData. When the body reports failure, any signed-in Firebase user is
 * reloaded and the result goes to AccountDeleteListener together with this response. With no
 * signed-in user, the activity logs out with the server's message.
 */
package app.doctor.callbacks;

import timber.log.Timber;

import androidx.lifecycle.Observer;

import com.google.firebase.auth.FirebaseUser;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.doctor.views.DoctorHomeActivity;

import app.api.model.LoginResponse;
import app.model.UserModel;

import com.google.android.gms.tasks.TaskExecutors;

public final class DoctorHomeStateObserver implements Observer {
    private final DoctorHomeActivity activity;

    public DoctorHomeStateObserver(DoctorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        ApiResponse<LoginResponse> response = (ApiResponse<LoginResponse>) o;
        if (response != null) {
            try {
                switch (response.currentState) {
                    case SUCCESS: {
                        Timber.i(">>>>>>>>>>>>>>>>>>>");
                        activity.setProgressBar(false);
                        if (response.data.isSuccess()) {
                            {
                                UserModel user = response.data.getData().getProfile();
                                // The uuid is saved only when both the profile and its nested user
                                // exist. The profile is posted even when null, so observers of
                                // userLiveData must accept null.
                                if (user != null && user.getUser() != null) {

                                    activity.viewModel2.preferences.saveUserId(user.getUser().getUserUuid());
                                }
                                // postValue delivers on the main thread; if several posts happen
                                // before delivery, only the last value reaches observers.
                                activity.viewModel2.repository.userLiveData.postValue(user);
                            }
                        } else {
                            FirebaseUser firebaseUser = activity.firebaseAuth.getCurrentUser();
                            // The reload completion runs on the main-thread executor, so
                            // AccountDeleteListener is called on the main thread.
                            if (firebaseUser != null) {
                                // reload the signed-in user before handling the failed login
                                firebaseUser.reload().addOnCompleteListener(TaskExecutors.MAIN_THREAD, new AccountDeleteListener(activity, response));
                            } else {
                                activity.logout(true, response.data.getMessage());
                            }
                            // The message is shown in both branches, right after the asynchronous
                            // reload has started or the logout has been called, so it appears
                            // before the reload completes.
                            activity.showError(response.data.getMessage());
                        }
                    }

                    break;
                    case LOADING: {
                        activity.permissionHelper.dismiss();
                        activity.setProgressBar(true);
                    }
                    break;
                    case ERROR:
                    case FAILURE: {
                        activity.permissionHelper.show();
                        activity.setProgressBar(false);
                        activity.showError(activity.getString(R.string.something_went_wrong));
                    }
                    break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
