/*
 * Handles a Boolean activity result for DoctorEditAccountFragment. The flag is logged, and true
 * launches the fragment's pickImageLauncher with its cameraImageUri; false only logs.
 */
package app.account.ui;

import androidx.activity.result.ActivityResultCallback;

import timber.log.Timber;

import com.fenmelia.drmind.doctor.my_account.DoctorEditAccountFragment;

import java.util.Objects;

public final class AccountResultCallback implements ActivityResultCallback<Boolean> {
    public final DoctorEditAccountFragment fragment;

    public AccountResultCallback(DoctorEditAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Boolean obj) {
        DoctorEditAccountFragment doctorEditAccountFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        // Throws NullPointerException before logging if built without a fragment.
        Objects.requireNonNull(doctorEditAccountFragment);
        String accessLevel = bool.toString();
        Timber.d(accessLevel);
        if (bool) {
            doctorEditAccountFragment.pickImageLauncher.launch(doctorEditAccountFragment.cameraImageUri);
        }
    }
}
