// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics, not served): events, the user id
// and user properties are checked like the SDK does and written to the log (tag "FA") instead of being uploaded.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FA";
    private static FirebaseAnalytics instance;

    private final Context context;
    private boolean collectionEnabled = true;
    private String userId;

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != appContext) {
            instance = new FirebaseAnalytics(appContext);
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /**
     * Any id is kept as given; the SDK limits user ids to 256 characters.
     */
    public void setUserId(String id) {
        userId = id;
        if (collectionEnabled) {
            Log.i(TAG, "Setting user id: " + id);
        }
    }

    public void setUserProperty(String name, String value) {
        if (!validName(name, 24)) {
            Log.w(TAG, "Invalid user property name, dropped: " + name);
            return;
        }
        if (value != null && value.length() > 36) {
            value = value.substring(0, 36);
        }
        if (collectionEnabled) {
            Log.i(TAG, "Setting user property: " + name + "=" + value);
        }
    }

    public void logEvent(String name, Bundle params) {
        if (!validName(name, 40)) {
            Log.w(TAG, "Invalid event name, dropped: " + name);
            return;
        }
        if (!collectionEnabled) {
            return;
        }
        StringBuilder text = new StringBuilder("Logging event: ").append(name).append(" {");
        // Parameters go through unchecked here, while the SDK keeps at most 25 per event and caps
        // parameter names at 40 characters and string values at 100.
        if (params != null) {
            for (String key : params.keySet()) {
                text.append(' ').append(key).append('=').append(params.get(key));
            }
        }
        text.append(" } user=").append(userId);
        Log.i(TAG, text.toString());
    }

    private static boolean validName(String name, int maxLength) {
        return name != null && name.length() <= maxLength && name.matches("[A-Za-z][A-Za-z0-9_]*")
                && !name.startsWith("firebase_") && !name.startsWith("google_") && !name.startsWith("ga_");
    }

    public static class Event {
        public static final String SCREEN_VIEW = "screen_view";
        public static final String SELECT_CONTENT = "select_content";

        protected Event() {
        }
    }

    public static class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String SCREEN_CLASS = "screen_class";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String CONTENT_TYPE = "content_type";
        public static final String VALUE = "value";

        protected Param() {
        }
    }
}
