/*
 * Host callbacks for phone verification results, plus showError and setLoading, which the
 * observers in this package call to report status.
 */
package app.account.ui;

import com.google.firebase.auth.PhoneAuthCredential;

public interface PhoneVerificationListener {

    void onVerificationIdReceived(String verificationId);

    void onCodeSent();

    void onCredentialReceived(PhoneAuthCredential phoneAuthCredential);

    void onVerificationFailed();

    void showError(String errorMessage);

    void setLoading(boolean isLoading);
}
