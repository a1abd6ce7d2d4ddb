/*
 * Click handler that forwards the fixed value 3 to the doctor profile fragment's selectGender; the
 * sibling listeners pass 1 and 2.
 */
package app.login.listeners.onboard;

import android.view.View;

import com.fenmelia.drmind.login.doctor_onboard.DoctorSignUpProfileBasic;

public final class ProfileOptionThreeClickListener implements View.OnClickListener {
    public final DoctorSignUpProfileBasic fragment;

    public ProfileOptionThreeClickListener(DoctorSignUpProfileBasic fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.selectGender(3);
    }
}
