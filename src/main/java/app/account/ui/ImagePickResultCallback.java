/*
 * Takes the Uri chosen for the profile photo in DoctorEditAccountFragment and turns it into
 * upload-ready data. The file at the Uri's path is compressed by loadingHelper and decoded to a
 * bitmap. That bitmap is stored as profileBitmap and, Base64-encoded, as unsavedText, and the
 * compressed file is passed to uploadProfilePicture.
 */
package app.account.ui;

import androidx.activity.result.ActivityResultCallback;

import timber.log.Timber;

import android.net.Uri;

import app.ui.AppUiHelper;
import com.fenmelia.drmind.doctor.my_account.DoctorEditAccountFragment;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public final class ImagePickResultCallback implements ActivityResultCallback<Object> {
    public final DoctorEditAccountFragment fragment;

    public ImagePickResultCallback(DoctorEditAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        DoctorEditAccountFragment doctorEditAccountFragment = this.fragment;
        Uri selectedImage = (Uri) obj;
        Objects.requireNonNull(doctorEditAccountFragment);
        // A null Uri is ignored.
        if (selectedImage != null) {
            try {
                Timber.i("selectedImage %s", selectedImage);

                // The File is built from the Uri's path component, so this expects a Uri whose
                // path names a readable file.
                doctorEditAccountFragment.tempImageFile = new File(selectedImage.getPath());

                File compressFile = doctorEditAccountFragment.loadingHelper.compress(doctorEditAccountFragment.tempImageFile);
                doctorEditAccountFragment.profileBitmap = AppUiHelper.decodeBitmapFile(compressFile);
                doctorEditAccountFragment.unsavedText = AppUiHelper.encodeBitmapToBase64(doctorEditAccountFragment.profileBitmap);
                doctorEditAccountFragment.uploadProfilePicture(compressFile);

                Objects.requireNonNull(doctorEditAccountFragment.choosePhotoViewModel);
                Objects.requireNonNull(doctorEditAccountFragment.choosePhotoViewModel);

            } catch (IOException e) {
                // Only IOException is caught and printed; the remaining steps are skipped, and
                // fields assigned before the failing step keep their new values.
                e.printStackTrace();
            }
        }
    }
}
