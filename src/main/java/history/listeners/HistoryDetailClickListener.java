/*
 * Handles a tap on one row of the history detail list. It looks up that row's model in the details
 * fragment and hands the model to the fragment's callback, so the adapter never talks to the
 * callback directly.
 */
package history.listeners;

import android.view.View;

import history.callbacks.HistoryDetailsCallback;
import history.models.HistoryDetailsModel;
import com.fenmelia.drmind.history.adapter.HistoryDetailAdapter;
import com.fenmelia.drmind.history.view.HistoryDetailsFragment;
import timber.log.Timber;

public final class HistoryDetailClickListener implements View.OnClickListener {
    public final HistoryDetailAdapter historyDetailAdapter;
    public final int position;

    public HistoryDetailClickListener(HistoryDetailAdapter historyDetailAdapter, int i) {
        this.historyDetailAdapter = historyDetailAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        HistoryDetailAdapter historyDetailAdapter = this.historyDetailAdapter;
        int i = this.position;
        HistoryDetailAdapter.HistoryDetailListener historyDetailListener = historyDetailAdapter.listener;
        if (historyDetailListener != null) {
            // The adapter's listener must be the details fragment, because the cast throws
            // ClassCastException for any other listener type.
            HistoryDetailsFragment historyDetailsFragment = (HistoryDetailsFragment) historyDetailListener;
            // The position captured when the listener was built indexes the fragment's current
            // list, so the two must still line up at tap time; an out-of-range position throws.
            HistoryDetailsModel historyDetailsModel = historyDetailsFragment.historyDetailsModels.get(i);
            Timber.i("onRowClicked item %s", historyDetailsModel.toString());
            HistoryDetailsCallback historyDetailsCallback = historyDetailsFragment.listener;
            // With no callback attached, the tap is only logged.
            if (historyDetailsCallback != null) {
                historyDetailsCallback.onRowClicked(historyDetailsModel);
            }
        }
    }
}
