/*
 * Opens a card's document by passing the bound DocumentModel to the host fragment's openDocument.
 * It reaches the fragment through the view holder's adapter listener, which must be a
 * DocDocUploadsFragment.
 */
package app.document.upload;

import android.view.View;

import com.fenmelia.drmind.walkthrough.doctor.document_modulle.DocDocUploadsFragment;

public class DocumentClickListener implements android.view.View.OnClickListener {

    // region Fields
    public final DocumentAdapter.DocumentViewHolder holder;
    /**
     * This is the model instance captured at bind time, so a tap sends exactly that object.
     */
    public final DocumentModel document;
    // endregion

    // region Constructors
    public DocumentClickListener(DocumentAdapter.DocumentViewHolder holder, DocumentModel document) {
        this.holder = holder;
        this.document = document;
    }
    // endregion

    // region Override Methods
    @Override
    public void onClick(View view) {
        ((DocDocUploadsFragment) holder.adapter.listener).openDocument(document);
    }
    // endregion
}
