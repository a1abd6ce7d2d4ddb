package core.app.main.walkthrough.patient;

import android.view.View;

import com.fenmelia.drmind.walkthrough.patient.AppGuideFragment;

/**
 * "Skip" on the guide: leaves the guide for the home screen without the remaining pages.
 */
public final class SkipClickListener implements View.OnClickListener {
    public final AppGuideFragment fragment;

    public SkipClickListener(AppGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openHomeAndFinish();
    }
}
