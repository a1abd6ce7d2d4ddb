package app.document.upload;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelia.drmind.walkthrough.doctor.document_modulle.DocDocUploadsFragment;

public class ScrollToLastRunnable implements Runnable {

    // region Fields
    public final DocDocUploadsFragment fragment;
    // endregion

    // region Constructors
    public ScrollToLastRunnable(DocDocUploadsFragment fragment) {
        this.fragment = fragment;
    }
    // endregion

    // region Override Methods
    @Override
    public void run() {
        // The target is the last item's position. The layout manager and adapter must both be set
        // before this runs, or it throws NullPointerException.
        fragment.views.listView.getLayoutManager().smoothScrollToPosition(fragment.views.listView, new RecyclerView.State(),
                fragment.views.listView.getAdapter().getItemCount() - 1);
    }
    // endregion
}
