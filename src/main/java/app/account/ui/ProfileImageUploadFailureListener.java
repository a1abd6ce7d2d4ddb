/*
 * Handles a failed profile image upload from the edit-account fragment by showing the exception's
 * message in a long toast and closing the progress dialog that tracked the upload.
 */
package app.account.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.fenmelia.drmind.doctor.my_account.DoctorEditAccountFragment;

public class ProfileImageUploadFailureListener implements OnFailureListener {

    public ProfileImageUploadFailureListener(
            DoctorEditAccountFragment fragment,
            ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Exception exception) {
        Toast.makeText(fragment.getContext(), (CharSequence)exception.getMessage(), Toast.LENGTH_LONG).show();
        // The success listener also dismisses this dialog, so it closes whichever way the upload
        // ends.
        progressDialog.dismiss();
    }

    public final DoctorEditAccountFragment fragment;

    public final ProgressDialog progressDialog;
}
