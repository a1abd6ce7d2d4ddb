package app.doctor.forms;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fenmelia.drmind.walkthrough.doctor.views.DocChoosePhotoFragment;

/**
 * Shows a fixed long toast on failure; the exception itself is neither shown nor logged.
 */
public class ProfileImageFailureListener implements e.f.b.d.p.e_2 {
        public final DocChoosePhotoFragment fragment;

        public ProfileImageFailureListener(DocChoosePhotoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void b(@NonNull Exception e) {
            Toast.makeText(fragment.G(), "Profile Image failed", Toast.LENGTH_LONG).show();
        }
    }
