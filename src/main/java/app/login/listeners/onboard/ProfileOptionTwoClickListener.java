/*
 * Click handler that forwards the fixed value 2 to the doctor profile fragment's selectGender; the
 * sibling listeners pass 1 and 3.
 */
package app.login.listeners.onboard;

import android.view.View;

import com.fenmelia.drmind.login.doctor_onboard.DoctorSignUpProfileBasic;

public final class ProfileOptionTwoClickListener implements View.OnClickListener {
    public final DoctorSignUpProfileBasic fragment;

    public ProfileOptionTwoClickListener(DoctorSignUpProfileBasic fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.selectGender(2);
    }
}
