// Stand-in for Google Mobile Ads (not served by Maven Central): AdRequest and its Builder.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class AdRequest {

    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private final Set<String> keywords;

    protected AdRequest(Builder builder) {
        this.keywords = Collections.unmodifiableSet(new LinkedHashSet<>(builder.keywords));
    }

    public Set<String> getKeywords() {
        return keywords;
    }

    public static class Builder {
        private final Set<String> keywords = new LinkedHashSet<>();

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
