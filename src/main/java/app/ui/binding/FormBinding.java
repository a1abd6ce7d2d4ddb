/*
 * Holds a form's root, its submit button, two text inputs and one text label, all passed in
 * ready-made and fixed once built.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton button;

  public final TextInputEditText inputFirst;

  public final TextInputEditText inputSecond;

  public final AppCompatTextView errorText;

  /**
   * Only five arguments are kept. The icon, the guidelines, the input layouts and the other text
   * views are dropped.
   */
  public FormBinding(ConstraintLayout rootView, AppCompatImageView usernameIcon,
      MaterialButton buttonCreate, TextInputEditText passwordText, TextInputEditText usernameText,
      Guideline lockIntro, Guideline lockOutro, Guideline lockInside, Guideline locksOutro,
      Guideline usernameIntro, Guideline usernameOutro, Guideline usernameTop,
      Guideline usernameBottom, Guideline passwordIntro, Guideline passwordTop,
      Guideline passwordOutro, Guideline passwordBottom, Guideline submitIntro, Guideline submitTop,
      AppCompatTextView bodyText, AppCompatTextView headlineText,
      TextInputLayout usernameTextLayout, AppCompatTextView titleText,
      TextInputLayout passwordTextLayout) {
    this.rootView = rootView;
    this.button = buttonCreate;
    // Fields follow argument position, not matching names. inputFirst receives passwordText,
    // inputSecond receives usernameText, and errorText receives headlineText, so code that writes
    // to errorText changes the headline view.
    this.inputFirst = passwordText;
    this.inputSecond = usernameText;
    this.errorText = headlineText;
  }
}
