/*
 * Callbacks a history details screen calls to report row clicks, test selection and scrolling, and
 * to show loading, progress, errors, tabs or helpline.
 */
package history.callbacks;

import history.models.HistoryDetailsModel;

public interface HistoryDetailsCallback {
    void clearSelection();

    void onRowClicked(HistoryDetailsModel historyModel);

    void onTestSelected(int i);

    void scrollToPosition(int i);

    void setLoading(boolean z);

    void openHelpline();

    void showError(String str);

    void showProgress();

    void showTab(int color);
}
