package app.document.upload;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.fenmelia.drmind.walkthrough.doctor.document_modulle.DocDocUploadsFragment;

/**
 * On failure it shows the exception's message in a long toast and closes the dialog. No document
 * is submitted.
 */
public class UploadFailureListener implements e.f.b.d.p.e_2 {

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
    public void b(Exception exception) {
        Toast.makeText(fragment.G(), exception.getMessage(), Toast.LENGTH_LONG).show();
        dialog.dismiss();
    }
    // endregion
}
