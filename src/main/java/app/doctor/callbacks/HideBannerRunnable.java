/*
 * Hides the banner view of DoctorHomeActivity when run. GONE also removes the banner's space from
 * the layout, unlike INVISIBLE.
 */
package app.doctor.callbacks;

import android.view.View;

import com.fenmelia.drmind.doctor.views.DoctorHomeActivity;

public final class HideBannerRunnable implements Runnable {
    private final DoctorHomeActivity activity;

    public HideBannerRunnable(DoctorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.binding.bannerLayout.bannerView.setVisibility(View.GONE);
    }
}
