/*
 * Reacts to each API response the account-creation fragment observes, branching on the state's
 * ordinal: 0 shows the loader, 1 handles the server reply, 2 and 3 show a generic error. A
 * successful reply sets the Firebase display name from the typed name, saves the returned profile
 * and doctor details, clears the stored invite keys and navigates to the account-created screen.
 * UI calls go through the fragment's listener and are skipped when it is null.
 */
package app.ui.onboard;

import androidx.lifecycle.Observer;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.login.patient_onboard.AccountCreateFragment;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import timber.log.Timber;

import app.cache.AppPrefs;
import app.api.model.LoginResponse;
import app.login.verification.PhoneVerificationView;

import java.util.Objects;

public final class ProfileUpdateObserver implements Observer {
    public final AccountCreateFragment fragment;

    public ProfileUpdateObserver(AccountCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object apiResponse) {
        AccountCreateFragment accountCreateFragment = this.fragment;
        // The cast is unchecked; a value that is not an ApiResponse throws ClassCastException
        // here, before the try, so it reaches the caller.
        ApiResponse<LoginResponse> response = (ApiResponse<LoginResponse>) apiResponse;
        // A null fragment throws here, outside the try, rather than being turned into an on-screen
        // message.
        Objects.requireNonNull(accountCreateFragment);
        if (response != null) {
            try {
                // Switching on ordinal ties this code to the declaration order of the state enum;
                // reordering its constants changes which branch runs.
                switch (response.currentState.ordinal()) {
                    case 0: {
                        // request in progress
                        PhoneVerificationView loadingView = accountCreateFragment.listener;
                        if (loadingView != null) {
                            loadingView.setLoading(true);
                            return;
                        }
                        return;
                    }
                    case 1: {
                        // Only a received response has data to log.
                        Timber.d("User profile updated. %s", response.data.getResponseCode());
                        Timber.d("User profile updated. %s", response.data.getData());
                        PhoneVerificationView successView = accountCreateFragment.listener;
                        if (successView != null) {
                            successView.setLoading(false);
                        }
                        if (response.data.isSuccess()) {
                            // With no signed-in Firebase user the display-name update is skipped,
                            // but the profile is still saved and navigation still happens.
                            FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                            String userName = accountCreateFragment.userNameET.getEditableText().toString();
                            // set when no display name is given
                            boolean removeDisplayName = true;
                            if (userName == null) {
                                userName = null;
                            } else {
                                removeDisplayName = false;
                            }
                            // Builds a change request whose display name is the text in
                            // userNameET, read at the moment the reply arrives.
                            UserProfileChangeRequest request =
                                    new UserProfileChangeRequest.Builder().setDisplayName(userName).build();
                            if (currentUser != null) {
                                Task<Void> updateTask = currentUser.updateProfile(request);
                                ProfileUpdateCallback callback = ProfileUpdateCallback.INSTANCE;
                                Objects.requireNonNull(updateTask);
                                // The update runs asynchronously and its callback only logs, so
                                // the navigation below neither waits for nor depends on its
                                // result.
                                updateTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, callback);
                            }
                            // A null data or profile in the reply throws here; the catch then
                            // hides the loader and shows the generic message.
                            accountCreateFragment.loginViewModel.saveUserData(response.data.getData().getProfile());
                            AppPrefs.getInstance().saveDoctorDetails(response.data.getData().getProfile().getDoctorDetails());
                            // Putting null for a key removes it from SharedPreferences, so later
                            // reads of the invite ref and org find nothing; each edit is applied
                            // asynchronously.
                            AppPrefs.getInstance().sharedPreferences.edit().putString("deep_link_invite_ref", null).apply();
                            AppPrefs.getInstance().sharedPreferences.edit().putString("deep_link_invite_org", null).apply();
                            // Pops the back stack up to and including signInFragment, so back from
                            // the account-created screen does not return to sign-in or this form.
                            NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.signInFragment, true).build();
                            NavHostFragment.findNavController(accountCreateFragment)
                                    .navigate(R.id.action_accountCreateFragment_to_accountCreatedFragment, null, navOptions);
                            return;
                        } else {
                            // A reply flagged unsuccessful keeps the user on this screen and shows
                            // the server's response message.
                            PhoneVerificationView messageView = accountCreateFragment.listener;
                            if (messageView != null) {
                                messageView.showMessage(response.data.getResponseMessage());
                            }
                            return;
                        }
                    }
                    // States 2 and 3 are handled alike: loader hidden, then the
                    // something_went_wrong string shown.
                    case 2:
                    case 3: {
                        PhoneVerificationView errorView = accountCreateFragment.listener;
                        if (errorView != null) {
                            errorView.setLoading(false);
                        }
                        PhoneVerificationView errorMessageView = accountCreateFragment.listener;
                        if (errorMessageView != null) {
                            errorMessageView.showMessage(accountCreateFragment.getString(R.string.something_went_wrong));
                            return;
                        }
                        return;
                    }
                    default:
                        return;
                }
            } catch (Exception e2) {
                // Any failure while handling is printed, the loader is hidden and the generic
                // string is shown.
                e2.printStackTrace();
                PhoneVerificationView failureView = accountCreateFragment.listener;
                if (failureView != null) {
                    failureView.setLoading(false);
                    failureView.showMessage(accountCreateFragment.getString(R.string.something_went_wrong));
                }
            }
        }
    }
}
