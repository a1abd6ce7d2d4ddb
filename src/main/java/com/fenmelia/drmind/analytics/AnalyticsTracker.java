/*
 * Keeps a process-wide singleton that hands out one FirebaseAnalytics per Target, built from the
 * application context and cached in a map. initialize must be called exactly once before
 * getInstance; a second initialize, or getInstance before initialize, throws
 * IllegalStateException.
 */
package com.fenmelia.drmind.analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

/** Firebase Analytics utility wrapper. Each tracker corresponds to an app component. */

public class AnalyticsTracker {

    public AnalyticsTracker(Context context) {
        // Keeps the application context rather than the context passed in, so the singleton does
        // not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized void initialize(Context context) {
        if (instance != null) {
            throw new IllegalStateException("Extra call to initialize analytics trackers");
        }

        instance = new AnalyticsTracker(context);
    }

    public static synchronized AnalyticsTracker getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }

        return instance;
    }

    public final Context context;
    public static AnalyticsTracker instance;

    public final Map<Target, FirebaseAnalytics> analyticsByTarget = new HashMap<>();

    public enum Target {
        // App-global tracker.
        APP
    }

    /**
     * Synchronized so two threads cannot both miss the cache and build separate entries. Any
     * target other than APP throws IllegalArgumentException.
     */
    public synchronized FirebaseAnalytics getAnalytics(Target target) {
        if (!analyticsByTarget.containsKey(target)) {
            if (target == AnalyticsTracker.Target.APP) {
                FirebaseAnalytics tracker = FirebaseAnalytics.getInstance(context);
                analyticsByTarget.put(target, tracker); } else {
                throw new IllegalArgumentException("Unhandled analytics target " + target);
            }
        }
        return analyticsByTarget.get(target);
    }
}
