/*
 * On each progress event, writes the upload's percentage into the progress dialog shared with the
 * other upload listeners.
 */
package app.document.upload;


import android.app.ProgressDialog;

import com.fenmelia.drmind.walkthrough.doctor.document_modulle.DocDocUploadsFragment;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;

public class UploadProgressListener implements OnProgressListener<UploadTask.TaskSnapshot> {

    // region Fields
    public final ProgressDialog dialog;
    // endregion

    // region Constructors
    public UploadProgressListener(DocDocUploadsFragment fragment, ProgressDialog dialog) {
        this.dialog = dialog;
    }
    // endregion

    // region Override Methods
    @Override
    public void onProgress(UploadTask.TaskSnapshot snapshot) {
        // For example, 500,000 of 2,000,000 bytes gives 25.0, shown as "Uploaded 25%". The int
        // cast truncates, so 99.9 shows as 99. With a total of 0, 0*100.0/0 is NaN, which casts to
        // 0.
        double progress = (snapshot.getBytesTransferred() * 100.0) / snapshot.getTotalByteCount();
        dialog.setMessage("Uploaded " + (int) progress + "%");
    }
    // endregion
}
