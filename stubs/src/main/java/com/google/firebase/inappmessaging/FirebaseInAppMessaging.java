// Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessaging (firebase-inappmessaging, not served).
// There are no campaigns to fetch here, so no message is ever shown and the listeners are only kept; the automatic
// data collection flag is stored like the SDK stores it ("auto_init").
package com.google.firebase.inappmessaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

public class FirebaseInAppMessaging {
    private static FirebaseInAppMessaging instance;

    private final FirebaseApp app;
    private final SharedPreferences prefs;
    private final List<FirebaseInAppMessagingImpressionListener> impressionListeners = new ArrayList<>();
    private final List<FirebaseInAppMessagingClickListener> clickListeners = new ArrayList<>();

    private FirebaseInAppMessaging(FirebaseApp app) {
        this.app = app;
        this.prefs = app.getApplicationContext()
                .getSharedPreferences("com.google.firebase.inappmessaging", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseInAppMessaging getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseInAppMessaging(app);
        }
        return instance;
    }

    public void setAutomaticDataCollectionEnabled(boolean enabled) {
        prefs.edit().putBoolean("auto_init", enabled).apply();
    }

    public void addImpressionListener(FirebaseInAppMessagingImpressionListener listener) {
        impressionListeners.add(listener);
    }

    public void addClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.add(listener);
    }
}
