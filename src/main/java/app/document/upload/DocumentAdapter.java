/*
 * Lists DocumentModel entries as cards that each show the document's name. Each card routes taps
 * on its views to the host fragment through three click listeners. Each view holder keeps its
 * adapter, so DocumentClickListener, EmptyClickListener and EditClickListener reach the shared
 * listener field and cast it to DocDocUploadsFragment. The listener must therefore be that
 * fragment type. The list is read live on every count and bind.
 */
package app.document.upload;

import app.ui.AppUiHelper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fenmelia.drmind.R;

import app.ui.binding.ActionCardBinding;

import java.util.ArrayList;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder> {

    // region Fields
    public ArrayList<DocumentModel> documents;
    /**
     * Each card's click listener casts this field to DocDocUploadsFragment, so any other type
     * makes a tap throw ClassCastException.
     */
    public ItemListener listener;
    // endregion

    // region Constructors
    public DocumentAdapter(Context context, ArrayList<DocumentModel> documents, ItemListener listener) {
        // Java assignment keeps the caller's own list, so later changes to it are what
        // getItemCount and onBindViewHolder read.
        this.documents = documents;
        this.listener = listener;
    }
    // endregion

    // region Interface
    public interface ItemListener {
    }
    // endregion

    // region Override Methods
    @Override
    public int getItemCount() {
        return documents.size();
    }

    @Override
    public void onBindViewHolder(DocumentViewHolder holder, int position) {
        DocumentModel document = documents.get(position);
        holder.binding.titleText.setText(document.getDocumentName());
        // This listener captures the DocumentModel object, not its position, so it opens the
        // document it was bound with.
        holder.binding.imageOne.setOnClickListener(new DocumentClickListener(holder, document));
        // These two listeners capture the position at bind time. They stay correct only as long as
        // the item is rebound whenever the list changes.
        holder.binding.actionButton.setOnClickListener(new EmptyClickListener(holder, position));
        holder.binding.imageTwo.setOnClickListener(new EditClickListener(holder, position));
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUiHelper.inflate(parent, R.layout.item_doc_card, parent, false);
        // Binds every required child view; the last id looked up names the missing one
        int missingId = R.id.doc_title;
        AppCompatTextView titleView = (AppCompatTextView) view.findViewById(R.id.doc_title);
        if (titleView != null) {
            missingId = R.id.edit_doc_btn;
            MaterialButton editButton = (MaterialButton) view.findViewById(R.id.edit_doc_btn);
            if (editButton != null) {
                missingId = R.id.guideline111;
                Guideline guideline111 = (Guideline) view.findViewById(R.id.guideline111);
                if (guideline111 != null) {
                    missingId = R.id.guideline112;
                    Guideline guideline112 = (Guideline) view.findViewById(R.id.guideline112);
                    if (guideline112 != null) {
                        missingId = R.id.img_doc_thumbnail;
                        AppCompatImageView thumbnailImage = (AppCompatImageView) view.findViewById(R.id.img_doc_thumbnail);
                        if (thumbnailImage != null) {
                            missingId = R.id.img_trash_bin;
                            AppCompatImageView trashImage = (AppCompatImageView) view.findViewById(R.id.img_trash_bin);
                            if (trashImage != null) {
                                missingId = R.id.layout_doc_view;
                                CardView cardView = (CardView) view.findViewById(R.id.layout_doc_view);
                                if (cardView != null) {
                                    // The root of item_doc_card must be a ConstraintLayout or this
                                    // cast throws.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    ActionCardBinding binding = new ActionCardBinding(root, titleView, editButton,
                                            guideline111, guideline112, thumbnailImage, trashImage, cardView);
                                    return new DocumentViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
    // endregion

    // region Helper Class
    public class DocumentViewHolder extends RecyclerView.ViewHolder {
        public ActionCardBinding binding;

        /**
         * This reference lets the click listeners, which hold only the view holder, reach the
         * adapter's listener.
         */
        final DocumentAdapter adapter;

        public DocumentViewHolder(ActionCardBinding binding) {
            super(binding.root);
            this.binding = binding;

            // The view holder is an inner class, so DocumentAdapter.this is the adapter that
            // created it.
            adapter = DocumentAdapter.this;
        }
    }

    // endregion
}
