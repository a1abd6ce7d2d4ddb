/*
 * When an image upload task succeeds, shows a long toast. It also records the uploaded image's Uri
 * as text on the photo fragment as its pending photo name.
 */
package app.doctor.forms;

import com.google.android.gms.tasks.OnSuccessListener;

import android.net.Uri;
import android.widget.Toast;

import com.fenmelia.drmind.walkthrough.doctor.views.DocChoosePhotoFragment;

    public class ImageUploadSuccessListener implements OnSuccessListener {
        public final DocChoosePhotoFragment fragment;
        public final Uri imageUri;

        public ImageUploadSuccessListener(DocChoosePhotoFragment fragment, Uri imageUri) {
            this.fragment = fragment;
            this.imageUri = imageUri;
        }

        @Override
        public void onSuccess(Object unused) {
            // Image uploaded successfully
            Toast.makeText(fragment.getContext(), "Profile Image Updated Successfully!!", Toast.LENGTH_LONG).show();
            // String concatenation turns the Uri into its text form, and turns a null imageUri
            // into "null".
            fragment.pendingPhotoName = imageUri + "";
        }
    }
