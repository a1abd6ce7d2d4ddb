// Stand-in for Google Mobile Ads (not served by Maven Central): MobileAds; no ad network is contacted.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MobileAds {

    private static boolean initialized;

    private MobileAds() {
    }

    /** Marks the SDK ready and reports the status of its single (built-in) adapter on the main thread. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        initialized = true;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final Map<String, AdapterStatus> map = new HashMap<>();
                // This is the only entry, and initialized is already true when it runs, so it
                // always reports READY, whereas the SDK reports each mediation adapter's own state
                // after real startup.
                map.put(MobileAds.class.getName(), new AdapterStatus() {
                    @Override
                    public State getInitializationState() {
                        return initialized ? State.READY : State.NOT_READY;
                    }
                });
                listener.onInitializationComplete(new InitializationStatus() {
                    @Override
                    public Map<String, AdapterStatus> getAdapterStatusMap() {
                        return Collections.unmodifiableMap(map);
                    }
                });
            }
        });
    }
}
