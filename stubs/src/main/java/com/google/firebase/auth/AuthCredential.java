// Stand-in for com.google.firebase.auth.AuthCredential (firebase-auth, not served): what a provider hands to
// FirebaseAuth/FirebaseUser to sign in, link or re-authenticate.
package com.google.firebase.auth;

public abstract class AuthCredential {
    AuthCredential() {
    }

    public abstract String getProvider();
}
