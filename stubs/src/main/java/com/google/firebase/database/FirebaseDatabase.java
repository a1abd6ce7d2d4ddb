// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database, not served). The app only sets it up
// (disk persistence, log level) and never reads or writes data, so the stand-in only keeps those settings.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final FirebaseApp app;
    private boolean persistenceEnabled;
    private Logger.Level logLevel = Logger.Level.INFO;

    private FirebaseDatabase(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseDatabase getInstance(FirebaseApp app) {
        if (instance == null || instance.app != app) {
            instance = new FirebaseDatabase(app);
        }
        return instance;
    }

    public synchronized void setPersistenceEnabled(boolean isEnabled) {
        persistenceEnabled = isEnabled;
    }

    public synchronized void setLogLevel(Logger.Level logLevel) {
        this.logLevel = logLevel;
    }
}
