/*
 * Declares onHide and an integer step setter, both left to implementers.
 */
package app.ui.callbacks;

public interface DialogCallback {
    void onHide();

    void setStep(int step);
}
