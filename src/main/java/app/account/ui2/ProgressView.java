/*
 * Callback for showing a message and toggling a loading state.
 */
package app.account.ui2;

public interface ProgressView {
    void showMessage(String msg);
    void setLoading2(boolean loading);
}
