/*
 * Shows a fixed long toast confirming the profile image change once the user profile update
 * started by ProfileImageUploadSuccessListener succeeds.
 */
package app.account.ui;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.fenmelia.drmind.doctor.my_account.DoctorEditAccountFragment;

public class ProfileUpdateSuccessListener implements OnSuccessListener<Void> {

    public ProfileUpdateSuccessListener(
            DoctorEditAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Void result) {
        Toast.makeText(fragment.getContext(), (CharSequence)"Profile Image Updated Successfully!!", Toast.LENGTH_LONG).show();
    }


    public final DoctorEditAccountFragment fragment;
}
