/*
 * On each tap, only casts the adapter's listener to DocDocUploadsFragment and checks that it is
 * non-null. A null listener throws NullPointerException, and a listener of another type throws
 * ClassCastException.
 */
package app.document.upload;

import android.view.View;

import com.fenmelia.drmind.walkthrough.doctor.document_modulle.DocDocUploadsFragment;

import java.util.Objects;

public class EmptyClickListener implements android.view.View.OnClickListener {

    // region Fields
    public final DocumentAdapter.DocumentViewHolder holder;
    public final int position;
    // endregion

    // region Constructors
    public EmptyClickListener(DocumentAdapter.DocumentViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
    // endregion

    // region Override Methods
    @Override
    public void onClick(View view) {
        Objects.requireNonNull((DocDocUploadsFragment) holder.adapter.listener);
    }
    // endregion
}
