package app.login.verification;

/**
 * Callback of EmailNotVerifiedDialog.
 */
public interface DialogActionCallback{
    void onResendEmailVerify();
}
