/*
 * Receives a ruler picker's current integer value when it changes.
 */
package app.ui.ruler;

public interface RulerValueListener {
     void onValueChange(int selectedValue);
}
