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
   * Field names differ from parameter names: BackButton becomes backButton, and
   * fenmeliaGradientTextView becomes fenmeliaTextView. RellativeConstraint and the three guidelines
   * are required but not kept.
   */
  public ProgressPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton BackButton, @NonNull MaterialButton ForwardButton,
      @NonNull FenmeliaGradientTextView fenmeliaGradientTextView,
      @NonNull LinearProgressIndicator progresspr, @NonNull ConstraintLayout RellativeConstraint,
      @NonNull Guideline topViewGuidlineFiv, @NonNull Guideline topViewGuidlineOne,
      @NonNull Guideline topViewGuidlineThree, @NonNull ViewPager2 ViewPager2,
      @NonNull AppCompatTextView wtv) {
    this.rootView = rootView;
    this.nextButton = BackButton;
    this.previousButton = ForwardButton;
    this.skipButton = fenmeliaGradientTextView;
    this.progressBar = progresspr;
    // In this expression ViewPager2 means the parameter, not the class, because the variable name
    // shadows the type name.
    this.viewPager = ViewPager2;
    this.pageCounter = wtv;
  }

}
