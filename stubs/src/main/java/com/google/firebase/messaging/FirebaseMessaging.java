// Stand-in for com.google.firebase.messaging.FirebaseMessaging. The real firebase-messaging 22.0.0 is served, but it
// cannot start here: it needs a FirebaseApp configured from google-services values the app has none of, and its
// components are found through library manifest entries this build does not merge. This stand-in keeps an
// installation id and registration token in the SharedPreferences "firebase_messaging_stub" and records topic
// subscriptions there; nothing is sent to FCM. Tasks complete on the main thread.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static FirebaseMessaging instance;

    private final FirebaseApp app;
    private final SharedPreferences prefs;

    private FirebaseMessaging(FirebaseApp app) {
        this.app = app;
        this.prefs = app.getApplicationContext().getSharedPreferences("firebase_messaging_stub", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseMessaging getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            String token = prefs.getString("token", null);
            if (token == null) {
                String fid = prefs.getString("fid", null);
                if (fid == null) {
                    fid = "f" + random(21);
                }
                token = fid + ":APA91b" + random(134);
                prefs.edit().putString("fid", fid).putString("token", token).apply();
            }
            source.setResult(token);
        });
        return source.getTask();
    }

    public Task<Void> subscribeToTopic(String topic) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            String name = topic != null && topic.startsWith("/topics/") ? topic.substring(8) : topic;
            if (name == null || !TOPIC_NAME.matcher(name).matches()) {
                source.setException(new IllegalArgumentException("Invalid topic name: " + topic
                        + " does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}."));
                return;
            }
            Set<String> topics = new HashSet<>(prefs.getStringSet("topics", new HashSet<>()));
            topics.add(name);
            prefs.edit().putStringSet("topics", topics).apply();
            Log.i(TAG, "subscribed to " + name);
            source.setResult(null);
        });
        return source.getTask();
    }

    private static String random(int length) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < length; i++) {
            out.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return out.toString();
    }
}
