package app.doctor.forms;

import com.google.firebase.storage.OnProgressListener;

import android.app.ProgressDialog;

import com.fenmelia.drmind.walkthrough.doctor.views.DocChoosePhotoFragment;

import com.google.firebase.storage.UploadTask;

public class UploadProgressListener implements OnProgressListener {
        public final ProgressDialog progressDialog;

        public UploadProgressListener(DocChoosePhotoFragment fragment, ProgressDialog progressDialog) {
            this.progressDialog = progressDialog;
        }

        @Override
        public void onProgress(Object object) {
            // The event object must be an UploadTask.TaskSnapshot; anything else throws ClassCastException.
            UploadTask.TaskSnapshot snapshot = (UploadTask.TaskSnapshot) object;
            // Computed in double, then truncated: 512 of 2048 bytes shows "Uploaded 25%", and
            // 2047 of 2048 shows 99%.
            double progress = (100.0 * snapshot.getBytesTransferred())
                    / snapshot.getTotalByteCount();
            progressDialog.setMessage(
                    "Uploaded " + (int) progress + "%");
        }
    }
