package app.document.upload;

import android.app.ProgressDialog;

import com.fenmelia.drmind.walkthrough.doctor.document_modulle.DocDocUploadsFragment;

import e.f.e.f0.e0;
import e.f.e.f0.x;

public class UploadProgressListener implements x<e0.b_2> {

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
    public void a(e0.b_2 snapshot) {
        // For example, c = 512,000 and n = 2,000,000 give 25.6, which the int cast shows as
        // "Uploaded 25%". The fragment argument is not kept.
        double progress = (snapshot.c * 100.0) / snapshot.this$0$.n;
        dialog.setMessage("Uploaded " + (int) progress + "%");
    }
    // endregion
}
