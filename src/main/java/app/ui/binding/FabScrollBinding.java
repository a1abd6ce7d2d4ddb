/*
 * Holds the constraint-layout root and an extended floating action button of a scrolling screen.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FabScrollBinding {
  public final ConstraintLayout rootView;

  public final ExtendedFloatingActionButton fab;

  /**
   * The two guidelines and the NestedScrollView are accepted but not stored, so only rootView and
   * fab can be reached.
   */
  public FabScrollBinding(ConstraintLayout rootView, ExtendedFloatingActionButton fab,
      Guideline topGuideline, Guideline bottomGuideline, NestedScrollView scrollView) {
    this.rootView = rootView;
    this.fab = fab;
  }
}
