/*
 * Reacts to the clinic save request's ApiResponse for ClinicFragment. It reads and writes the
 * fragment's fields directly, toggling the host's loading flag, showing or hiding contactHelper,
 * and on success moving edited timings into place. It also pushes the saved clinic into the shared
 * user LiveData so other observers see it. A server-side rejection goes to the host's showError;
 * any exception thrown while handling is printed and dropped.
 */
package app.account.ui;

import timber.log.Timber;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.api.model.BasicResponse;
import app.model.UserModel;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.doctor.my_account.ClinicFragment;
import com.fenmelia.drmind.model.BaseViewModel;
import com.fenmelia.drmind.walkthrough.doctor.clinic_module.ClinicModel;

import java.util.Objects;

public final class ClinicObserver implements Observer {
    public final ClinicFragment clinicFragment;

    public ClinicObserver(ClinicFragment clinicFragment) {
        this.clinicFragment = clinicFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ClinicFragment tmp = this.clinicFragment;
        ApiResponse it = (ApiResponse) obj;
        Objects.requireNonNull(tmp);
        try {
            if (it != null) {
                // Only LOADING, SUCCESS, ERROR and FAILURE are acted on; any other state, like a
                // null response, leaves the screen unchanged.
                switch (it.currentState) {

                    case LOADING: {
                        // contactHelper is dismissed when a request starts or returns, and shown
                        // only for ERROR or FAILURE.
                        tmp.contactHelper.dismiss();
                        PhoneVerificationListener mHost = tmp.messageHost;
                        if (mHost != null) {
                            mHost.setLoading(true);
                        }
                        return;
                    }

                    case SUCCESS: {
                        tmp.contactHelper.dismiss();
                        PhoneVerificationListener mHost = tmp.messageHost;
                        if (mHost != null) {
                            mHost.setLoading(false);
                        }

                        BasicResponse response = (BasicResponse) it.data;
                        // isSuccess on the body decides the outcome, not the transport state
                        // alone; a SUCCESS state with a failed body goes to showError.
                        if (response.isSuccess()) {

                            // When timings were edited, each saved copy becomes the current value
                            // and the saved slot is reset to null, so a later edit starts with
                            // empty saved values; updateTimingHeader is called only after this
                            // swap.
                            if (tmp.isTimingChanged) {
                                tmp.tuesdayTiming = tmp.savedTuesdayTiming;
                                tmp.mondayTiming = tmp.savedMondayTiming;
                                tmp.wednesdayTiming = tmp.savedWednesdayTiming;
                                tmp.thursdayTiming = tmp.savedThursdayTiming;
                                tmp.fridayTiming = tmp.savedFridayTiming;
                                tmp.saturdayTiming = tmp.savedSaturdayTiming;
                                tmp.sundayTiming = tmp.savedSundayTiming;

                                tmp.savedMondayTiming = null;
                                tmp.savedTuesdayTiming = null;
                                tmp.savedWednesdayTiming = null;
                                tmp.savedThursdayTiming = null;
                                tmp.savedFridayTiming = null;
                                tmp.savedSaturdayTiming = null;
                                tmp.savedSundayTiming = null;

                                tmp.updateTimingHeader();

                            } else {
                                // The toast appears only for saves that did not change timings.
                                Toast.makeText(tmp.getContext(), "Clinic Details Saved!!", Toast.LENGTH_LONG).show();
                            }

                            Timber.i("clinicModel saving %s", tmp.clinicDetails.toString());
                            BaseViewModel baseViewModel = tmp.viewModel;
                            ClinicModel clinicModel = tmp.clinicDetails;
                            // The cached user is changed in place and posted again so userLiveData
                            // observers receive the new clinic; with no logged-in user this step
                            // is skipped.
                            UserModel loggedInUser = baseViewModel.repository.userLiveData.getValue();
                            if (loggedInUser != null) {
                                loggedInUser.getDoctorDetails().clinic = clinicModel;
                                baseViewModel.repository.userLiveData.postValue(loggedInUser);
                            }
                        } else {
                            tmp.messageHost.showError(response.getResponseMessage());
                        }
                        return;
                    }
                    // ERROR's block is empty and has no return, so control falls through into
                    // FAILURE's handling.
                    case ERROR: { }
                    case FAILURE: {
                        tmp.contactHelper.show();
                        PhoneVerificationListener mHost = tmp.messageHost;
                        if (mHost != null) {
                            mHost.setLoading(false);
                        }
                        return;
                    }
                    default:
                }
            }
        } catch (Exception e) {
            // Any exception, such as a failed cast of it.data, is printed and swallowed, and the
            // loading flag keeps whatever value was last set.
            e.printStackTrace();
        }
    }
}
