/*
 * Declares a transform applied to a view from a float value.
 */
package app.ui.transform;

import android.view.View;

public interface PageTransformer {
    void transformPage(float f, View view);
}
