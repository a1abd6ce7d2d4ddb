// Stand-in for com.google.firebase.auth.FirebaseAuthSettings (firebase-auth, not served): the settings object of
// FirebaseAuth; this local stand-in has nothing to configure.
package com.google.firebase.auth;

public abstract class FirebaseAuthSettings {
    FirebaseAuthSettings() {
    }
}
