/*
 * Completion callback for an in-app review info request, bound to a HomeController and to the
 * ReviewManager that made the request. Both are read when the callback fires, not when it is
 * built, so the review flow opens on whatever activity the controller holds at that moment. The
 * flow's completion goes to ReviewCompleteListener's shared instance. Its failures are delivered
 * on the main thread to UpdateFailListener's shared instance. A failed info request is only
 * logged, and no review is shown.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.review.ReviewInfo;
import timber.log.Timber;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.review.ReviewManager;

/**
 * Handles the review-info request. On success it launches the review flow and attaches the same
 * two listeners to its task.
 */
public final class ReviewFlowListener implements OnCompleteListener {
    public final HomeController owner;
    public final ReviewManager reviewManager;

    @Override
    public final void onComplete(Task task) {
        HomeController owner = this.owner;
        ReviewManager reviewManager = this.reviewManager;

        if (task.isSuccessful()) {
            // The result is read only after isSuccessful, because reading it from a failed task
            // throws.
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            Activity activity = owner.activity;
            Task<Void> flowTask = reviewManager.launchReviewFlow(activity, reviewInfo);
            flowTask.addOnCompleteListener(ReviewCompleteListener.INSTANCE);
            // TaskExecutors.MAIN_THREAD makes the failure callback run on the UI thread.
            flowTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, UpdateFailListener.INSTANCE);
        } else {
            Timber.i("Fail");
        }
    }

    public ReviewFlowListener(HomeController owner, ReviewManager reviewManager) {
        this.owner = owner;
        this.reviewManager = reviewManager;
    }
}
