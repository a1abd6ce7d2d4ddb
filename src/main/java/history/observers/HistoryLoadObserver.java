/*
 * Turns the score history API response into the activity's summary list. The state ordinal picks
 * the path: 0 starts loading, 1 processes the result, and 2 or 3 show the connectivity notice. On
 * success, entries are sorted newest first and each is matched to a known symptom test. One
 * summary model per recorded test id is then added to historyList, which is sorted, shown and
 * checked for emptiness. The raw entries are kept in historyEntries, where the row click listener
 * builds detail lists from them.
 */
package history.observers;

import androidx.lifecycle.Observer;

import app.api.model.ScoreHistoryResponse;
import history.models.HistoryModel;
import app.home.model.SymptomTestModel;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.history.model.HistoryViewModel;
import com.fenmelia.drmind.history.view.HistoryActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import timber.log.Timber;

public final class HistoryLoadObserver implements Observer {
    public final HistoryActivity historyActivity;

    public HistoryLoadObserver(HistoryActivity historyActivity) {
        this.historyActivity = historyActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        HistoryActivity historyActivity = this.historyActivity;
        ApiResponse apiResponse = (ApiResponse) obj;
        if (apiResponse != null) {
            try {
                // Only the ordinal is used, so the branches depend on the declaration order of the
                // state enum.
                int i = apiResponse.currentState.ordinal();
                HistoryModel historyModel;
                if (i != 0) {
                    if (i != 1) {
                        // Ordinals 2 and 3 stop loading and show the connectivity notice, and any
                        // other ordinal is ignored.
                        if (i == 2 || i == 3) {
                            historyActivity.setLoading(false);
                            historyActivity.connectivityMonitor.show();
                        }
                    } else {
                        historyActivity.setLoading(false);
                        historyActivity.connectivityMonitor.dismiss();
                        if (((ScoreHistoryResponse) apiResponse.data).isSuccess()) {
                            // Cleared first, then replaced by the freshly sorted list once the
                            // loop finishes.
                            historyActivity.historyEntries.clear();
                            ArrayList<ScoreHistoryResponse.ScoreHistoryData> data = ((ScoreHistoryResponse) apiResponse.data).getData();
                            ArrayList arrayList2 = new ArrayList();
                            Timber.i("api apiResponse %s", data);
                            // Sorting newest first makes arrayList2 follow that order, so the
                            // first model found for an id below is that test's most recent result.
                            Collections.sort(data, DateDescendingComparator.INSTANCE);
                            for (ScoreHistoryResponse.ScoreHistoryData scoreHistoryData : data) {
                                HistoryViewModel historyViewModel = historyActivity.viewModel;
                                int symptomTestId = scoreHistoryData.getSymptomTestId();
                                HistoryViewModel historyViewModel2 = historyViewModel;
                                // Refreshes symptomTests from the repository's recent items before
                                // each lookup.
                                historyViewModel2.symptomTests = historyViewModel2.repository.recentItems;
                                HistoryViewModel.SymptomTestMinimalModel symptomTestMinimalModel = null;
                                // Linear search by symptom test id, where the first match supplies
                                // title, short title and description.
                                for (SymptomTestModel symptomTestModel : historyViewModel.symptomTests) {
                                    if (symptomTestModel.getSymptomTestId() == symptomTestId) {
                                        symptomTestMinimalModel = new HistoryViewModel.SymptomTestMinimalModel(symptomTestModel.getTitle(), symptomTestModel.getShortTitle(), symptomTestModel.getDescription());
                                        break;
                                    }
                                }
                                // Entries whose test id matches no known symptom test are left out
                                // of the summary list but stay in historyEntries.
                                if (symptomTestMinimalModel != null) {
                                    HistoryModel historyModel2 = new HistoryModel(symptomTestMinimalModel.title, symptomTestMinimalModel.shortTitle, symptomTestMinimalModel.description, scoreHistoryData.getCreatedDate(), scoreHistoryData.getSymptomId(), scoreHistoryData.getScoreModel(), scoreHistoryData.getSymptomTestId(), scoreHistoryData.getGender(), scoreHistoryData.getAge(), scoreHistoryData.getResultId());
                                    // Records the test id of each kept entry, and the loop below
                                    // takes one summary model per recorded id.
                                    historyActivity.selectedIds.add(Integer.valueOf(scoreHistoryData.getSymptomTestId()));
                                    arrayList2.add(historyModel2);
                                }
                            }
                            Timber.i("uniqueList%s", historyActivity.selectedIds);
                            historyActivity.historyEntries = data;
                            // For each recorded id, adds the first, therefore newest, model with
                            // that test id; e.g. results for test 7 on days 3 and 1 contribute
                            // only the day-3 model.
                            for (Integer intValue : historyActivity.selectedIds) {
                                int intValue2 = intValue.intValue();
                                Iterator it = arrayList2.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    }
                                    historyModel = (HistoryModel) it.next();
                                    if (intValue2 == historyModel.symptomTestId) {
                                        historyActivity.historyList.add(historyModel);
                                        break;
                                    }
                                }
                            }
                            // HistoryModel.compareTo sorts newest first, so rows end up ordered by
                            // each test's latest result date.
                            Collections.sort(historyActivity.historyList);
                            historyActivity.adapter.notifyDataSetChanged();
                            // The empty state shows when no entry matched a known symptom test.
                            historyActivity.showEmptyState(historyActivity.historyList.size() == 0);
                        } else {
                            // An unsuccessful response shows its message and leaves both lists
                            // untouched.
                            historyActivity.showError(((ScoreHistoryResponse) apiResponse.data).getResponseMessage());
                        }
                    }
                } else {
                    // Loading start: hides any connectivity notice and shows the loading
                    // indicator.
                    historyActivity.connectivityMonitor.dismiss();
                    historyActivity.setLoading(true);
                }
            } catch (Exception e) {
                // On any exception the adapter and empty state are still refreshed, so the screen
                // shows whatever was added before the failure.
                e.printStackTrace();
                historyActivity.adapter.notifyDataSetChanged();
                historyActivity.showEmptyState(historyActivity.historyList.size() == 0);
            }
        }
    }
}
