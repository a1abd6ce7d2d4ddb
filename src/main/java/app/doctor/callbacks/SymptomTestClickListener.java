/*
 * Handles a click on a test in the popular-symptom list. The clicked test becomes the repository's
 * selectedItem, and the symptom whose tests include one with the same id becomes selectedSymptom.
 * When the host has a listener, DoctorTakeTest's repository gets the same selected item and
 * selectById is called with its id. Navigation then goes to the test details screen.
 */
package app.doctor.callbacks;

import timber.log.Timber;

import androidx.navigation.fragment.NavHostFragment;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.views.DoctorTakeTest;
import com.fenmelia.drmind.home.model.SymptomModel;

import app.home.listener.OnCategoryClickListener;
import app.home.model.SymptomTestModel;

public final class SymptomTestClickListener implements OnCategoryClickListener {
    private final PopularSymptomFragment host;

    public SymptomTestClickListener(PopularSymptomFragment host) {
        this.host = host;
    }

    @Override
    public final void onCategoryClick(OnCategoryClickListener.CategoryClick event) {
        int position = event.position;
        SymptomTestModel model = host.symptomTests.get(position);
        // Once set, this flag stops both loops, so if several symptoms list the same test id, the
        // earliest symptom wins. With no match, selectedSymptom keeps its previous value.
        boolean selectfound = false;
        Timber.i("shareSymptomTestMode %s", model.toString());
        host.viewModel.repository.selectedItem = model;
        // find the symptom category that contains the selected test
        for (SymptomModel sym : host.viewModel.repository.symptoms) {
            if (selectfound)
                break;
            for (SymptomTestModel item : sym.getSymptomTests()) {
                // Tests are compared by id, not by reference, so a copy of the test still finds
                // its symptom.
                if (item.getSymptomTestId() == model.getSymptomTestId()) {
                    host.viewModel.repository.selectedSymptom = sym;
                    selectfound = true;
                    break;
                }
            }
        }
        if (host.listener != null) {
            DoctorTakeTest test = (DoctorTakeTest) host.listener;
            test.homeViewModel.repository.selectedItem = model;
            test.homeViewModel.selectById(model.getSymptomTestId());
            NavHostFragment.findNavController(test).navigate(R.id.action_doctorTakeTest_to_testDetailsFragment2, null, null);
        }
    }
}
