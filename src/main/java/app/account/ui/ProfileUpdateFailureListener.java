/*
 * Shows a fixed long toast saying the profile image failed when the user profile update registered
 * by ProfileImageUploadSuccessListener fails; the exception itself is not shown.
 */
package app.account.ui;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.fenmelia.drmind.doctor.my_account.DoctorEditAccountFragment;

public class ProfileUpdateFailureListener implements OnFailureListener {

    public ProfileUpdateFailureListener(
            DoctorEditAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception exception) {
        Toast.makeText(fragment.getContext(), (CharSequence)"Profile Image failed", Toast.LENGTH_LONG).show();
    }

    public final DoctorEditAccountFragment fragment;
}
