/*
 * Holds a row's root, three icons and a line view.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class ThreeIconBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView iconFirst;

  public final AppCompatImageView iconSecond;

  public final AppCompatImageView iconThird;

  public final View viewLine;

  /**
   * The guidelines and both text views are dropped. Icons are stored by position: twoIcon goes to
   * iconFirst, twoIcon2 to iconSecond and oneIcon to iconThird.
   */
  public ThreeIconBinding(ConstraintLayout rootView, Guideline topGuideline,
      Guideline bottomGuideline, Guideline firstGuideline, Guideline secondGuideline,
      AppCompatImageView twoIcon, AppCompatImageView twoIcon2, AppCompatImageView oneIcon,
      AppCompatTextView textTwo, AppCompatTextView labelLink, View viewLine) {
    this.rootView = rootView;
    this.iconFirst = twoIcon;
    this.iconSecond = twoIcon2;
    this.iconThird = oneIcon;
    this.viewLine = viewLine;
  }
}
