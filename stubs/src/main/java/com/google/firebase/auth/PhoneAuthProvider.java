// Stand-in for com.google.firebase.auth.PhoneAuthProvider (firebase-auth, not served): phone numbers are verified on
// this device only; FirebaseAuth issues the SMS code and writes it to the log instead of sending an SMS.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {
    public static final String PROVIDER_ID = "phone";

    private PhoneAuthProvider() {
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        if (verificationId == null || verificationId.isEmpty() || smsCode == null || smsCode.isEmpty()) {
            throw new IllegalArgumentException("Cannot create PhoneAuthCredential without either verificationProof, "
                    + "sessionInfo, temporary proof, or enrollment ID.");
        }
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        options.auth.verifyPhoneNumber(options);
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken forceResendingToken) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }
}
