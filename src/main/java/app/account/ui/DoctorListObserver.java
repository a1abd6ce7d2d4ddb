/*
 * Reacts to the registration council list request for DoctorEditAccountFragment. On success the
 * response data replaces the fragment's specializations list, and bindAccountData then refreshes
 * the screen. Each state also sets the host's loading flag and shows or dismisses the fragment's
 * imagePicker. A failed body goes to showError, and exceptions are printed and dropped.
 */
package app.account.ui;

import androidx.lifecycle.Observer;

import app.api.model.RegCouncilResponse;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.doctor.my_account.DoctorEditAccountFragment;

import java.util.ArrayList;
import java.util.Objects;

public final class DoctorListObserver implements Observer {
    public final DoctorEditAccountFragment fragment;

    public DoctorListObserver(DoctorEditAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DoctorEditAccountFragment doctorEditAccountFragment = this.fragment;
        ApiResponse it = (ApiResponse)  obj;
        Objects.requireNonNull(doctorEditAccountFragment);
        // A null emission returns before the try, so nothing is touched.
        if (it == null) {
            return;
        }

        try {
            switch (it.currentState) {
                case SUCCESS:
                    doctorEditAccountFragment.listener.setLoading(false);
                    doctorEditAccountFragment.imagePicker.dismiss();

                    RegCouncilResponse listResponse = (RegCouncilResponse) it.data;
                    if (listResponse.isSuccess()) {
                        // A fresh list replaces the old one rather than being appended to, so
                        // repeated successes do not duplicate entries; bindAccountData runs only
                        // after the list is filled.
                        doctorEditAccountFragment.specializations = new ArrayList<>();
                        doctorEditAccountFragment.specializations.addAll(((RegCouncilResponse) it.data).getData());

                        doctorEditAccountFragment.bindAccountData();
                    } else {
                        PhoneVerificationListener listener = doctorEditAccountFragment.listener;
                        String responseMessage = listResponse.getResponseMessage();
                        listener.showError(responseMessage);
                    }

                    return;

                case ERROR:
                case FAILURE:
                    doctorEditAccountFragment.listener.setLoading(false);
                    // imagePicker is shown only for ERROR or FAILURE and dismissed for every other
                    // handled state.
                    doctorEditAccountFragment.imagePicker.show();
                    return;

                // LOADING is the last case, so it needs no return; states not listed leave the
                // switch with no effect.
                case LOADING:
                    doctorEditAccountFragment.listener.setLoading(true);
                    doctorEditAccountFragment.imagePicker.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
