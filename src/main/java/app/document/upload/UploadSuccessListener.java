package app.document.upload;

import android.app.ProgressDialog;
import android.net.Uri;

import com.fenmelia.drmind.walkthrough.doctor.document_modulle.DocDocUploadsFragment;

import e.f.e.f0.e0;

import java.util.Objects;

/**
 * Runs once the upload succeeds. It closes the progress dialog, reads the stored file's URI and
 * submits it as the selected document.
 */
public final class UploadSuccessListener implements e.f.b.d.p.f_2<e0.b_2> {

    // region Fields
    public final DocDocUploadsFragment fragment;
    public final ProgressDialog dialog;
    public final String documentName;
    // endregion

    //  region Constructors
    public UploadSuccessListener(DocDocUploadsFragment fragment, ProgressDialog dialog, String documentName) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.documentName = documentName;
    }
    // endregion

    // region Override Methods
    @Override
    public final void a(e0.b_2 taskSnapshot) {
        Objects.requireNonNull(fragment);

        dialog.dismiss();
        Uri uri;
        // Waits until the download url task has completed
        e.f.b.d.p.h_2<Uri> uriTask = taskSnapshot.a().h();
        while (!uriTask.t()) {
            ;
        }
        uri = uriTask.q();
        // The fragment's uploadType becomes the tag. String.valueOf turns a null uri into the text
        // "null".
        fragment.selectedDocument = new DocumentModel(String.valueOf(uri), documentName, Integer.valueOf(fragment.uploadType));
        fragment.submitDocument();
    }
    // endregion
}
