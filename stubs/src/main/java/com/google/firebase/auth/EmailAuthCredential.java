// Stand-in for com.google.firebase.auth.EmailAuthCredential (firebase-auth, not served): an e-mail and password.
package com.google.firebase.auth;

public class EmailAuthCredential extends AuthCredential {
    final String email;
    final String password;

    EmailAuthCredential(String email, String password) {
        this.email = email;
        this.password = password;
    }

    @Override
    public String getProvider() {
        return EmailAuthProvider.PROVIDER_ID;
    }
}
