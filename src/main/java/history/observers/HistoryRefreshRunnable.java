/*
 * Wraps the activity's full history reload in a Runnable, so the reload can be passed wherever a
 * Runnable is expected.
 */
package history.observers;

import com.fenmelia.drmind.history.view.HistoryActivity;

public final class HistoryRefreshRunnable implements Runnable {
    public final HistoryActivity historyActivity;

    public HistoryRefreshRunnable(HistoryActivity historyActivity) {
        this.historyActivity = historyActivity;
    }

    @Override
    public final void run() {
        this.historyActivity.loadAllHistory();
    }
}
