/*
 * Declares an empty marker interface with no methods for UI types to implement.
 */
package app.ui2;

public interface BaseUiMarker {
}
