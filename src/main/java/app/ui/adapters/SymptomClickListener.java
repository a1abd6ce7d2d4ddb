/*
 * On a row tap, reads the test id of the tapped symptom and notifies DoctorTakeTest's
 * searchListener if one is set. It then selects the test by id in the fragment's homeViewModel and
 * navigates to the test details destination. The adapter's presenter must be a DoctorTakeTest, or
 * the cast throws.
 */
package app.ui.adapters;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.views.DoctorTakeTest;

import app.account.callback.ProfileActionListener;
import app.core.common.doctor.callback.SearchListener;

public final class SymptomClickListener implements View.OnClickListener {
  public SymptomClickListener(SymptomAdapter2 adapter, int pos) {
    this.adapter = adapter;
    this.position = pos;
  }

  public final SymptomAdapter2 adapter;
  public final int position;

  @Override
  public final void onClick(View v) {
    ProfileActionListener presenter = adapter.presenter;
    int testId = adapter.symptoms.get(position).getSymptomTestId();
    DoctorTakeTest test = (DoctorTakeTest) presenter;
    timber.log.Timber.i("serachItem %s", testId);
    SearchListener searchListener = test.searchListener;
    // The search listener is optional; when it is null, the notification is skipped and the rest
    // still runs.
    if (searchListener != null) {
      searchListener.onItemSelected();
    }
    test.startPostponedEnterTransition();
    test.homeViewModel.selectById(testId);
    NavHostFragment.findNavController(test).navigate(R.id.action_doctorTakeTest_to_testDetailsFragment2, null, null);
  }
}
