package app.ui.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Keeps the two buttons, title, progress indicator and pager; the five guideline arguments are
 * dropped.
 */
public final class OnboardingBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton buttonNext;

  public final MaterialButton buttonStop;

  public final AppCompatTextView titleText;

  public final LinearProgressIndicator progressIndicator;

  public final ViewPager2 viewPager;

  /**
   * buttonNext comes before buttonStop; they share a type, so a swap compiles and inverts the two.
   */
  public OnboardingBinding(ConstraintLayout rootView, MaterialButton buttonNext,
      MaterialButton buttonStop, Guideline lockIntro, Guideline lockOutro, Guideline buttonTop,
      Guideline buttonBottom, Guideline buttonEnd, AppCompatTextView titleText,
      LinearProgressIndicator progressIndicator, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonStop = buttonStop;
    this.titleText = titleText;
    this.progressIndicator = progressIndicator;
    this.viewPager = viewPager;
  }
}
