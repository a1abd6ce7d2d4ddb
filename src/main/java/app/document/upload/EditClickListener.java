/*
 * Prepares the host fragment to replace a card's document, then asks the user to confirm the
 * deletion.
 */
package app.document.upload;

import android.view.View;

import com.fenmelia.drmind.walkthrough.doctor.document_modulle.DocDocUploadsFragment;

public class EditClickListener implements android.view.View.OnClickListener {

    // region Fields
    public final DocumentAdapter.DocumentViewHolder holder;
    public final int position;
    // endregion

    // region Constructors
    public EditClickListener(DocumentAdapter.DocumentViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
    // endregion

    // region Override Methods
    @Override
    public void onClick(View view) {
        DocDocUploadsFragment fragment = ((DocDocUploadsFragment) holder.adapter.listener);
        // The position is taken from bind time. It indexes the fragment's documents list, not the
        // adapter's own list.
        fragment.selectedIndex = position;
        // Setting uploadType to 1 marks the next upload. AddDocumentSheet stores this value as the
        // documentTag metadata.
        fragment.uploadType = 1;
        fragment.selectedDocument = fragment.documents.get(position);
        // This runs after all three fields are set, so confirmDelete sees the chosen index and
        // document.
        fragment.confirmDelete();
    }
    // endregion
}
