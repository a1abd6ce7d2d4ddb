// Stand-in for com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException (firebase-auth, not served): the operation needs a sign-in within the last few minutes.
package com.google.firebase.auth;

public class FirebaseAuthRecentLoginRequiredException extends FirebaseAuthException {
    public FirebaseAuthRecentLoginRequiredException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
