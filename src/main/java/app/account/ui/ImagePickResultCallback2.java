/*
 * Forwards a non-null activity result to the edit-account fragment's pickImageLauncher, so one
 * activity result leads into the launch of the image picker.
 */
package app.account.ui;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.fenmelia.drmind.doctor.my_account.DoctorEditAccountFragment;

public final class ImagePickResultCallback2 implements ActivityResultCallback<Object> {

    public ImagePickResultCallback2(
            DoctorEditAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        // A null result launches nothing.
        if (result != null) {
            fragment.pickImageLauncher.launch(result);
        }
    }

    public final DoctorEditAccountFragment fragment;
}
