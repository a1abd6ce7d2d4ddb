/*
 * Sends a toolbar navigation click to DoctorHomeActivity.onBackPressed, so the toolbar arrow
 * behaves like the system back button, including any override of it in the activity.
 */
package app.doctor.callbacks;

import timber.log.Timber;

import android.view.View;

import com.fenmelia.drmind.doctor.views.DoctorHomeActivity;

public final class ToolbarBackClickListener implements View.OnClickListener {
    private final DoctorHomeActivity activity;

    public ToolbarBackClickListener(DoctorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Timber.i("setNavigationOnClickListener");
        activity.onBackPressed();
    }
}
