/*
 * Callbacks for a phone-verification screen: receiving the sent code and the credential, showing
 * errors, toasts, alerts and messages, toggling loading, resetting the form and switching to a
 * numbered step.
 */
package app.login.verification;

import com.google.firebase.auth.PhoneAuthCredential;

public interface PhoneVerificationView {
    void onCodeSent(String verificationId, String resendToken);
    void onCredentialReceived(PhoneAuthCredential credential);
    void showError(String message);
    
    void hideProgress();
    void showToast(String message);
    void sendPasswordResetEmail(String email);
    void showResendButton();
    void showAlert(String title,String message);
    void showMessage(String message);
    void setLoading(boolean enable);
    void resetForm();
	void showStep(int step);

	
}
