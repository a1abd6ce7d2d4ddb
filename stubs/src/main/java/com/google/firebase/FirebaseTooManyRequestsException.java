// Stand-in for com.google.firebase.FirebaseTooManyRequestsException (firebase-common): raised when requests from this
// device are refused for being too many.
package com.google.firebase;

public class FirebaseTooManyRequestsException extends FirebaseException {
    public FirebaseTooManyRequestsException(String detailMessage) {
        super(detailMessage);
    }
}
