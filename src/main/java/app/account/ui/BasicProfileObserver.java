/*
 * Reacts to each ApiResponse emitted for the basic-profile save of an EditBasicProfileFragment,
 * branching on the ordinal of its currentState. Ordinal 0 dismisses the fragment's helper and
 * turns loading on, ordinals 2 and 3 show the helper and turn loading off, and ordinal 1 carries
 * the server's BasicResponse. A successful response writes the name and title to AppPrefs, pushes
 * a new DocBasicProfileModel into the fragment's view model, asks Firebase to update the display
 * name and navigates to the account edit screen; a failed one shows the server message. The title
 * and specialization set by the chip listeners are read from the fragment only when the response
 * arrives.
 */
package app.account.ui;

import com.google.android.gms.tasks.TaskExecutors;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.doctor.model.DocBasicProfileModel;
import com.fenmelia.drmind.doctor.my_account.EditBasicProfileFragment;

import app.api.model.BasicResponse;
import app.cache.AppPrefs;

import java.util.Objects;

public final class BasicProfileObserver implements Observer {
    public BasicProfileObserver(EditBasicProfileFragment fragment, String userName) {
        this.fragment = fragment;
        this.userName = userName;
    }

    public final EditBasicProfileFragment fragment;
    /**
     * The name the user entered; it goes into preferences, the profile model and the Firebase
     * display name only when the response reports success.
     */
    public final String userName;

    @Override
    public void onChanged(Object obj) {
        EditBasicProfileFragment editBasicProfileFragment = this.fragment;
        String userName = this.userName;
        ApiResponse apiResponse = (ApiResponse) obj;
        // A missing fragment throws NullPointerException here, before the response is looked at.
        Objects.requireNonNull(editBasicProfileFragment);
        // A null emission is ignored, and an ordinal outside 0 to 3 falls through with no effect.
        if (apiResponse != null) {
            try {
                int ordinal = apiResponse.currentState.ordinal();
                if (ordinal == 0) {
                    editBasicProfileFragment.helper.dismiss();
                    PhoneVerificationListener phoneVerificationListener = editBasicProfileFragment.listener;
                    if (phoneVerificationListener != null) {
                        phoneVerificationListener.setLoading(true);
                    }
                } else if (ordinal != 1) {
                    if (ordinal == 2 || ordinal == 3) {
                        editBasicProfileFragment.helper.show();
                        PhoneVerificationListener phoneVerificationListener2 = editBasicProfileFragment.listener;
                        if (phoneVerificationListener2 != null) {
                            phoneVerificationListener2.setLoading(false);
                        }
                    }
                } else {
                    editBasicProfileFragment.helper.dismiss();
                    PhoneVerificationListener phoneVerificationListener3 = editBasicProfileFragment.listener;
                    if (phoneVerificationListener3 != null) {
                        phoneVerificationListener3.setLoading(false);
                    }
                    // Both the success check and the error message read data as a BasicResponse;
                    // any exception from that or a later step is printed by the catch below, and
                    // the steps after it are skipped.
                    if (((BasicResponse) apiResponse.data).isSuccess()) {
                        AppPrefs.getInstance().setUserName(userName);
                        // apply() writes the title asynchronously; the value is the int last
                        // stored in the fragment's title field, for example by TitleChipListener.
                        AppPrefs.getInstance().sharedPreferences.edit().putInt("_user_title", editBasicProfileFragment.title).apply();
                        // The model takes title, name, gender, specialization and experience
                        // months from the fragment; the remaining positions are filled with empty
                        // strings and 1.
                        DocBasicProfileModel docBasicProfileModel = new DocBasicProfileModel(editBasicProfileFragment.title, userName, "", "", Integer.valueOf(editBasicProfileFragment.selectedGender), "", 1, editBasicProfileFragment.specialization, Integer.valueOf(editBasicProfileFragment.experienceMonths));
                        editBasicProfileFragment.viewModel.setBasicProfile(docBasicProfileModel);
                        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                        // The display name is cleared only when no name is given.
                        boolean removeDisplayName = true;
                        if (userName == null) {
                            userName = null;
                        } else {
                            removeDisplayName = false;
                        }
                        UserProfileChangeRequest request = new UserProfileChangeRequest.Builder().setDisplayName(removeDisplayName ? null : userName).build();
                        if (user != null) {
                            // The profile update runs in the background and its result only
                            // reaches the shared ProfileUpdateListener on the main thread; the
                            // navigation below does not wait for it, and the update is skipped
                            // when nobody is signed in.
                            user.updateProfile(request).addOnCompleteListener(TaskExecutors.MAIN_THREAD, ProfileUpdateListener.INSTANCE);
                        }
                        NavHostFragment.findNavController(editBasicProfileFragment).navigate(R.id.action_editBasicProfileFragment_to_doctor_accountEdtiFragment, null, null);
                        return;
                    }
                    // On a failed response nothing is stored and the screen stays where it is.
                    editBasicProfileFragment.listener.showError(((BasicResponse) apiResponse.data).getResponseMessage());
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
