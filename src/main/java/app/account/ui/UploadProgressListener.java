/*
 * Updates a progress dialog's message with the percentage of the storage upload transferred so
 * far.
 */
package app.account.ui;

import android.app.ProgressDialog;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;
import com.fenmelia.drmind.doctor.my_account.DoctorEditAccountFragment;

public class UploadProgressListener implements OnProgressListener<UploadTask.TaskSnapshot> {

    public UploadProgressListener(
            DoctorEditAccountFragment fragment,
            ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
        // The int cast truncates toward zero. 999 of 1,000 bytes gives 99.9 and shows "Uploaded
        // 99%", and 512 of 2,048 bytes shows "Uploaded 25%".
        double progress = (100.0 * taskSnapshot.getBytesTransferred()) / taskSnapshot.getTotalByteCount();
        progressDialog.setMessage(
            (new StringBuilder("Uploaded ")).append(((int)progress)).append('%').toString()
        );
    }

    public final ProgressDialog progressDialog;
}
