/*
 * Handles the questions request for DoctorHomeActivity. LOADING dismisses the permission helper
 * and shows refreshing; ERROR or FAILURE stops refreshing and shows the helper again. On SUCCESS
 * with a non-empty question list, viewModel2's location model and selected symptoms are reset, and
 * the selected test's id goes into the location model as subCategoryId. When the visible screen is
 * TestDetailsFragment, navigation moves on to gender and age selection. An empty list or a failed
 * body shows an error instead.
 */
package app.doctor.callbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.doctor.views.DoctorHomeActivity;
import com.fenmelia.drmind.home.view.TestDetailsFragment;

import app.api.model.QuestionResponse;
import app.home.model.SymptomTestModel;

public final class DoctorHomeQuestionsObserver implements Observer {
    private final DoctorHomeActivity activity;

    public DoctorHomeQuestionsObserver(DoctorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        ApiResponse<QuestionResponse> response = (ApiResponse<QuestionResponse>) o;
        if (response != null) {
            try {
                switch (response.currentState) {
                    case SUCCESS: {
                        activity.setRefreshing(false);
                        if (response.data.isSuccess()) {
                            if (response.data.getData().getQuestions().size() > 0) {
                                // The location model is dropped here and, when a test is selected,
                                // rebuilt below through resetLocationModel, so the new test starts
                                // from a fresh model.
                                activity.viewModel2.locationModel = null;
                                if (activity.viewModel2.selectedSymptoms != null)
                                    activity.viewModel2.selectedSymptoms.clear();
                                // Without a selected test, neither the subCategoryId nor any
                                // navigation happens, though the earlier resets still apply.
                                SymptomTestModel model = activity.viewModel2.repository.selectedItem;
                                if (model != null) {
                                    int testId = model.getSymptomTestId();
                                    if (activity.viewModel2.locationModel == null)
                                        activity.viewModel2.resetLocationModel();
                                    activity.viewModel2.locationModel.subCategoryId = testId;
                                    // The primary navigation fragment is taken as the nav host,
                                    // and its first child is treated as the screen currently
                                    // shown.
                                    Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
                                    if (host != null) {
                                        Fragment currentFragment = host.getChildFragmentManager().getFragments().get(0);
                                        // An exact class match is required, so a subclass of
                                        // TestDetailsFragment does not navigate.
                                        if (currentFragment.getClass().equals(TestDetailsFragment.class)) {
                                            TestDetailsFragment fragment = ((TestDetailsFragment) currentFragment);
                                            NavHostFragment.findNavController(fragment).navigate(R.id.action_testDetailsFragment2_to_genderAgeSelectionFragment, null, null);
                                        }
                                    }
                                }
                            } else {
                                activity.showError(activity.getString(R.string.msg_no_queestions));
                            }
                        } else {
                            activity.showError(response.data.getMessage());
                        }
                    }
                    break;
                    case LOADING: {
                        // The helper is hidden while a request is in flight; the error branch
                        // shows it again.
                        activity.permissionHelper.dismiss();
                        activity.setRefreshing(true);
                    }
                    break;
                    case ERROR:
                    case FAILURE: {
                        activity.setRefreshing(false);
                        activity.permissionHelper.show();
                    }
                    break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
