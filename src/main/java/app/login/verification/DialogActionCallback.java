package app.login.verification;

/**
 * Declares no methods, so implementers take on no contract.
 */
public interface DialogActionCallback{
}
