/*
 * Holds a MotionLayout screen's views: a floating button, the binding of an included custom
 * button, an image, a scroll area with an inner MotionLayout, two texts and a divider. Every
 * reference is passed in and fixed at construction.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MotionBinding {
  public final MotionLayout root;

  public final FloatingActionButton fab;

  public final CustomButtonBinding customButton;

  public final AppCompatImageView image;

  public final NestedScrollView scrollView;

  public final MotionLayout motionLayout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final View divider;

  /**
   * Only topGuideline is dropped. The included button is kept as its CustomButtonBinding, so its
   * label, image and divider are reached through customButton. bodyText becomes subtitleText and
   * viewHide becomes divider.
   */
  public MotionBinding(MotionLayout rootView, FloatingActionButton fabIncrement,
      CustomButtonBinding oneButton, Guideline topGuideline, AppCompatImageView image,
      NestedScrollView motionForm, MotionLayout motionFormRoot, AppCompatTextView titleText,
      AppCompatTextView bodyText, View viewHide) {
    this.root = rootView;
    this.fab = fabIncrement;
    this.customButton = oneButton;
    this.image = image;
    this.scrollView = motionForm;
    this.motionLayout = motionFormRoot;
    this.titleText = titleText;
    this.subtitleText = bodyText;
    this.divider = viewHide;
  }
}
