/*
 * Slide animations that move a view by its own width or height. create picks a vertical slide for
 * directions 1 and 2 and a side slide for any other value. Each frame computes a translation from
 * the progress and direction, lets TransformAnimation update alpha, and then writes scale,
 * translation and alpha into the transformation. Without reverse the offset runs from zero out to
 * one full size; with reverse it runs from one full size back to zero.
 */
package app.ui.widget;

import android.view.animation.Transformation;

public class SlideAnimation extends TransformAnimation {
    public final int direction;
    public final boolean reverse;

    /**
     * The constructor is private, so instances come from create, which chooses the subclass.
     */
    private SlideAnimation(int i, boolean z, long j) {
        direction = i;
        reverse = z;
        setDuration(j);
    }

    public static SlideAnimation create(int i, boolean z, long j) {
        return (i == 1 || i == 2) ? new VerticalSlideAnimation(i, z, j) : new SideSlideAnimation(i, z, j);
    }

    public static class SideSlideAnimation extends SlideAnimation {
        private SideSlideAnimation(int i, boolean z, long j) {
            super(i, z, j);
        }

        @Override
        public void applyTransformation(float f, Transformation transformation) {
            float f2;
            if (reverse) {
                f2 = f - 1.0f;
            } else {
                f2 = f;
            }
            // width is set by initialize. For a width of 400 at f 0.5, the offset is
            // -200, or +200 for direction 4.
            translationX = -(direction == 4 ? f2 * -1.0f : f2) * width;
            super.applyTransformation(f, transformation);
            applyMatrix(transformation);
        }
    }

    public static class VerticalSlideAnimation extends SlideAnimation {
        private VerticalSlideAnimation(int i, boolean z, long j) {
            super(i, z, j);
        }

        @Override
        public void applyTransformation(float f, Transformation transformation) {
            float f2;
            if (reverse) {
                f2 = f - 1.0f;
            } else {
                f2 = f;
            }
            // For a height of 300 at f 0.25 with reverse, f2 is -0.75 and translationY is 225, or
            // -225 for direction 2.
            translationY = -(direction == 2 ? f2 * -1.0f : f2) * height;
            super.applyTransformation(f, transformation);
            applyMatrix(transformation);
        }
    }
}
