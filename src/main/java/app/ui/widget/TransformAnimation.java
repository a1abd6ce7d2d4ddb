/*
 * Base animation that holds scale, translation and alpha values and writes them into a
 * Transformation. initialize records the animated view's size for subclasses. applyTransformation
 * updates alpha from startZ and endZ. Subclasses set their translation and then call applyMatrix,
 * which posts scale and translation to the matrix and sets alpha.
 */
package app.ui.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.ui.AppUiHelper;

public class TransformAnimation extends Animation {
    public final Camera camera = new Camera();
    public int width;
    public int height;
    public float alpha;
    public float scaleX;
    public float scaleY;
    public float translationX;
    public float translationY;
    public float depth;
    public float startZ;
    public float endZ;

    public TransformAnimation() {
        width = 0;
        height = 0;
        alpha = 1.0f;
        scaleX = 1.0f;
        scaleY = 1.0f;
        translationX = 0.0f;
        translationY = 0.0f;
        depth = -8.0f;
        // A value of -1 marks startZ and endZ as unset, and alpha stays 1 until both are 0 or
        // more.
        startZ = -1.0f;
        endZ = -1.0f;
    }

    public void applyMatrix(Transformation transformation) {
        Matrix matrix = transformation.getMatrix();
        float f3 = scaleX;
        float f4 = scaleY;
        // When both scales are 1 the scale step is skipped, leaving the matrix unchanged.
        if (!(f3 == 1.0f && f4 == 1.0f)) {
            matrix.postScale(f3, f4);
        }
        // The translation is posted after the scale, so the scale does not change the offset.
        matrix.postTranslate(translationX, translationY);
        transformation.setAlpha(alpha);
    }

    @Override
    public void applyTransformation(float f, Transformation transformation) {
        super.applyTransformation(f, transformation);
        float f2 = startZ;
        if (f2 >= 0.0f) {
            float f3 = endZ;
            if (f3 >= 0.0f) {
                // Alpha is recomputed every frame from the progress, but only while both startZ
                // and endZ are 0 or more.
                alpha = AppUiHelper.interpolate(f3, f2, f, f2);
            }
        }
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Subclasses use the animated view's width and height when computing their offsets.
        this.width = width;
        this.height = height;
    }
}
