/*
 * Drives the home screen from the symptom category API state, using the state's ordinal to pick a
 * branch. Ordinal 0 clears results and shows loading. Ordinal 1 fills the symptom lists on success
 * or shows the server message on failure. Ordinals 2 and 3 stop loading and dismiss the dialog. On
 * success it rebuilds the lists, refreshes both adapters, centres carousels with more than three
 * items, and then consumes any pending deep-link test id.
 */
package app.home.callbacks;

import android.view.View;
import androidx.lifecycle.Observer;

import app.api.model.SymptomCategoryResponse;
import app.home.model.SymptomTestModel;
import timber.log.Timber;

import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.home.model.SymptomModel;
import com.fenmelia.drmind.home.view.HomeFragment;

import java.util.Iterator;
import java.util.Objects;

public final class HomeStateObserver implements Observer {
    public final HomeFragment homeFragment;

    @Override
    public final void onChanged(Object obj) {
        HomeFragment homeFragment = this.homeFragment;
        ApiResponse apiResponse = (ApiResponse) obj;
        Objects.requireNonNull(homeFragment);
        // A null response is ignored.
        if (apiResponse != null) {
            try {
                int ordinal = apiResponse.currentState.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Ordinals above 3 fall through and change nothing.
                            if (ordinal == 3) {
                                homeFragment.listener.setLoading(false);
                                homeFragment.listener.dismissDialog();
                            }
                        } else {
                            homeFragment.listener.setLoading(false);
                            homeFragment.listener.dismissDialog();
                        }
                    } else {
                        homeFragment.listener.setLoading(false);
                        if (((SymptomCategoryResponse) apiResponse.data).isSuccess()) {
                            // The fade-in animation is attached before the gradient view is made
                            // visible, so it plays as the view appears.
                            homeFragment.gradientBckView.setAnimation(homeFragment.fadeInAnimation);
                            homeFragment.gradientBckView.setVisibility(View.VISIBLE);
                            // All three lists are cleared before refilling, so a repeated response
                            // does not duplicate items.
                            homeFragment.categorySymptoms.clear();
                            homeFragment.allPopularTests.clear();
                            homeFragment.popularTests.clear();
                            homeFragment.categorySymptoms.addAll(((SymptomCategoryResponse) apiResponse.data).getData().getSymptoms());
                            Timber.d("sizeSymptom %s", homeFragment.categorySymptoms.size());
                            Iterator<SymptomModel> it = homeFragment.categorySymptoms.iterator();
                            while (it.hasNext()) {
                                for (SymptomTestModel symptomTestModel : it.next().getSymptomTests()) {
                                    // Only tests tagged 1 are popular, but every test goes into
                                    // allPopularTests. For example, two symptoms with 2 and 3
                                    // tests, one of them tagged 1, give allPopularTests 5 items
                                    // and popularTests 1.
                                    if (symptomTestModel.getTag() == 1) {
                                        homeFragment.popularTests.add(symptomTestModel);
                                    }
                                    homeFragment.allPopularTests.add(symptomTestModel);
                                }
                            }
                            // Section visibility is updated after the lists are filled and before
                            // the adapters are notified.
                            homeFragment.updateSectionVisibility();
                            homeFragment.symptomAdapter.notifyDataSetChanged();
                            homeFragment.popularTestAdapter.notifyDataSetChanged();
                            Timber.d("szie %s", homeFragment.allPopularTests.size());
                            // With four or more popular tests, the list starts at position 1. The
                            // setup runnable is posted so it runs in a later UI message, after the
                            // adapter change.
                            if (homeFragment.popularTests.size() > 3) {
                                homeFragment.popularTestLayoutManager.setSmoothScrollbarEnabled(true);
                                homeFragment.popularTestLayoutManager.scrollToPosition(1);
                                homeFragment.recyclerViewSymptomPopularTest.post(new PopularSymptomRecyclerSetup(homeFragment));
                            }
                            // The same centring is applied to the symptom list when it has more
                            // than three categories.
                            if (homeFragment.categorySymptoms.size() > 3) {
                                homeFragment.symptomLayoutManager.setSmoothScrollbarEnabled(true);
                                homeFragment.symptomLayoutManager.scrollToPosition(1);
                                homeFragment.recyclerViewSymptom.post(new SymptomRecyclerSetup(homeFragment));
                            }
                            String string = homeFragment.viewModel.preferences.sharedPreferences.getString("deep_link_take_test_id", null);
                            // A stored deep-link id is acted on only once symptoms are loaded.
                            if (string != null && !homeFragment.categorySymptoms.isEmpty()) {
                                homeFragment.viewModel.selectSymptomById(Integer.parseInt(string));
                                homeFragment.resetMotionLayout();
                                homeFragment.listener.openTestDetails(homeFragment.getView(), "symptomTestImage", homeFragment);
                                // Clearing the stored id makes the deep link open the test details
                                // only once.
                                homeFragment.viewModel.preferences.setDeepLinkTakeTestId(null);
                            }
                        } else {
                            homeFragment.listener.showError(((SymptomCategoryResponse) apiResponse.data).getResponseMessage());
                        }
                    }
                } else {
                    homeFragment.listener.clearResults();
                    homeFragment.listener.setLoading(true);
                }
            } catch (Exception e) {
                // Any exception during the update is printed and dropped, leaving in place the
                // steps already done.
                e.printStackTrace();
            }
        }
    }

    public HomeStateObserver(HomeFragment homeFragment2) {
        this.homeFragment = homeFragment2;
    }
}
