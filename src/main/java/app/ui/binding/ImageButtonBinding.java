package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

/**
 * Keeps the button, icon and text; the guideline and inner oneLayout are dropped.
 */
public final class ImageButtonBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton btnOne;

  public final AppCompatImageView oneIcon;

  public final AppCompatTextView textOne;

  public ImageButtonBinding(ConstraintLayout rootView, MaterialButton btnOne, Guideline topGuideline,
      AppCompatImageView oneIcon, AppCompatTextView textOne, ConstraintLayout oneLayout) {
    this.rootView = rootView;
    this.btnOne = btnOne;
    this.oneIcon = oneIcon;
    this.textOne = textOne;
  }
}
