/*
 * Declares no methods, so implementing it adds no obligations.
 */
package app.account.callback;

public interface FeesActionListener {
}
