package app.ui.binding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.fenmelia.drmind.third_party.FenmeliaGradientTextView;

/**
 * Keeps the root, gradient text, icon, second text and line; the animation view, guidelines, inner
 * layout and spaces are dropped.
 */
public final class LottieGradientBinding {
  public final ConstraintLayout rootView;

  public final FenmeliaGradientTextView textOne;

  public final AppCompatImageView oneIcon;

  public final AppCompatTextView textTwo;

  public final View viewLine;

  /**
   * Nine guidelines sit between textOne and oneIcon with start and end mixed, so match each by
   * name rather than position.
   */
  public LottieGradientBinding(ConstraintLayout rootView, FenmeliaGradientTextView textOne,
      Guideline topGuideline, Guideline bottomGuideline, Guideline startGuideline,
      Guideline endGuideline, Guideline endGuideline2, Guideline startGuideline2,
      Guideline startGuideline3, Guideline endGuideline3, Guideline topGuideline2,
      AppCompatImageView oneIcon, LottieAnimationView animationView, AppCompatTextView textTwo,
      ConstraintLayout oneLayout, Space viewFirst, Space viewSecond, View viewLine) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.oneIcon = oneIcon;
    this.textTwo = textTwo;
    this.viewLine = viewLine;
  }
}
