/*
 * Handles a failed upload by showing the exception's message in a long toast and dismissing the
 * progress dialog shared with the other upload listeners.
 */
package app.document.upload;

import com.google.android.gms.tasks.OnFailureListener;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.fenmelia.drmind.walkthrough.doctor.document_modulle.DocDocUploadsFragment;

public class UploadFailureListener implements OnFailureListener {

    // region Fields
    public final DocDocUploadsFragment fragment;
    public final ProgressDialog dialog;
    // endregion

    // region Constructors
    public UploadFailureListener(DocDocUploadsFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
    // endregion

    // region Override Methods
    @Override
    public void onFailure(Exception exception) {
        // fragment.getContext() is read at failure time, so its value depends on whether the
        // fragment is still attached.
        Toast.makeText(fragment.getContext(), exception.getMessage(), Toast.LENGTH_LONG).show();
        // Dismissing here ends the dialog that AddDocumentSheet showed when the upload started.
        dialog.dismiss();
    }
    // endregion
}
