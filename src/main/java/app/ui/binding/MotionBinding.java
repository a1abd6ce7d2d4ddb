package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The root is a MotionLayout; oneButton is a nested CustomButtonBinding stored as passed.
 */
public final class MotionBinding {
  public final MotionLayout rootView;

  public final FloatingActionButton fabIncrement;

  public final CustomButtonBinding oneButton;

  public final AppCompatImageView image;

  public final NestedScrollView motionForm;

  public final MotionLayout motionFormRoot;

  public final AppCompatTextView titleText;

  public final AppCompatTextView bodyText;

  public final View viewHide;

  /**
   * Every argument except topGuideline is stored. rootView and motionFormRoot are both
   * MotionLayout, so swapping them compiles.
   */
  public MotionBinding(MotionLayout rootView, FloatingActionButton fabIncrement,
      CustomButtonBinding oneButton, Guideline topGuideline, AppCompatImageView image,
      NestedScrollView motionForm, MotionLayout motionFormRoot, AppCompatTextView titleText,
      AppCompatTextView bodyText, View viewHide) {
    this.rootView = rootView;
    this.fabIncrement = fabIncrement;
    this.oneButton = oneButton;
    this.image = image;
    this.motionForm = motionForm;
    this.motionFormRoot = motionFormRoot;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.viewHide = viewHide;
  }
}
