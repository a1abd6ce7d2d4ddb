// Stand-in for Google Mobile Ads (not served by Maven Central): AdapterStatus.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    enum State { NOT_READY, READY }

    State getInitializationState();
}
