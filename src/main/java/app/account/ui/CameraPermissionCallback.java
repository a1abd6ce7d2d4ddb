/*
 * Receives the outcome of a camera permission request for the edit-account fragment. A grant goes
 * straight to launching the camera. A refusal shows an explanatory dialog whose action opens the
 * app's settings screen through AppSettingsOpener.
 */
package app.account.ui;

import timber.log.Timber;

import androidx.activity.result.ActivityResultCallback;

import app.ui.AppUiHelper;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.my_account.DoctorEditAccountFragment;

public final class CameraPermissionCallback implements ActivityResultCallback<Boolean> {

    public CameraPermissionCallback(
            DoctorEditAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Boolean result) {
        // The Boolean is unboxed here, so true means the permission was granted.
        if (result) {
            Timber.d("isGranted");
            fragment.launchCamera();
        } else {
            AppUiHelper.showPermissionDialog(fragment.requireActivity(), "Camera Permission",
                    fragment.getString(R.string.msg_no_camera_permission), R.color.red,
                    new AppSettingsOpener(fragment));
        }
    }

    public final DoctorEditAccountFragment fragment;
}
