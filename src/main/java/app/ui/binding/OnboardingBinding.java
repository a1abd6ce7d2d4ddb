/*
 * Inflates a questions layout and exposes its two buttons, a title, a linear progress bar and a
 * ViewPager2. inflate inflates without attaching, optionally adds the root to parent, then calls
 * bind, which finds each kept view by ID under that root. getRoot returns the root.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.fenmelia.drmind.R;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class OnboardingBinding {
  public final ConstraintLayout root;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final AppCompatTextView title;

  public final LinearProgressIndicator progress;

  public final ViewPager2 viewPager;

  /**
   * The five guidelines are dropped. buttonNext becomes primaryButton and buttonStop becomes
   * secondaryButton.
   */
  public OnboardingBinding(ConstraintLayout rootView, MaterialButton buttonNext,
      MaterialButton buttonStop, Guideline lockIntro, Guideline lockOutro, Guideline buttonTop,
      Guideline buttonBottom, Guideline buttonEnd, AppCompatTextView titleText,
      LinearProgressIndicator progressIndicator, ViewPager2 viewPager) {
    this.root = rootView;
    this.primaryButton = buttonNext;
    this.secondaryButton = buttonStop;
    this.title = titleText;
    this.progress = progressIndicator;
    this.viewPager = viewPager;
  }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The five nulls fill the guideline slots, which the constructor discards anyway. Lookups are
     * not checked, so an absent ID yields a null field. The root must be a ConstraintLayout for
     * the cast.
     */
    public static OnboardingBinding bind(View rootView) {
        return new OnboardingBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.button_next),
                rootView.findViewById(R.id.button_stop),
                null,
                null,
                null,
                null,
                null,
                rootView.findViewById(R.id.title_text),
                rootView.findViewById(R.id.progress_indicator),
                rootView.findViewById(R.id.view_pager));
    }

    public static OnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root itself, so bind always receives
        // the view it casts, whether or not the root is attached below.
        View root = inflater.inflate(R.layout.fragment_questions_test, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
