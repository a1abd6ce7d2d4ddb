/*
 * Holds a constraint-layout item's root together with its button, image and text label.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

public final class ImageButtonBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton button;

  public final AppCompatImageView image;

  public final AppCompatTextView label;

  /**
   * topGuideline and oneLayout are accepted but not kept. btnOne, oneIcon and textOne become
   * button, image and label.
   */
  public ImageButtonBinding(ConstraintLayout rootView, MaterialButton btnOne, Guideline topGuideline,
      AppCompatImageView oneIcon, AppCompatTextView textOne, ConstraintLayout oneLayout) {
    this.rootView = rootView;
    this.button = btnOne;
    this.image = oneIcon;
    this.label = textOne;
  }
}
