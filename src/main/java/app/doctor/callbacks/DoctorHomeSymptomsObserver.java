/*
 * Loads the symptom catalogue for DoctorHomeActivity into viewModel2's repository and then
 * navigates away from the home screen. On a successful body, the repository's symptoms,
 * recentItems and selectedItems lists are rebuilt from the response. If DoctorHomeFragment is the
 * visible screen, showHistory decides between the history screen and the take-test screen.
 * LOADING, ERROR and FAILURE drive the progress bar and permission helper, and any exception
 * during handling is caught and printed.
 */
package app.doctor.callbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.doctor.views.DoctorHomeActivity;
import com.fenmelia.drmind.doctor.views.DoctorHomeFragment;
import com.fenmelia.drmind.home.model.SymptomModel;

import app.api.model.SymptomCategoryResponse;
import app.home.model.SymptomTestModel;

public final class DoctorHomeSymptomsObserver implements Observer {
    private final DoctorHomeActivity activity;
    /**
     * Fixed for the life of this observer; the caller picks the destination when it creates the
     * observer.
     */
    private final boolean showHistory;

    public DoctorHomeSymptomsObserver(DoctorHomeActivity activity, boolean shoehistory) {
        this.activity = activity;
        this.showHistory = shoehistory;
    }

    @Override
    public final void onChanged(Object o) {
        ApiResponse<SymptomCategoryResponse> response = (ApiResponse<SymptomCategoryResponse>) o;
        if (response != null) {
            try {
                switch (response.currentState) {
                    case SUCCESS: {
                        activity.setProgressBar(false);
                        if (response.data.isSuccess()) {
                            // All three lists are cleared first, so a repeated success replaces
                            // their contents instead of appending; the loops below therefore see
                            // only this response.
                            activity.viewModel2.repository.symptoms.clear();
                            activity.viewModel2.repository.recentItems.clear();
                            activity.viewModel2.repository.selectedItems.clear();
                            activity.viewModel2.repository.symptoms.addAll(response.data.getData().getSymptoms());

                            for (SymptomModel model : activity.viewModel2.repository.symptoms) {
                                for (SymptomTestModel tests : model.getSymptomTests()) {
                                    // Every test goes into recentItems in catalogue order, and
                                    // only tests tagged 1 also go into selectedItems. Example: one
                                    // symptom whose tests carry tags 1, 0 and 1 adds three tests
                                    // to recentItems and two to selectedItems.
                                    if (tests.getTag() == 1) {
                                        activity.viewModel2.repository.selectedItems.add(tests);
                                    }
                                    activity.viewModel2.repository.recentItems.add(tests);
                                }
                            }
                            Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
                            if (host != null) {
                                // The first child of the nav host is treated as the visible
                                // screen. If it is not exactly DoctorHomeFragment, the lists are
                                // still updated but no navigation happens.
                                Fragment currentFragment = host.getChildFragmentManager().getFragments().get(0);
                                if (currentFragment.getClass().equals(DoctorHomeFragment.class)) {
                                    DoctorHomeFragment fragment = ((DoctorHomeFragment) currentFragment);
                                    if (showHistory) {
                                        NavHostFragment.findNavController(fragment).navigate(R.id.action_pelvoTroHomeFragment_to_historyActivity, null, null);
                                    } else {
                                        NavHostFragment.findNavController(fragment).navigate(R.id.action_pelvoTroHomeFragment_to_doctorTakeTest, null, null);
                                    }
                                }
                            }
                        } else {
                            activity.showError(response.data.getMessage());
                        }
                    }
                    break;
                    case LOADING: {
                        activity.permissionHelper.dismiss();
                        activity.setProgressBar(true);
                    }
                    break;
                    case ERROR:
                    case FAILURE: {
                        // Failure only stops the progress bar and re-shows the helper; no error
                        // text is shown here.
                        activity.setProgressBar(false);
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
