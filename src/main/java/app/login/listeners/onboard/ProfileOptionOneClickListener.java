/*
 * Click handler that forwards the fixed value 1 to the doctor profile fragment's selectGender; the
 * sibling listeners pass 2 and 3.
 */
package app.login.listeners.onboard;

import android.view.View;

import com.fenmelia.drmind.login.doctor_onboard.DoctorSignUpProfileBasic;

/**
 * Doctor profile setup listeners
 */

public final class ProfileOptionOneClickListener implements View.OnClickListener {
    public final DoctorSignUpProfileBasic fragment;

    public ProfileOptionOneClickListener(DoctorSignUpProfileBasic fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.selectGender(1);
    }
}
