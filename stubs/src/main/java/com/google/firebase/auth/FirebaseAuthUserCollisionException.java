// Stand-in for com.google.firebase.auth.FirebaseAuthUserCollisionException (firebase-auth, not served): the e-mail or credential already belongs to another user.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
