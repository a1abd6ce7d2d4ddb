// Stand-in for Google Mobile Ads (not served by Maven Central): AdError.
package com.google.android.gms.ads;

/**
 * Domain and cause only feed toString; the SDK also exposes getDomain and getCause.
 */
public class AdError {

    private final int code;
    private final String message;
    private final String domain;
    private final AdError cause;

    public AdError(int code, String message, String domain, AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "{ \"Code\": " + code + ", \"Message\": \"" + message + "\", \"Domain\": \"" + domain
                + "\", \"Cause\": " + (cause == null ? "\"null\"" : cause.toString()) + " }";
    }
}
