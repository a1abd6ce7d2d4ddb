/*
 * When a profile image task fails, shows a fixed long toast in the photo fragment's context. The
 * exception is not read and nothing else changes.
 */
package app.doctor.forms;

import com.google.android.gms.tasks.OnFailureListener;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fenmelia.drmind.walkthrough.doctor.views.DocChoosePhotoFragment;

public class ProfileImageFailureListener implements OnFailureListener {
        public final DocChoosePhotoFragment fragment;

        public ProfileImageFailureListener(DocChoosePhotoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onFailure(@NonNull Exception e) {
            Toast.makeText(fragment.getContext(), "Profile Image failed", Toast.LENGTH_LONG).show();
        }
    }
