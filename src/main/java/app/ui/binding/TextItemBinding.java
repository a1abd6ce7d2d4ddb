/*
 * Holds a constraint-layout root and one text view, both fixed at construction.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class TextItemBinding {
  public final ConstraintLayout root;

  public final AppCompatTextView textView;

  /**
   * Both guidelines are accepted but not stored, so only root and textView can be reached.
   */
  public TextItemBinding(ConstraintLayout rootView, Guideline topGuideline,
      Guideline bottomGuideline, AppCompatTextView textView) {
    this.root = rootView;
    this.textView = textView;
  }
}
