/*
 * Starts the company-details fetch for DoctorHomeFragment, then observes companyDetailsResult with
 * the fragment as lifecycle owner. The fetch is called first, so the LiveData read afterwards is
 * the one it set up.
 */
package app.doctor.callbacks;

import com.fenmelia.drmind.doctor.views.DoctorHomeFragment;

public final class DoctorHomeLoadRunnable implements Runnable {
    private final DoctorHomeFragment fragment;

    public DoctorHomeLoadRunnable(DoctorHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.viewModel.fetchCompanyDetails();
        fragment.viewModel.companyDetailsResult.observe(fragment, new DoctorHomeDataObserver(fragment));
    }
}
