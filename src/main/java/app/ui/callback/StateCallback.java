package app.ui.callback;

public interface StateCallback {
    /**
     * setLocked takes the new locked state directly instead of toggling it.
     */
    void reset();

    void setLocked(boolean z);
}
