// Stand-in for Facebook Audience Network (not served by Maven Central): AudienceNetworkAds; no ad network is contacted.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context can't be null");
        }
    }
}
