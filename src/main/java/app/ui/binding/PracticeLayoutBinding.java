/*
 * Keeps the MotionLayout root of the practice location screen and the MotionLayout that runs its
 * transitions. getRoot returns the root, which the caller uses as the screen's content view. Both
 * fields are set once in the constructor and never change.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

/**
 * The practice location screen: a MotionLayout root (passed twice, as root and as the motion
 * layout) holding the header and the scrolling clinic form.
 */
public final class PracticeLayoutBinding {

    /**
     * Returned by getRoot. It is the view that gets attached to the window or fragment container.
     */
    public final MotionLayout rootView;

    /**
     * When the same instance is passed for rootView, any transition started here animates the root
     * itself.
     */
    public final MotionLayout motionLayout;

    /**
     * The arguments are positional. The MotionLayout appears both first and as the motionLayout
     * argument, so both fields can end up holding one object.
     */
    public PracticeLayoutBinding(MotionLayout rootView,
                                 Guideline guideline217,
                                 Guideline guideline218,
                                 Guideline guideline219,
                                 Guideline guideline220,
                                 Guideline guideline221,
                                 Guideline guideline225,
                                 Guideline guideline226,
                                 Guideline guideline227,
                                 Guideline guideline228,
                                 Guideline guideline229,
                                 Guideline guideline230,
                                 Guideline guideline231,
                                 Guideline guideline233,
                                 Guideline guideline234,
                                 Guideline guideline237,
                                 Guideline guideline265,
                                 AppCompatImageView imgPhotoCap,
                                 MotionLayout motionLayout,
                                 NestedScrollView nestedScrollView,
                                 AppCompatTextView tvPhotoLabel,
                                 View viewTopHeader) {
        // Neither field is checked for null, so a null root makes getRoot return null.
        this.rootView = rootView;
        this.motionLayout = motionLayout;
    }

    /**
     * Returns rootView, not motionLayout; they are identical only when the same view was passed
     * for both.
     */
    public MotionLayout getRoot() {
        return rootView;
    }
}
