package app.ui.widget;

public interface DefaultValues {
    /**
     * Computed once when the interface initializes; it is always 0.
     */
    public static final int defaultValue = initialValue();

    /** The defaults read by the account screens for a plain value and for image ids (0 = none). */
    public static final int DEFAULT_VALUE = defaultValue;
    public static final int IMG_DEFAULT = defaultValue;
    public static final int DEFAULT_IMAGE_VALUE = defaultValue;

    static int initialValue() {
        return 0;
    }
}
