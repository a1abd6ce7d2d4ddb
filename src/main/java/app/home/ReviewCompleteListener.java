package app.home;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenmelia.drmind.FenmeliaApplication;

import e.f.b.d.i.m.l1;
import e.f.b.d.i.m.q2;

import java.util.Objects;

import app.cache.AppPrefs;

/**
 * Runs when the review task completes, without inspecting its result. It logs a select_content
 * event of type APP_REVIEW.
 */
public final class ReviewCompleteListener implements e.f.b.f.a.i.a {
    public static final ReviewCompleteListener INSTANCE = new ReviewCompleteListener();


    @Override
    public final void a(e.f.b.f.a.i.p reviewTask) {
        HomeController instance = HomeController.instance;

        FirebaseAnalytics analytics = FenmeliaApplication.getInstance2().getAnalytics();
        analytics.b(true);

        String userId = AppPrefs.getInstance().getAppId();

        q2 analytic = analytics.b;
        Objects.requireNonNull(analytic);
        analytic.d.execute(new l1(analytic, userId));


        // send firebase log
        Bundle bundle = new Bundle();
        // The value is sent as the string "1", not as a number.
        bundle.putString("value", String.valueOf(1));
        bundle.putString("content_type", "APP_REVIEW");
        analytics.a("select_content", bundle);
    }


}
