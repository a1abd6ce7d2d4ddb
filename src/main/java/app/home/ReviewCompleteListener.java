/*
 * Runs when the review task completes, whether it succeeded or failed. It turns analytics
 * collection on and sets the stored app id as the user id, then logs a select_content event with
 * content_type APP_REVIEW. Setting the user id first ties the event to that id.
 */
package app.home;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenmelia.drmind.FenmeliaApplication;


import java.util.Objects;

import app.cache.AppPrefs;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ReviewCompleteListener implements OnCompleteListener {
    public static final ReviewCompleteListener INSTANCE = new ReviewCompleteListener();


    @Override
    public final void onComplete(Task reviewTask) {
        HomeController instance = HomeController.instance;

        FirebaseAnalytics analytics = FenmeliaApplication.getInstance().getAnalytics();
        analytics.setAnalyticsCollectionEnabled(true);

        String userId = AppPrefs.getInstance().getAppId();

        analytics.setUserId(userId);


        // send firebase log
        Bundle bundle = new Bundle();
        // String.valueOf(1) stores the value as the text "1", not as a number.
        bundle.putString("value", String.valueOf(1));
        bundle.putString("content_type", "APP_REVIEW");
        analytics.logEvent("select_content", bundle);
    }


}
