/*
 * Holds a phone-number form: two buttons, a country code picker, the number input, an error text
 * and a gradient title. All of these are passed in at construction and never change.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.fenmelia.drmind.third_party.FenmeliaGradientTextView;

public final class PhoneFormBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final CountryCodePicker countryPicker;

  public final TextInputEditText phoneInput;

  public final AppCompatTextView errorText;

  public final FenmeliaGradientTextView titleGradient;

  /**
   * Seven arguments are stored. The guidelines, icon, description, input layout and plain title
   * are dropped.
   */
  public PhoneFormBinding(ConstraintLayout rootView, MaterialButton buttonLater,
      MaterialButton buttonContinue, CountryCodePicker ccpOne, TextInputEditText editInputTwo,
      Guideline topGuideline, Guideline bottomGuideline, Guideline firstGuideline,
      Guideline secondGuideline, Guideline thirdGuideline, Guideline fourthGuideline,
      Guideline fifthGuideline, Guideline sixthGuideline, Guideline seventhGuideline,
      Guideline eighthGuideline, Guideline ninthGuideline, Guideline tenthGuideline,
      Guideline eleventhGuideline, Guideline editTextTop,
      Guideline editTextBottom, Guideline secondTop, Guideline secondBottom, Guideline thirdTop,
      Guideline thirdBottom, AppCompatImageView phoneIcon, AppCompatTextView errorMessage,
      TextView description, TextInputLayout editInputOneParent, FenmeliaGradientTextView bodyTextOne,
      AppCompatTextView title) {
    this.rootView = rootView;
    // Fields follow argument position: buttonLater becomes primaryButton and buttonContinue
    // becomes secondaryButton, so the first button argument is always the primary one.
    this.primaryButton = buttonLater;
    this.secondaryButton = buttonContinue;
    this.countryPicker = ccpOne;
    this.phoneInput = editInputTwo;
    this.errorText = errorMessage;
    // The plain title argument is not kept; titleGradient holds the gradient bodyTextOne view
    // instead.
    this.titleGradient = bodyTextOne;
  }
}
