/*
 * Empty interface, so implementing it asks nothing of a class.
 */
package app.account.callback;

public interface ClinicActionListenerExtra {
}
