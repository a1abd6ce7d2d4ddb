package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding class that holds the views of the email and password form layout.
 * Only the views used by callers are kept as fields.
 */
public final class EmailPasswordFormBinding {
  /**
   * The root is a NestedScrollView here, not a ConstraintLayout.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextInputEditText editTextTextConfirmEmailAddressPe;

  @NonNull
  public final TextInputEditText editTextTextKeyUserPassword;

  @NonNull
  public final TextInputEditText editTextTextPassword;

  @NonNull
  public final TextInputLayout textViewPassword;

  /**
   * Three TextInputEditText arguments sit together, and the three TextInputLayout arguments are
   * spread across the end. A swapped pair compiles unnoticed. Of the layouts, only
   * textViewPassword is kept. The guideline arguments follow no numeric order (19, 21 to 26, 6, 15
   * to 18, 13, 114), so match them by position.
   */
  public EmailPasswordFormBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView imageLockIcon, @NonNull MaterialButton confirmButton,
      @NonNull TextInputEditText editTextTextConfirmEmailAddressPe,
      @NonNull TextInputEditText editTextTextKeyUserPassword,
      @NonNull TextInputEditText editTextTextPassword, @NonNull Guideline guideline19,
      @NonNull Guideline guideline21, @NonNull Guideline guideline22,
      @NonNull Guideline guideline23, @NonNull Guideline guideline24,
      @NonNull Guideline guideline25, @NonNull Guideline guideline26,
      @NonNull Guideline guideline6, @NonNull Guideline guideline15,
      @NonNull Guideline guideline16, @NonNull Guideline guideline17,
      @NonNull Guideline guideline18, @NonNull Guideline guideline13,
      @NonNull Guideline guideline114, @NonNull AppCompatTextView textViewLetterEleven,
      @NonNull TextInputLayout textViewPassword, @NonNull AppCompatTextView textViewLetterEggEmail,
      @NonNull TextInputLayout textViewKeyUserPassword,
      @NonNull TextInputLayout textViewLetterThirthten) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.editTextTextConfirmEmailAddressPe = editTextTextConfirmEmailAddressPe;
    this.editTextTextKeyUserPassword = editTextTextKeyUserPassword;
    this.editTextTextPassword = editTextTextPassword;
    this.textViewPassword = textViewPassword;
  }

}
