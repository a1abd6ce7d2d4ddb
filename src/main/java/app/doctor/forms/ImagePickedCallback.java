/*
 * Processes an image Uri returned to the photo-choosing fragment. It records the file behind the
 * Uri, compresses it, decodes the result to a bitmap, stores a Base64 form of the bitmap, and
 * starts the profile picture upload with the compressed file. A null Uri is ignored. An
 * IOException at any step is printed, and the remaining steps are skipped.
 */
package app.doctor.forms;

import timber.log.Timber;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import app.ui.AppUiHelper;
import com.fenmelia.drmind.walkthrough.doctor.views.DocChoosePhotoFragment;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public final class ImagePickedCallback implements ActivityResultCallback {
  public final DocChoosePhotoFragment fragment;

  public ImagePickedCallback(DocChoosePhotoFragment docChoosePhotoFragment) {
    fragment = docChoosePhotoFragment;
  }

  @Override
  public final void onActivityResult(Object obj) {
    DocChoosePhotoFragment docChoosePhotoFragment = fragment;
    Uri uri = (Uri) obj;
    Objects.requireNonNull(docChoosePhotoFragment);
    if (uri != null) {
      try {
        Timber.i("selectedImage %s", uri);

        // Treats the Uri's path as a local file path, so it expects a file-backed Uri.
        File photoFile = new File(uri.getPath());
        docChoosePhotoFragment.photoFile = photoFile;

        File compressedImage = docChoosePhotoFragment.imageLoader.compress(photoFile);

        Bitmap bitmap = AppUiHelper.decodeBitmapFile(compressedImage);
        docChoosePhotoFragment.selectedBitmap = bitmap;
        docChoosePhotoFragment.pendingName = AppUiHelper.encodeBitmapToBase64(bitmap);

        docChoosePhotoFragment.uploadProfilePicture(compressedImage);
        Objects.requireNonNull(docChoosePhotoFragment.choosePhotoViewModel);
        Objects.requireNonNull(docChoosePhotoFragment.choosePhotoViewModel);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
}
