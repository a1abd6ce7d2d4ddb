package app.home;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.zzc;

/**
 * Handles the review-info request. On success it either starts the review dialog or uses a fresh
 * task in its place. Either way the same two listeners are attached.
 */
public final class ReviewFlowListener implements e.f.b.f.a.i.a {
    public final HomeController owner;
    public final e.f.b.f.a.g.c_2 reviewManager;

    @Override
    public final void a(e.f.b.f.a.i.p task) {
        HomeController owner = this.owner;
        e.f.b.f.a.g.c_2 reviewManager = this.reviewManager;

        if (task.e()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.d();
            Activity activity = owner.activity;
            e.f.b.f.a.i.p flowTask;
            // When reviewInfo.b() is true no dialog is launched. The listeners below still attach
            // to the fresh task.
            if (reviewInfo.b()) {
                flowTask = new e.f.b.f.a.i.p<>();
                flowTask.g(null);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.a());
                // Carries this window's current system UI visibility into the dialog activity.
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                e.f.b.f.a.i.m_2 completion = new e.f.b.f.a.i.m_2<>();
                intent.putExtra("result_receiver", new zzc(reviewManager.b, completion));
                activity.startActivity(intent);
                // The listeners attach to the task held by completion, which the result receiver
                // was built with.
                flowTask = completion.a;
            }
            flowTask.a(ReviewCompleteListener.INSTANCE);
            flowTask.b(e.f.b.f.a.i.d_2.a, UpdateFailListener.INSTANCE);
        } else {
            n.a.a.c("Fail");
        }
    }

    public ReviewFlowListener(HomeController owner, e.f.b.f.a.g.c_2 reviewManager) {
        this.owner = owner;
        this.reviewManager = reviewManager;
    }
}
