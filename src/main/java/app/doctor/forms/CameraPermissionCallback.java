/*
 * Handles the result of a camera permission request for the photo-choosing fragment: a grant
 * starts the camera, and a denial shows an alert whose action opens the app settings.
 */
package app.doctor.forms;

import timber.log.Timber;

import androidx.activity.result.ActivityResultCallback;

import app.ui.AppUiHelper;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.walkthrough.doctor.views.DocChoosePhotoFragment;

import java.util.Objects;

public final class CameraPermissionCallback implements ActivityResultCallback {
  public final DocChoosePhotoFragment fragment;

  public CameraPermissionCallback(DocChoosePhotoFragment docChoosePhotoFragment) {
    this.fragment = docChoosePhotoFragment;
  }

  @Override
  public final void onActivityResult(Object obj) {
    DocChoosePhotoFragment docChoosePhotoFragment = this.fragment;
    Objects.requireNonNull(docChoosePhotoFragment);
    // Unboxes the Boolean result of the request; true means the permission was granted.
    if (((Boolean) obj).booleanValue()) {
      Timber.d("isGranted");
      docChoosePhotoFragment.launchCamera();
      return;
    }
    // AppSettingsOpener gets the fragment, so the alert's action can reach it.
    AppUiHelper.showSettingsAlert(docChoosePhotoFragment.requireActivity(), "Camera Permission",
        docChoosePhotoFragment.getString(R.string.msg_no_camera_permission), R.color.red,
        new AppSettingsOpener(docChoosePhotoFragment));
  }
}
