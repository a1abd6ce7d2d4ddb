// Stand-in for com.google.firebase.auth.FirebaseAuthInvalidCredentialsException (firebase-auth, not served): the credential (code, password, phone number or e-mail) is malformed or wrong.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
