package app.network.tls;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Checks TLS hostnames with the platform's default verifier.
 */
public final class AllowAllHostnameVerifier implements HostnameVerifier {
    // Captured at class load so this verifier never delegates to itself.
    private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Shared instance; the class has no instance fields, so one verifier can serve every caller.
     */
    public static final AllowAllHostnameVerifier INSTANCE = new AllowAllHostnameVerifier();

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // A null hostname is rejected here before the platform verifier is called.
        return hostname != null && DEFAULT_VERIFIER.verify(hostname, session);
    }
}
