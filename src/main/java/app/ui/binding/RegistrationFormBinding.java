/*
 * Keeps five views of a registration form: the root ConstraintLayout, the name, email and password
 * edit texts, and a bottom line View. Only a constructor exists, so the caller must look up and
 * pass all thirty-four views in order.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding class that holds the views of the registration form layout.
 * Only the views used by callers are kept as fields.
 */
public final class RegistrationFormBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Receives editTextTextEmailAddress, the fourth argument.
   */
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText nameInput;

  /**
   * Receives editTextTextPassword, the last of the three edit texts in argument order.
   */
  @NonNull
  public final TextInputEditText passwordInput;

  /**
   * Taken from the final parameter and typed as a plain View.
   */
  @NonNull
  public final View bottomLine;

  /**
   * In the parameter list the name edit text comes before the email one, while the fields list
   * email first, so a positional caller must follow the parameter order. The checkbox, fifteen
   * guidelines, four images, scroll view, five text views and three input layouts are discarded.
   */
  public RegistrationFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox termsAndPrivacyPolicies,
      @NonNull TextInputEditText editTextTextName,
      @NonNull TextInputEditText editTextTextEmailAddress,
      @NonNull TextInputEditText editTextTextPassword, @NonNull Guideline guidelineOne,
      @NonNull Guideline guidelineTwo, @NonNull Guideline guidelineThree,
      @NonNull Guideline guidelineFour, @NonNull Guideline guidelineFive,
      @NonNull Guideline guidelineSix, @NonNull Guideline guidelineSeven,
      @NonNull Guideline guidelineEight, @NonNull Guideline guidelineNine,
      @NonNull Guideline guidelineTen, @NonNull Guideline guidelineEleven,
      @NonNull Guideline guidelineTwelve, @NonNull Guideline guidelineThirteen,
      @NonNull Guideline guidelineFourteen, @NonNull Guideline guidelineFifteen,
      @NonNull AppCompatImageView prfViewIcon,
      @NonNull AppCompatImageView prfViewName, @NonNull AppCompatImageView prfViewEmail,
      @NonNull AppCompatImageView prfViewConctact, @NonNull NestedScrollView prfViewScrollView,
      @NonNull AppCompatTextView prfViewText, @NonNull AppCompatTextView textViewInternalTitle,
      @NonNull AppCompatTextView textViewName, @NonNull TextInputLayout textViewLayoutUserName,
      @NonNull TextInputLayout textViewLayoutUserEmail,
      @NonNull TextInputLayout textViewLayoutUserPassword,
      @NonNull AppCompatTextView textViewUserEmail, @NonNull AppCompatTextView textView4423,
      @NonNull View bottomLine) {
    this.rootView = rootView;
    this.emailInput = editTextTextEmailAddress;
    this.nameInput = editTextTextName;
    this.passwordInput = editTextTextPassword;
    this.bottomLine = bottomLine;
  }

}
