/*
 * Gives named access to thirteen views of a profile creation screen, among them three text input
 * fields, a list, a country code picker and several captions. bind searches the root for twelve
 * ids and passes null for the fifteen positions the constructor does not store. The constructor
 * copies the kept arguments into public final fields whose references cannot change afterward.
 */
package app.ui.binding;

import com.fenmelia.drmind.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.fenmelia.drmind.third_party.FenmeliaGradientTextView;

/**
 * View binding class that holds the views of the profile details layout.
 * Only the views used by callers are kept as fields.
 */
public final class ProfileDetailsBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FenmeliaGradientTextView titleGradientText;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Bound to text_input_edit_email; emailInput, passwordInput and nameInput follow the
   * constructor's email, password, user name order.
   */
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final RecyclerView resultsList;

  /**
   * Receives UserProfileUserNameLabel, looked up as user_profile_user_name_label.
   */
  @NonNull
  public final AppCompatTextView captionOne;

  /**
   * Receives UserProfilePassword, an AppCompatTextView with id user_profile_password, not one of
   * the edit texts.
   */
  @NonNull
  public final AppCompatTextView captionTwo;

  /**
   * Held as a plain View, looked up under the id user_profile_bottom_arrow.
   */
  @NonNull
  public final View UserProfileBottomArrow;

  /**
   * Receives UserProfileMobileLabel; the email label near it in the parameter list is not kept.
   */
  @NonNull
  public final AppCompatTextView captionThree;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  /**
   * Receives CreateProfileSteps, the last parameter.
   */
  @NonNull
  public final AppCompatTextView captionFour;

  /**
   * The first six parameters are typed AppCompatTextView and are discarded. The two guidelines,
   * both arrow images, the details and email labels, and all three TextInputLayouts are discarded
   * as well.
   */
  public ProfileDetailsBinding(@NonNull View rootView,
      @NonNull AppCompatTextView topViewGuidlineOne, @NonNull AppCompatTextView topViewGuidlineTwo,
      @NonNull AppCompatTextView topViewGuidlineThree,
      @NonNull AppCompatTextView topViewGuidlineFour,
      @NonNull AppCompatTextView textView11, @NonNull AppCompatTextView textView10,
      @NonNull FenmeliaGradientTextView CreateProfileTitle,
      @NonNull LinearLayout CreateProfileLayout, @NonNull TextInputEditText TextInputEditEmail,
      @NonNull TextInputEditText TextInputEditPassword,
      @NonNull TextInputEditText TextInputEditUserName, @NonNull Guideline guidelineSix,
      @NonNull Guideline guidelineEight, @NonNull AppCompatImageView img_right_arrow,
      @NonNull AppCompatImageView img_top_arrow, @NonNull RecyclerView RecyclerViewList,
      @NonNull AppCompatTextView UserProfileUserNameLabel,
      @NonNull AppCompatTextView UserProfilePassword, @NonNull View UserProfileBottomArrow,
      @NonNull AppCompatTextView UserProfileDetails,
      @NonNull TextInputLayout UserProfileUserNameLayout,
      @NonNull AppCompatTextView UserProfileMobileLabel,
      @NonNull TextInputLayout UserProfileUserPasswordLayout,
      @NonNull AppCompatTextView UserProfileUserEmailLabel,
      @NonNull TextInputLayout UserProfileUserEmailLayout,
      @NonNull CountryCodePicker UserProfileMobileCode,
      @NonNull AppCompatTextView CreateProfileSteps) {
    this.rootView = rootView;
    this.titleGradientText = CreateProfileTitle;
    this.contentLayout = CreateProfileLayout;
    this.emailInput = TextInputEditEmail;
    this.passwordInput = TextInputEditPassword;
    this.nameInput = TextInputEditUserName;
    this.resultsList = RecyclerViewList;
    this.captionOne = UserProfileUserNameLabel;
    this.captionTwo = UserProfilePassword;
    this.UserProfileBottomArrow = UserProfileBottomArrow;
    this.captionThree = UserProfileMobileLabel;
    this.countryCodePicker = UserProfileMobileCode;
    this.captionFour = CreateProfileSteps;
  }

    /**
     * Each lookup searches rootView and its descendants, and an id that is absent yields null,
     * which reaches the field unchanged. The literal nulls sit only in discarded positions. A null
     * or a generic lookup fits any view parameter, so a mistaken order would compile and bind
     * views into the wrong fields.
     */
    public static ProfileDetailsBinding bind(View rootView) {
        return new ProfileDetailsBinding(rootView,
                null,
                null,
                null,
                null,
                null,
                null,
                rootView.findViewById(R.id.create_profile_title),
                rootView.findViewById(R.id.create_profile_layout),
                rootView.findViewById(R.id.text_input_edit_email),
                rootView.findViewById(R.id.text_input_edit_password),
                rootView.findViewById(R.id.text_input_edit_user_name),
                null,
                null,
                null,
                null,
                rootView.findViewById(R.id.recycler_view_list),
                rootView.findViewById(R.id.user_profile_user_name_label),
                rootView.findViewById(R.id.user_profile_password),
                rootView.findViewById(R.id.user_profile_bottom_arrow),
                null,
                null,
                rootView.findViewById(R.id.user_profile_mobile_label),
                null,
                null,
                null,
                rootView.findViewById(R.id.user_profile_mobile_code),
                rootView.findViewById(R.id.create_profile_steps));
    }
}
