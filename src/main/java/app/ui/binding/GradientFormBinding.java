package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenmelia.drmind.third_party.FenmeliaGradientTextView;

/**
 * Keeps the send button, message field and two gradient texts; eleven guidelines, the icon, four
 * labels and the input layout are discarded.
 */
public final class GradientFormBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton buttonSend;

  public final TextInputEditText editMessage;

  public final FenmeliaGradientTextView bodyTextOne;

  public final FenmeliaGradientTextView bodyTextTwo;

  /**
   * Here bodyTextOne comes before bodyTextTwo, the reverse of GradientInputBinding; check order
   * when copying calls between them.
   */
  public GradientFormBinding(ConstraintLayout rootView, MaterialButton buttonSend,
      TextInputEditText editMessage, Guideline firstGuideline, Guideline secondGuideline,
      Guideline thirdGuideline, Guideline fourthGuideline, Guideline fifthGuideline,
      Guideline sixthGuideline, Guideline seventhGuideline, Guideline eighthGuideline,
      Guideline ninthGuideline, Guideline tenthGuideline, Guideline eleventhGuideline,
      AppCompatImageView emailIcon, FenmeliaGradientTextView bodyTextOne,
      FenmeliaGradientTextView bodyTextTwo, AppCompatTextView textHeadline,
      AppCompatTextView textDescription, AppCompatTextView textFirstLabel,
      AppCompatTextView textSecondLabel, TextInputLayout editMessageLayout) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.editMessage = editMessage;
    this.bodyTextOne = bodyTextOne;
    this.bodyTextTwo = bodyTextTwo;
  }
}
