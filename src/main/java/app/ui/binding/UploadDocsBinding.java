/*
 * Inflates the document uploads layout and wraps its root view. Callers reach the screen's views
 * through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenmelia.drmind.R;

/**
 * The document uploads screen; its views are bound by CardListBinding from this root.
 */
public final class UploadDocsBinding {

    public final View root;

    public UploadDocsBinding(View rootView) {
        this.root = rootView;
    }

    public View getRoot() {
        return root;
    }

    public static UploadDocsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still applies the parent's layout params. Adding the
        // view is left to the branch below, and with attachToParent true that step needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_doc_doc_uploads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new UploadDocsBinding(root);
    }
}
