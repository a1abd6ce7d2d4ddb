/*
 * Binds the basic sign-up form of the doctor profile, whose root must be a MotionLayout. bind
 * looks up the submit button, then the email, name and password fields, then the country picker,
 * and stops at the first one that is missing. The private constructor only stores the views it is
 * given. rootView and motionLayout are the same object, exposed under both names.
 */
package app.main.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.fenmelia.drmind.R;

/**
 * View binding for fragment_doctor_sign_up_profile_basic: the MotionLayout root, the submit button
 * and the name, email, password and country fields read on submit.
 */
public final class DoctorSignUpProfileBasicBinding {
  public final MotionLayout rootView;

  /**
   * The same object as rootView, kept so callers can reach the layout's motion features under this
   * name.
   */
  public final MotionLayout motionLayout;

  public final MaterialButton button;

  public final TextInputEditText emailEditText;

  public final TextInputEditText nameEditText;

  public final TextInputEditText passwordEditText;

  public final CountryCodePicker countryCodePicker;

  private DoctorSignUpProfileBasicBinding(MotionLayout rootView, MaterialButton button,
      TextInputEditText emailEditText, TextInputEditText nameEditText,
      TextInputEditText passwordEditText, CountryCodePicker countryCodePicker) {
    this.rootView = rootView;
    this.motionLayout = rootView;
    this.button = button;
    this.emailEditText = emailEditText;
    this.nameEditText = nameEditText;
    this.passwordEditText = passwordEditText;
    this.countryCodePicker = countryCodePicker;
  }

  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorSignUpProfileBasicBinding bind(@NonNull View rootView) {
    // id always holds the id most recently looked up, so when a lookup fails it names the view
    // that was missing; for example, a root without the email field fails with
    // edit_text_user_email.
    int id = R.id.btn_submit;
    MaterialButton button = rootView.findViewById(id);
    if (button != null) {
      id = R.id.edit_text_user_email;
      TextInputEditText emailEditText = rootView.findViewById(id);
      if (emailEditText != null) {
        id = R.id.edit_text_user_name;
        TextInputEditText nameEditText = rootView.findViewById(id);
        if (nameEditText != null) {
          id = R.id.edit_text_user_password;
          TextInputEditText passwordEditText = rootView.findViewById(id);
          if (passwordEditText != null) {
            id = R.id.country_code_pick;
            CountryCodePicker countryCodePicker = rootView.findViewById(id);
            if (countryCodePicker != null) {
              // The cast throws ClassCastException when the root is not a MotionLayout, even if
              // all five views are present.
              return new DoctorSignUpProfileBasicBinding((MotionLayout) rootView, button,
                  emailEditText, nameEditText, passwordEditText, countryCodePicker);
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null, so the error names the missing view's resource
    // instead of failing later on a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
