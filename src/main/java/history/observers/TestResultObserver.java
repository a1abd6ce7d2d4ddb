/*
 * Handles the response to fetching a past test's full result. Using the usual state ordinals, it
 * shows loading or connectivity notices. On success with a history entry selected, it copies that
 * entry's titles and the matching symptom title onto the activity, derives description and test
 * code, and stores the response data. It then shows an interstitial ad if one is available, or
 * otherwise opens the results screen directly. An unsuccessful response shows its message.
 */
package history.observers;

import androidx.lifecycle.Observer;

import history.models.HistoryModel;
import app.home.HomeController;
import com.fenmelia.drmind.data.request.TestResultResponse;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.history.view.HistoryActivity;
import com.fenmelia.drmind.home.model.SymptomModel;
import com.fenmelia.drmind.model.BaseViewModel;
import app.ui.AppUiHelper;

import java.util.Iterator;
import timber.log.Timber;

public final class TestResultObserver implements Observer {
    public final HistoryActivity historyActivity;

    public TestResultObserver(HistoryActivity historyActivity) {
        this.historyActivity = historyActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        String str;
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
                        if (((TestResultResponse) apiResponse.data).isSuccess()) {
                            HistoryModel historyModel = historyActivity.selectedHistory;
                            // A successful response does nothing further when no history entry is
                            // selected.
                            if (historyModel != null) {
                                // shortTitle takes the model's full title, while testName below
                                // gets its short title.
                                historyActivity.shortTitle = historyModel.title;
                                BaseViewModel baseViewModel = historyActivity.viewModel;
                                int i2 = historyActivity.selectedHistory.symptomId;
                                BaseViewModel baseViewModel2 = baseViewModel;
                                // Fallback symptom title, used when no repository symptom has the
                                // selected entry's symptom id.
                                String str2 = "unknown";
                                Iterator it = baseViewModel2.repository.symptoms.iterator();
                                // Takes the title of the first symptom whose id matches; e.g. id 5
                                // with no match leaves the fallback.
                                while (true) {
                                    if (it.hasNext()) {
                                        SymptomModel symptomModel = (SymptomModel) it.next();
                                        if (symptomModel.symptomId == i2) {
                                            str = symptomModel.getTitle();
                                            break;
                                        }
                                    } else {
                                        str = str2;
                                        break;
                                    }
                                }
                                historyActivity.title = str;
                                historyActivity.testName = historyActivity.selectedHistory.shortTitle;
                                // description is derived from the activity's stored historyScore
                                // through the gender-label helper, not from this response.
                                historyActivity.description = AppUiHelper.getGenderLabel(historyActivity.historyScore, historyActivity);
                                // testCode is the decimal text of historyTestId, e.g. 12 becomes
                                // "12".
                                historyActivity.testCode = String.valueOf(historyActivity.historyTestId);
                                Timber.i("Test %s", historyActivity.shortTitle + "symptomTitle" + historyActivity.title);
                                // Response data is stored before the ad-or-results choice below,
                                // so it is set on every path.
                                historyActivity.responseData = ((TestResultResponse) apiResponse.data).getData();
                                // The AdMob interstitial takes priority, and the Facebook one is
                                // tried only when it is null.
                                if (HomeController.getInstance().adMobInterstitial != null) {
                                    if (HomeController.getInstance().adMobInterstitial != null) {
                                        // When an ad is shown, this observer does not call
                                        // showResultsScreen itself.
                                        HomeController.getInstance().adMobInterstitial.show(historyActivity);
                                    } else {
                                        historyActivity.showResultsScreen();
                                    }
                                } else if (HomeController.getInstance().facebookInterstitial != null) {
                                    // The Facebook ad is shown only if it has loaded; otherwise
                                    // results open at once.
                                    if (HomeController.getInstance().facebookInterstitial.isAdLoaded()) {
                                        HomeController.getInstance().facebookInterstitial.show();
                                    } else {
                                        historyActivity.showResultsScreen();
                                    }
                                } else {
                                    // With no interstitial set up, the results screen opens
                                    // immediately.
                                    historyActivity.showResultsScreen();
                                }
                            }
                        } else {
                            historyActivity.showError(((TestResultResponse) apiResponse.data).getResponseMessage());
                        }
                    }
                } else {
                    historyActivity.connectivityMonitor.dismiss();
                    historyActivity.setLoading(true);
                }
            } catch (Exception e) {
                // Errors are only printed, and no results screen opens.
                e.printStackTrace();
            }
        }
    }
}
