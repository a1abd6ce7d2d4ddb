/*
 * After an upload succeeds, dismisses the progress dialog and asks the stored file for its
 * download URL. Once that URL arrives, it builds a DocumentModel from the URL, the typed name and
 * the fragment's uploadType. It stores that model as selectedDocument and calls submitDocument.
 */
package app.document.upload;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnSuccessListener;

import android.app.ProgressDialog;
import android.net.Uri;

import com.fenmelia.drmind.walkthrough.doctor.document_modulle.DocDocUploadsFragment;

import com.google.firebase.storage.UploadTask;

import java.util.Objects;

public final class UploadSuccessListener implements OnSuccessListener<UploadTask.TaskSnapshot> {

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
    public final void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
        // If the fragment is null, this throws before the dialog is touched.
        Objects.requireNonNull(fragment);

        // The dialog closes before the URL is fetched, so nothing is shown while the URL resolves.
        dialog.dismiss();
        // The download url is read once its task has completed
        Task<Uri> uriTask = taskSnapshot.getStorage().getDownloadUrl();
        // Only a successful URL fetch continues, and submitDocument runs inside this callback.
        uriTask.addOnSuccessListener(uri -> {
        // The fragment's uploadType becomes the tag.
        fragment.selectedDocument = new DocumentModel(String.valueOf(uri), documentName, Integer.valueOf(fragment.uploadType));
        // selectedDocument is assigned first, so submitDocument sees the new model.
        fragment.submitDocument();
        });
    }
    // endregion
}
