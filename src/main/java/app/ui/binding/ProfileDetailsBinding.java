package app.ui.binding;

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
  /**
   * A plain View, not a layout type, so layout calls on it need a cast.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FenmeliaGradientTextView CreateProfileTitle;

  @NonNull
  public final LinearLayout CreateProfileLayout;

  @NonNull
  public final TextInputEditText TextInputEditEmail;

  @NonNull
  public final TextInputEditText TextInputEditPassword;

  @NonNull
  public final TextInputEditText TextInputEditUserName;

  /**
   * Filled from the RecyclerViewList argument. The names differ, so trace this field by position,
   * not by name.
   */
  @NonNull
  public final RecyclerView AddedItemsListView;

  @NonNull
  public final AppCompatTextView UserProfileUserNameLabel;

  /**
   * Despite its name, this is a text view, not an edit field.
   */
  @NonNull
  public final AppCompatTextView UserProfilePassword;

  @NonNull
  public final View UserProfileBottomArrow;

  @NonNull
  public final AppCompatTextView UserProfileMobileLabel;

  @NonNull
  public final CountryCodePicker UserProfileMobileCode;

  @NonNull
  public final AppCompatTextView CreateProfileSteps;

  /**
   * Arguments are positional, and several neighbours share a type: the runs of AppCompatTextView
   * and the three TextInputEditText fields. A swapped pair still compiles but binds the wrong
   * view. The four topViewGuidline arguments are text views, not guidelines. Those four,
   * textView11, textView10, both guidelines, both arrow images, UserProfileDetails,
   * UserProfileUserEmailLabel and the three input layouts are not kept.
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
    this.CreateProfileTitle = CreateProfileTitle;
    this.CreateProfileLayout = CreateProfileLayout;
    this.TextInputEditEmail = TextInputEditEmail;
    this.TextInputEditPassword = TextInputEditPassword;
    this.TextInputEditUserName = TextInputEditUserName;
    this.AddedItemsListView = RecyclerViewList;
    this.UserProfileUserNameLabel = UserProfileUserNameLabel;
    this.UserProfilePassword = UserProfilePassword;
    this.UserProfileBottomArrow = UserProfileBottomArrow;
    this.UserProfileMobileLabel = UserProfileMobileLabel;
    this.UserProfileMobileCode = UserProfileMobileCode;
    this.CreateProfileSteps = CreateProfileSteps;
  }

}
