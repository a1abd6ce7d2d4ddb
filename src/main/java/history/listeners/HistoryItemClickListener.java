/*
 * Handles a tap on a history summary row. Outside selection mode it records the chosen entry and
 * its index on the activity. It then turns every raw score entry of the same symptom test into a
 * detail model and stores the title, subtitle, items and test id on the shared view model. Finally
 * it pushes a details fragment onto the back stack without animation. In selection mode the tap
 * only toggles that row's selection.
 */
package history.listeners;

import android.view.View;

import app.api.model.ScoreHistoryResponse;
import history.models.HistoryDetailsModel;
import history.models.HistoryModel;
import app.ui.widget.FragmentNavigator;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.history.adapter.ContextualHistoryAdapter;
import com.fenmelia.drmind.history.model.HistoryViewModel;
import com.fenmelia.drmind.history.view.HistoryActivity;
import com.fenmelia.drmind.history.view.HistoryDetailsFragment;

import java.util.ArrayList;
import timber.log.Timber;

public final class HistoryItemClickListener implements View.OnClickListener {
    public final ContextualHistoryAdapter.ViewHolder viewHolder;
    public final int position;

    public HistoryItemClickListener(ContextualHistoryAdapter.ViewHolder viewHolder, int i) {
        this.viewHolder = viewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ContextualHistoryAdapter.ViewHolder viewHolder = this.viewHolder;
        int i = this.position;
        HistoryActivity historyActivity = (HistoryActivity) viewHolder.adapter.listener;
        if (!historyActivity.selectionMode) {
            historyActivity.selectedHistory = historyActivity.historyList.get(i);
            // lastResultIndex keeps the list position, which a later single-row removal uses as
            // the index to drop.
            historyActivity.lastResultIndex = i;
            // lastHistoryIndex holds a symptom test id, not a list index; it is the key used to
            // filter historyEntries below.
            historyActivity.lastHistoryIndex = historyActivity.selectedHistory.symptomTestId;
            ArrayList arrayList = new ArrayList();
            for (ScoreHistoryResponse.ScoreHistoryData scoreHistoryData : historyActivity.historyEntries) {
                // Entries are matched by symptom test id, so all past results of that test are
                // collected, in the order historyEntries holds them (newest first after loading).
                if (scoreHistoryData.getSymptomTestId() == historyActivity.lastHistoryIndex) {
                    HistoryDetailsModel historyDetailsModel = new HistoryDetailsModel(scoreHistoryData.getResultId(), scoreHistoryData.getCreatedDate(), scoreHistoryData.getScoreModel(), scoreHistoryData.getMood(), scoreHistoryData.getSeverity(), scoreHistoryData.getGender(), scoreHistoryData.getAge());
                    arrayList.add(historyDetailsModel);
                }
            }
            Timber.i("Launch detail view");
            // These view model fields are filled before the details fragment is created and
            // committed.
            HistoryViewModel historyViewModel = historyActivity.viewModel;
            HistoryModel historyModel = historyActivity.selectedHistory;
            historyViewModel.title = historyModel.shortTitle;
            historyViewModel.subtitle = historyModel.detailsCategory;
            historyViewModel.historyItems = arrayList;
            historyViewModel.state = historyModel.symptomTestId;
            HistoryDetailsFragment historyDetailsFragment = new HistoryDetailsFragment();
            FragmentNavigator.Builder builder = new FragmentNavigator.Builder(historyActivity, historyDetailsFragment, R.id.container);
            // This tag string is the fragment name BackPressObserver checks for.
            builder.tag = "HISTORY_DETAILS_FRAGMENT";
            builder.backStackName = "HISTORY_DETAILS_FRAGMENT";
            builder.animated = false;
            builder.addToBackStack = true;
            // Back-stack entry lets a back press return to the summary list.
            builder.build().commit(false);
            return;
        }
        historyActivity.toggleSelection(i);
    }
}
