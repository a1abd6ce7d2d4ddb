// Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks (firebase-dynamic-links, not served). Short
// links are made on this device from a hash of the long link and remembered in the SharedPreferences
// "firebase_dynamic_links_stub", so getDynamicLink can resolve both short and long links back to the deep link; any
// other link that opens the app is taken as the deep link itself.
package com.google.firebase.dynamiclinks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FirebaseDynamicLinks {
    private static final String ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private static FirebaseDynamicLinks instance;

    private final FirebaseApp app;
    private final SharedPreferences prefs;

    private FirebaseDynamicLinks(FirebaseApp app) {
        this.app = app;
        this.prefs = app.getApplicationContext().getSharedPreferences("firebase_dynamic_links_stub", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseDynamicLinks getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseDynamicLinks(app);
        }
        return instance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        return later(() -> {
            if (data == null || !data.isHierarchical()) {
                return null;
            }
            Uri link = data;
            if (link.getQueryParameter("link") == null) {
                String longLink = prefs.getString(link.buildUpon().clearQuery().build().toString(), null);
                if (longLink == null) {
                    // not a link made here: a deep link that opened the app directly, as the service hands it on
                    return new PendingDynamicLinkData(data);
                }
                link = Uri.parse(longLink);
            }
            String deepLink = link.getQueryParameter("link");
            return deepLink == null ? null : new PendingDynamicLinkData(Uri.parse(deepLink));
        });
    }

    ShortDynamicLink shorten(Uri longLink, int suffix) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(longLink.toString().getBytes(StandardCharsets.UTF_8));
        BigInteger number = new BigInteger(1, digest);
        StringBuilder code = new StringBuilder();
        BigInteger base = BigInteger.valueOf(ALPHABET.length());
        while (number.signum() > 0) {
            BigInteger[] divided = number.divideAndRemainder(base);
            code.append(ALPHABET.charAt(divided[1].intValue()));
            number = divided[0];
        }
        String path = longLink.getPath() == null ? "" : longLink.getPath();
        Uri prefix = longLink.buildUpon().path(path.endsWith("/") ? path.substring(0, path.length() - 1) : path)
                .clearQuery().build();
        int length = suffix == ShortDynamicLink.Suffix.SHORT ? 4 : 17;
        Uri shortLink;
        String known;
        // The SDK gets the short link from the Dynamic Links service. Here a code already saved
        // for a different long link is lengthened one character at a time. Once the whole hash
        // code has been tried, the last candidate is overwritten.
        do {
            shortLink = prefix.buildUpon().appendPath(code.substring(0, length)).build();
            known = prefs.getString(shortLink.toString(), null);
            length++;
        } while (known != null && !known.equals(longLink.toString()) && length <= code.length());
        prefs.edit().putString(shortLink.toString(), longLink.toString()).apply();
        Uri result = shortLink;
        Uri preview = shortLink.buildUpon().appendQueryParameter("d", "1").build();
        return new ShortDynamicLink() {
            @Override
            public Uri getShortLink() {
                return result;
            }

            @Override
            public Uri getPreviewLink() {
                return preview;
            }
        };
    }

    interface Op<T> {
        T run() throws Exception;
    }

    <T> Task<T> later(Op<T> op) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                source.setResult(op.run());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
