// Stand-in for Facebook Audience Network (not served by Maven Central): Ad.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void destroy();
}
