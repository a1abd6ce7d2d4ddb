// Stand-in for Google Mobile Ads (not served by Maven Central): InitializationStatus.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
