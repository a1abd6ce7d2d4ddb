/*
 * Sets a view's elevation in proportion to the given value: for an elevation of 8 at f 0.5, the
 * view gets 4.
 */
package app.ui.transform;

import android.view.View;

public class ElevationTransformer implements PageTransformer {

    public final float elevation;

    public ElevationTransformer(float f) {
        elevation = f;
    }

    @Override
    public void transformPage(float f, View view) {
        view.setElevation((elevation - 0.0f) * f + 0.0f);
    }
}
