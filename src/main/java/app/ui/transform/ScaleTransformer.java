/*
 * Scales a view evenly by 1 - 0.35 × f, so f 0 leaves full size and f 1 gives 0.65.
 */
package app.ui.transform;

import android.view.View;

public class ScaleTransformer implements PageTransformer {
    public ScaleTransformer(float f) {
    }

    @Override
    public void transformPage(float f, View view) {
        float f2 = (f * -0.35000002f) + 1.0f;
        view.setScaleX(f2);
        view.setScaleY(f2);
    }
}
