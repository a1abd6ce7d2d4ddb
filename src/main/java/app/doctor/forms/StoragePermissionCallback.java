/*
 * Handles a storage permission result for the photo-choosing fragment: the Boolean result is
 * logged, and on a grant pickImageLauncher is launched with the fragment's cameraImageUri.
 */
package app.doctor.forms;

import timber.log.Timber;

import androidx.activity.result.ActivityResultCallback;

import com.fenmelia.drmind.walkthrough.doctor.views.DocChoosePhotoFragment;

import java.util.Objects;

public final class StoragePermissionCallback implements ActivityResultCallback {
  public final DocChoosePhotoFragment fragment;

  public StoragePermissionCallback(DocChoosePhotoFragment docChoosePhotoFragment) {
    this.fragment = docChoosePhotoFragment;
  }

  @Override
  public final void onActivityResult(Object obj) {
    DocChoosePhotoFragment docChoosePhotoFragment = this.fragment;
    Objects.requireNonNull(docChoosePhotoFragment);
    Timber.d(((Boolean) obj).toString());
    // A denial returns quietly after logging, and no alert is shown, unlike the camera permission
    // path.
    if (!((Boolean) obj).booleanValue()) {
      return;
    }
    docChoosePhotoFragment.pickImageLauncher.launch(docChoosePhotoFragment.cameraImageUri, null);
  }
}
