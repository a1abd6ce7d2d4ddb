package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenmelia.drmind.third_party.FenmeliaGradientTextView;

/**
 * View binding class that holds the views of the progress pager layout.
 * Only the views used by callers are kept as fields.
 */
public final class ProgressPagerBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialButton previousButton;

  @NonNull
  public final FenmeliaGradientTextView skipButton;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatTextView pageCounter;

  /**
   * The root constraint layout and the three guidelines are required but not kept.
   */
  public ProgressPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton nextButton, @NonNull MaterialButton previousButton,
      @NonNull FenmeliaGradientTextView skipButton,
      @NonNull LinearProgressIndicator progressBar, @NonNull ConstraintLayout relativeConstraint,
      @NonNull Guideline topViewGuidelineFive, @NonNull Guideline topViewGuidelineOne,
      @NonNull Guideline topViewGuidelineThree, @NonNull ViewPager2 viewPager,
      @NonNull AppCompatTextView pageCounter) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.skipButton = skipButton;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
    this.pageCounter = pageCounter;
  }

}
