package app.ui.widget;

public interface DefaultValues {
    /**
     * Computed once when the interface initializes; it is always 0.
     */
    public static final int defaultValue = initialValue();

    static int initialValue() {
        return 0;
    }
}
