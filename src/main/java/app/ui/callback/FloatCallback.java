/*
 * Declares one callback method that receives a single float value.
 */
package app.ui.callback;

public interface FloatCallback {
    void onProgress(float f);
}
