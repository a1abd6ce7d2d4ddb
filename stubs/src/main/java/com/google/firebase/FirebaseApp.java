// Stand-in for com.google.firebase.FirebaseApp (firebase-common): the Firebase SDKs the app uses are not served, so the
// default app only carries the application context. Like FirebaseInitProvider, it sets itself up from the running
// Application when initializeApp(Context) has not been called yet.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static final Object LOCK = new Object();
    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static FirebaseApp initializeApp(Context context) {
        synchronized (LOCK) {
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (defaultApp == null || defaultApp.applicationContext != appContext) {
                defaultApp = new FirebaseApp(appContext);
            }
            return defaultApp;
        }
    }

    public static FirebaseApp getInstance() {
        synchronized (LOCK) {
            Context running = currentApplication();
            if (running != null && (defaultApp == null || defaultApp.applicationContext != running)) {
                defaultApp = new FirebaseApp(running);
            }
            if (defaultApp == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                        + "Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return defaultApp;
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
