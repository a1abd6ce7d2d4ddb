/*
 * When an image upload fails, shows the exception's message as a long toast in the photo
 * fragment's context. It then dismisses the progress dialog passed in at construction.
 */
package app.doctor.forms;

import com.google.android.gms.tasks.OnFailureListener;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fenmelia.drmind.walkthrough.doctor.views.DocChoosePhotoFragment;

public class UploadFailureListener implements OnFailureListener {

    public final DocChoosePhotoFragment fragment;
    public final ProgressDialog progressDialog;

    public UploadFailureListener(DocChoosePhotoFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // Error, Image not uploaded
        Toast
                .makeText(fragment.getContext(),
                        e.getMessage(),
                        Toast.LENGTH_LONG)
                .show();
        // Dismissal comes last, so the progress dialog stays up until the error text has been
        // handed to the toast.
        progressDialog.dismiss();
    }
}
