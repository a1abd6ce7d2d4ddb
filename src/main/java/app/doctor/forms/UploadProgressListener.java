package app.doctor.forms;

import android.app.ProgressDialog;

import com.fenmelia.drmind.walkthrough.doctor.views.DocChoosePhotoFragment;

import e.f.e.f0.e0;

public class UploadProgressListener implements e.f.e.f0.x {
        public final ProgressDialog progressDialog;

        public UploadProgressListener(DocChoosePhotoFragment fragment, ProgressDialog progressDialog) {
            this.progressDialog = progressDialog;
        }

        @Override
        public void a(Object object) {
            // The event object must be an e0.b_2; anything else throws ClassCastException.
            e0.b_2 snapshot = (e0.b_2) object;
            // Computed in double, then truncated: c = 512 of n = 2048 shows "Uploaded 25%", and
            // 2047 of 2048 shows 99%.
            double progress = (100.0 * snapshot.c)
                    / snapshot.this$0$.n;
            progressDialog.setMessage(
                    "Uploaded " + (int) progress + "%");
        }
    }
