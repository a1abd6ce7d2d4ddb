package app.doctor.forms;

import android.net.Uri;
import android.widget.Toast;

import com.fenmelia.drmind.walkthrough.doctor.views.DocChoosePhotoFragment;

    /**
     * On success, shows a long toast and records imageUri on the fragment as pendingPhotoName.
     */
    public class ImageUploadSuccessListener implements e.f.b.d.p.f_2 {
        public final DocChoosePhotoFragment fragment;
        public final Uri imageUri;

        public ImageUploadSuccessListener(DocChoosePhotoFragment fragment, Uri imageUri) {
            this.fragment = fragment;
            this.imageUri = imageUri;
        }

        @Override
        public void a(Object unused) {
            // Image uploaded successfully
            Toast.makeText(fragment.G(), "Profile Image Updated Successfully!!", Toast.LENGTH_LONG).show();
            // Concatenating with "" gives imageUri.toString(), or the text "null" if imageUri is
            // null.
            fragment.pendingPhotoName = imageUri + "";
        }
    }
