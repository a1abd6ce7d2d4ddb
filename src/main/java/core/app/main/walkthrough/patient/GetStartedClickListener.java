package core.app.main.walkthrough.patient;

import android.view.View;

import com.fenmelia.drmind.walkthrough.patient.AppGuideFragment;

/**
 * "Get started" on the last guide page: leaves the guide for the home screen.
 */
public final class GetStartedClickListener implements View.OnClickListener {
    public final AppGuideFragment fragment;

    public GetStartedClickListener(AppGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openHomeAndFinish();
    }
}
