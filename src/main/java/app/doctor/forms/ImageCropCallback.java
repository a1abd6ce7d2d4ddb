/*
 * Receives the Uri from an activity result and, when there is one, passes it straight to the
 * fragment's pickImageLauncher with no launch options.
 */
package app.doctor.forms;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.fenmelia.drmind.walkthrough.doctor.views.DocChoosePhotoFragment;

import java.util.Objects;

public final class ImageCropCallback implements ActivityResultCallback {
  public final DocChoosePhotoFragment fragment;

  public ImageCropCallback(DocChoosePhotoFragment docChoosePhotoFragment) {
    this.fragment = docChoosePhotoFragment;
  }

  @Override
  public final void onActivityResult(Object obj) {
    DocChoosePhotoFragment docChoosePhotoFragment = this.fragment;
    Uri uri = (Uri) obj;
    Objects.requireNonNull(docChoosePhotoFragment);
    // A null Uri ends the flow and nothing is launched.
    if (uri != null) {
      docChoosePhotoFragment.pickImageLauncher.launch(uri, null);
    }
  }
}
