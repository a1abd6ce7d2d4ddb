/*
 * Observes ApiResponse values that carry a ClinicListResponse and refreshes the helpline
 * activity's list from them. Depending on the currentState ordinal, it toggles the loading state
 * and contactHelper. On a successful result it replaces helplines with the returned data, then
 * shows the tracker fragment if the list is empty or animates the list if not. It finally notifies
 * the adapter and resets the motion layout.
 */
package helpline.ui;

import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.lifecycle.Observer;

import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.helpline.view.HelplineActivity;

import app.api.model.ClinicListResponse;

public final class HelplinePhoneObserver implements Observer { public final HelplineActivity activity;

public HelplinePhoneObserver(HelplineActivity activity) {
    this.activity = activity;
}

@Override
public final void onChanged(Object object) { HelplineActivity investigator=activity; ApiResponse response =(ApiResponse) object;
if (response!=null){
    // Ordinals follow the enum's declaration order; ordinal 0 hides contactHelper and sets loading
    // on, while ordinals 2 and 3 both set it off and show contactHelper.
    switch (response.currentState.ordinal()){
        case 0:
            investigator.contactHelper.dismiss();
            investigator.setLoading2(true);
            break;
        case 1:
        {
            investigator.setLoading2(false);
            if (((ClinicListResponse) response.data).isSuccess()){
                // Clear followed by addAll replaces the contents in place, so anything holding the
                // same helplines list sees the new rows.
                investigator.helplines.clear();
                investigator.helplines.addAll(((ClinicListResponse) response.data).getData());
                // An empty result records the HelplineFeedbackPage screen and shows tracker under
                // the tag HELPLINE_FEEDBACK_FRAGMENT instead of animating the list.
                if (investigator.helplines.size()==0)
                {
                    FenmeliaApplication.getInstance().trackScreen("HelplineFeedbackPage",investigator.getClass().getSimpleName());
                    investigator.tracker.show(investigator.getSupportFragmentManager(), "HELPLINE_FEEDBACK_FRAGMENT");
                }
                else {
                    FenmeliaApplication.getInstance().trackScreen("HelplinePage",investigator.getClass().getSimpleName());
                    // The fall-down layout animation is loaded and attached to helplineRv, so the
                    // new rows animate on the next layout pass.
                    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(investigator,R.anim.layout_animation_fall_down);
                    investigator.helplineRv.scheduleLayoutAnimation();
                    investigator.helplineRv.setLayoutAnimation(controller);
                }
                // Runs for both empty and non-empty results, so the list view reflects the
                // replaced contents in either case.
                investigator.adapter.notifyDataSetChanged();
                // Resets the motion layout to the start of the expand-to-collapse transition, at
                // progress 0, with a duration of 1000 ms.
                investigator.motionLayoutHelpline. setTransition(R.id.expand_helpline,R.id.collapse_helpline);
                investigator.motionLayoutHelpline.setTransitionDuration(1000);
                investigator.motionLayoutHelpline.setProgress(0.0F);
            }
            else investigator.showMessage(((ClinicListResponse) response.data).getResponseMessage());
        }
        break;
        case 2:
        case 3:
            investigator.setLoading2(false);
            investigator.contactHelper.show();
            break;
        default:
            break;
    }
}
}
}
