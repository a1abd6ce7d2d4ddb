/*
 * Callback pair a view calls to report save and cancel clicks.
 */
package app.account.callback;

public interface ClinicActionListener {

    void onSaveClicked();

    void onCancelClicked();
}
