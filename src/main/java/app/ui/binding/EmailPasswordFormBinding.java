/*
 * Holds seven views of a password form inside a NestedScrollView: three password edit texts, their
 * confirm button and two input layouts. The static bind method looks up six ids under the root,
 * casts the root itself, and passes null for the eighteen positions the constructor does not keep.
 */
package app.ui.binding;

import com.fenmelia.drmind.R;
import android.view.View;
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
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Receives the confirmButton argument, which bind looks up as confirm_button.
   */
  @NonNull
  public final MaterialButton btnRestPassword;

  /**
   * Bound to the edit text with id edit_text_text_confirm_email_address_pe.
   */
  @NonNull
  public final TextInputEditText editTextConfirmPassword;

  /**
   * Bound to the edit text with id edit_text_text_key_user_password.
   */
  @NonNull
  public final TextInputEditText editTextOldPassword;

  /**
   * Bound to the edit text with id edit_text_text_password.
   */
  @NonNull
  public final TextInputEditText editTextNewPassword;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  public final TextInputLayout tvConfirmPasswordAccount;

  /**
   * Positional: the three edit texts arrive in the order confirm, key user, plain password, and
   * are stored into the confirm, old and new fields in that same order.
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
    this.btnRestPassword = confirmButton;
    this.editTextConfirmPassword = editTextTextConfirmEmailAddressPe;
    this.editTextOldPassword = editTextTextKeyUserPassword;
    this.editTextNewPassword = editTextTextPassword;
    this.passwordInputLayout = textViewPassword;

    this.tvConfirmPasswordAccount = textViewLetterThirthten;
  }

    /**
     * The cast requires rootView to be a NestedScrollView; otherwise a ClassCastException is
     * thrown before any lookup runs. A lookup that finds nothing returns null, which is stored as
     * is. The literal nulls all fill ignored parameters.
     */
    public static EmailPasswordFormBinding bind(View rootView) {
        return new EmailPasswordFormBinding((NestedScrollView) rootView,
                null,
                rootView.findViewById(R.id.confirm_button),
                rootView.findViewById(R.id.edit_text_text_confirm_email_address_pe),
                rootView.findViewById(R.id.edit_text_text_key_user_password),
                rootView.findViewById(R.id.edit_text_text_password),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                rootView.findViewById(R.id.text_view_password),
                null,
                null,
                rootView.findViewById(R.id.text_view_letter_thirthten));
    }
}
