package app.core.common.doctor.callback;

/**
 * Told when a search result is picked in the doctor's take-test screen.
 */
public interface SearchListener {
    void onItemSelected();
}
