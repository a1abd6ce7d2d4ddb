/*
 * Applies the result of a history delete request to the activity's list. With the same state
 * ordinals as the load observer, it shows loading, reports connectivity, or handles the result. On
 * success it removes rows in one of three ways picked by the activity's flags: the single row at
 * lastResultIndex, every row when selectAll is set, or each model in selectedItems. The adapter
 * and empty state are refreshed afterwards.
 */
package history.observers;

import androidx.lifecycle.Observer;

import app.api.model.BasicResponse;
import history.models.HistoryModel;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.history.view.HistoryActivity;

public final class HistoryUpdateObserver implements Observer {
    public final HistoryActivity historyActivity;

    public HistoryUpdateObserver(HistoryActivity historyActivity) {
        this.historyActivity = historyActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        HistoryActivity historyActivity = this.historyActivity;
        ApiResponse apiResponse = (ApiResponse) obj;
        if (apiResponse != null) {
            try {
                int i = apiResponse.currentState.ordinal();
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2 || i == 3) {
                            historyActivity.setLoading(false);
                            historyActivity.connectivityMonitor.show();
                        }
                    } else {
                        historyActivity.setLoading(false);
                        historyActivity.connectivityMonitor.dismiss();
                        if (((BasicResponse) apiResponse.data).isSuccess()) {
                            // singleSelect is checked first, so it wins over selectAll, and only
                            // that flag is reset in this branch.
                            if (historyActivity.singleSelect) {
                                // Removes by position, using the index recorded when the row was
                                // tapped, so the list must not have shifted since then.
                                historyActivity.historyList.remove(historyActivity.lastResultIndex);
                                historyActivity.adapter.notifyDataSetChanged();
                                historyActivity.singleSelect = false;
                            } else if (historyActivity.selectAll) {
                                historyActivity.historyList.clear();
                                historyActivity.updateDeleteButton(false);
                                historyActivity.resetSelection();
                            } else {
                                // Removes by equals, which HistoryModel leaves identity-based, so
                                // only the exact instances held in selectedItems are dropped.
                                for (HistoryModel remove : historyActivity.selectedItems) {
                                    historyActivity.historyList.remove(remove);
                                }
                                historyActivity.updateDeleteButton(false);
                                historyActivity.resetSelection();
                            }
                            historyActivity.adapter.notifyDataSetChanged();
                            historyActivity.showEmptyState(historyActivity.historyList.size() == 0);
                        } else {
                            // An unsuccessful response shows its message and removes nothing.
                            historyActivity.showError(((BasicResponse) apiResponse.data).getResponseMessage());
                        }
                    }
                } else {
                    historyActivity.connectivityMonitor.dismiss();
                    historyActivity.setLoading(true);
                }
            } catch (Exception e) {
                // Failures are only printed, and no adapter or empty-state refresh follows.
                e.printStackTrace();
            }
        }
    }
}
