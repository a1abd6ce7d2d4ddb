/*
 * Inflates a dialog layout and wraps its gradient title, an icon, a text label and a line view.
 * inflate always inflates the layout without attaching it, adds the root to parent itself when
 * asked, and then hands the root to bind. bind finds the four kept views by ID. getRoot returns
 * the root view.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.fenmelia.drmind.R;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.fenmelia.drmind.third_party.FenmeliaGradientTextView;

public final class LottieGradientBinding {
  public final ConstraintLayout rootView;

  public final FenmeliaGradientTextView titleGradient;

  public final AppCompatImageView image;

  public final AppCompatTextView label;

  public final View viewLine;

  /**
   * The animation view, the guidelines, the inner layout and both spaces are accepted but not
   * stored, which lets bind pass null in those slots.
   */
  public LottieGradientBinding(ConstraintLayout rootView, FenmeliaGradientTextView textOne,
      Guideline topGuideline, Guideline bottomGuideline, Guideline startGuideline,
      Guideline endGuideline, Guideline endGuideline2, Guideline startGuideline2,
      Guideline startGuideline3, Guideline endGuideline3, Guideline topGuideline2,
      AppCompatImageView oneIcon, LottieAnimationView animationView, AppCompatTextView textTwo,
      ConstraintLayout oneLayout, Space viewFirst, Space viewSecond, View viewLine) {
    this.rootView = rootView;
    this.titleGradient = textOne;
    this.image = oneIcon;
    this.label = textTwo;
    this.viewLine = viewLine;
  }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No lookup result is checked, so an ID missing from the layout leaves its field null. The
     * root must be a ConstraintLayout for the cast to succeed.
     */
    public static LottieGradientBinding bind(View rootView) {
        return new LottieGradientBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.text_one),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                rootView.findViewById(R.id.one_icon),
                null,
                rootView.findViewById(R.id.text_two),
                null,
                null,
                null,
                rootView.findViewById(R.id.view_line));
    }

    public static LottieGradientBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than parent, and
        // bind needs that root for its cast. A non-null parent still supplies the layout params.
        View root = inflater.inflate(R.layout.dialog_email_not_verified, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
