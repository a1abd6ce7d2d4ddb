/*
 * Reacts to each state of the sign-up API response for the basic-profile fragment. It drives the
 * loading indicator and error messages through the fragment's `listener`. On a successful payload
 * it sets the Firebase display name, stores the user name, authorization id and user id, and
 * navigates to the account-created screen. Any exception in handling is caught and printed.
 */
package app.login.listeners.onboard;

import androidx.lifecycle.Observer;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.login.doctor_onboard.DoctorSignUpProfileBasic;

import app.cache.AppPrefs;
import app.api.model.LoginResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import timber.log.Timber;

public final class SignUpObserver implements Observer<ApiResponse<LoginResponse>> {
    public final DoctorSignUpProfileBasic profileFragment;

    public SignUpObserver(DoctorSignUpProfileBasic profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public final void onChanged(ApiResponse<LoginResponse> data) {

        DoctorSignUpProfileBasic self = this.profileFragment;

        // A null emission is ignored, leaving the loading indicator as it was.
        if (data != null) {
            try {
                // States without a case here fall through the switch and change nothing.
                switch (data.currentState) {
                    case LOADING: {
                        if (self.listener != null)
                            self.listener.setLoading(true);
                        break;
                    }

                    case ERROR: {
                        if (self.listener !=null) {
                            self.listener.setLoading(false);
                            self.listener.showMessage(self.getString(R.string.something_went_wrong));
                        }
                        break;
                    }
                    case ERROR_SERVER: {
                        if (self.listener != null) {
                            self.listener.setLoading(false);
                            self.listener.showMessage(self.getString(R.string.something_went_wrong));
                        }
                        break;
                    }
                    case SUCCESS: {
                        Timber.i(">>>>>>>>>>>>>>>>>>>");
                        // Loading is cleared before the payload is read, so the indicator stops
                        // even if later steps throw.
                        if (self.listener != null)
                            self.listener.setLoading(false);

                        // A null payload throws here and is caught below, so no message or
                        // navigation follows.
                        if (data.data.isSuccess()) {
                            UserProfileChangeRequest requestBuilder = null;

                            FirebaseAuth mAuth = FirebaseAuth.getInstance();
                            FirebaseUser user = mAuth.getCurrentUser();

                            // display name, photo uri, display name unset, photo uri unset
                            if (self.fullName == null) {
                                // A null `fullName` explicitly sets the display name to null.
                                requestBuilder = new UserProfileChangeRequest.Builder().setDisplayName(null).build();
                            } else requestBuilder = new UserProfileChangeRequest.Builder().setDisplayName(self.fullName).build();

                            if (user != null) {
                                Task<Void> voidTask = user.updateProfile
                                        (requestBuilder);
                                // The profile update runs asynchronously and its result goes to
                                // `ProfileUpdateListener` on the main thread. Navigation below
                                // does not wait for it.
                                voidTask.addOnCompleteListener
                                        (TaskExecutors.MAIN_THREAD,
                                                ProfileUpdateListener.INSTANCE);
                                LoginResponse responseData = data.data;
                            }

                            // Any null link in this getter chain throws. The catch then skips the
                            // remaining saves and the navigation. The saves happen even when no
                            // Firebase user is signed in.
                            self.viewModel.preferences.setUserName(data.data.getData().getProfile().getUser().getUserName());
                            AppPrefs.getInstance().setAuthorizationId(data.data.getData().getAuthorizationId());
                            AppPrefs.getInstance().saveUserId(data.data.getData().getProfile().getUser().getUserUuid());
                            // Pops back to `signInFragment` inclusively, so Back from the
                            // account-created screen does not return to sign-in or to this form.
                            NavOptions options = new NavOptions.Builder().setPopUpTo(R.id.signInFragment, true).build();
                            NavHostFragment.findNavController(self)
                                    .navigate(R.id.action_doctorSignUpProfileBasic_to_doctorAccountCreatedFragment2, null, options);
                        } else {
                            // The server reported failure, so its own response message is shown
                            // instead of the generic one.
                            if (self.listener != null)
                                self.listener.showMessage(data.data.getResponseMessage());
                        }

                        break;
                    }
                }
            } catch (Exception e) {
                    // Errors are only printed, with no message shown to the user.
                    e.printStackTrace();
            }
        }
    }
}
