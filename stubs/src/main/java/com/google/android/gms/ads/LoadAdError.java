// Stand-in for Google Mobile Ads (not served by Maven Central): LoadAdError.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain, AdError cause) {
        super(code, message, domain, cause);
    }
}
