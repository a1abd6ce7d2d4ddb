// Stand-in for com.google.firebase.auth.AuthResult (firebase-auth, not served): the outcome of a sign-in or link.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
