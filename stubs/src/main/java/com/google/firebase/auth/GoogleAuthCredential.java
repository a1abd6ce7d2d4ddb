// Stand-in for com.google.firebase.auth.GoogleAuthCredential (firebase-auth, not served): a Google Sign-In ID token
// and/or access token.
package com.google.firebase.auth;

public class GoogleAuthCredential extends AuthCredential {
    final String idToken;
    final String accessToken;

    GoogleAuthCredential(String idToken, String accessToken) {
        if ((idToken == null || idToken.isEmpty()) && (accessToken == null || accessToken.isEmpty())) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    @Override
    public String getProvider() {
        return GoogleAuthProvider.PROVIDER_ID;
    }
}
