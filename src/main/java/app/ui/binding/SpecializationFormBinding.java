/*
 * Binds the views of a profile form that has specialization and title chips, gender choices, a
 * contact number and account fields. bind looks up forty ids under the given root in a fixed
 * order. It stops at the first missing one and throws a NullPointerException naming it; otherwise
 * it passes all forty views to the constructor. The constructor keeps twenty-one of them in public
 * final fields and drops the single chips, the guidelines and six labels, which must still be
 * present for bind to succeed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.fenmelia.drmind.R;

/**
 * View binding class that holds the views of the specialization form layout.
 * Only the views used by callers are kept as fields.
 */
public final class SpecializationFormBinding {
  @NonNull
  public final View rootView;

  /**
   * Receives ChipGroupSpecialization, looked up as chip_choice_specialization.
   */
  @NonNull
  public final ChipGroup specializationGroup;

  /**
   * Receives chipSufixGroup, id chip_sufix_group, which bind checks after all eight chips.
   */
  @NonNull
  public final ChipGroup suffixGroup;

  /**
   * Receives contactNumber (id contact_number), a text view rather than an input field.
   */
  @NonNull
  public final AppCompatTextView contactNumberText;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  /**
   * The four divider fields keep the argument names and are held as plain Views.
   */
  @NonNull
  public final View dividerTbChs;

  @NonNull
  public final View dividerTbcBgp;

  @NonNull
  public final View dividerTbpBci;

  @NonNull
  public final View dividerTgnSpi;

  @NonNull
  public final TextInputEditText editTextUserEmail;

  /**
   * Receives editTextUserName (id edit_text_user_name); the email and password edit texts keep
   * their argument names.
   */
  @NonNull
  public final TextInputEditText nameField;

  @NonNull
  public final TextInputEditText editTextUserPassword;

  /**
   * The three gender LinearLayouts come from layout_female_view, layout_male_view and
   * layout_other_gender_view, in that order.
   */
  @NonNull
  public final LinearLayout femaleLayout;

  @NonNull
  public final LinearLayout maleLayout;

  @NonNull
  public final LinearLayout otherGenderLayout;

  @NonNull
  public final AppCompatTextView femaleText;

  @NonNull
  public final AppCompatTextView maleText;

  @NonNull
  public final AppCompatTextView otherGenderText;

  /**
   * Receives tvTotalExp, id tv_total_exp, while otherGenderText above takes tvOtherText.
   */
  @NonNull
  public final AppCompatTextView otherText;

  /**
   * Receives tvUserEmailAccount, the TextInputLayout looked up as tv_user_email_account.
   */
  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  public final TextInputLayout fullNameLayout;

  /**
   * Takes forty-one views by position. The eight single chips, five guidelines, tvWhoAreU,
   * txtContact, txtContactMsg, txtExp, txtGender and txtSpecialization are accepted but not
   * stored.
   */
  public SpecializationFormBinding(@NonNull View rootView,
      @NonNull ChipGroup ChipGroupSpecialization, @NonNull Chip chipDr, @NonNull Chip chipMr,
      @NonNull Chip chipMrs, @NonNull Chip chipMx, @NonNull Chip chipNutritionist,
      @NonNull Chip chipPharmacist, @NonNull Chip chipPsychiatrist, @NonNull Chip chipPsychologist,
      @NonNull ChipGroup chipSufixGroup, @NonNull AppCompatTextView contactNumber,
      @NonNull CountryCodePicker countryCodePick, @NonNull View dividerTbChs,
      @NonNull View dividerTbcBgp, @NonNull View dividerTbpBci, @NonNull View dividerTgnSpi,
      @NonNull TextInputEditText editTextUserEmail, @NonNull TextInputEditText editTextUserName,
      @NonNull TextInputEditText editTextUserPassword, @NonNull Guideline guideline123,
      @NonNull Guideline guideline124, @NonNull Guideline guideline128,
      @NonNull Guideline guideline364, @NonNull Guideline guideline365,
      @NonNull LinearLayout layoutFemaleView, @NonNull LinearLayout layoutMaleView,
      @NonNull LinearLayout layoutOtherGenderView, @NonNull AppCompatTextView tvFemaleText,
      @NonNull TextInputLayout tvFullName, @NonNull AppCompatTextView tvMaleText,
      @NonNull AppCompatTextView tvOtherText, @NonNull AppCompatTextView tvTotalExp,
      @NonNull TextInputLayout tvUserEmailAccount, @NonNull TextInputLayout tvUserPasswordAccount,
      @NonNull AppCompatTextView tvWhoAreU, @NonNull AppCompatTextView txtContact,
      @NonNull AppCompatTextView txtContactMsg, @NonNull AppCompatTextView txtExp,
      @NonNull AppCompatTextView txtGender, @NonNull AppCompatTextView txtSpecialization) {
    // Each stored argument is copied once and nothing is checked here, so the non-null guarantee
    // for the views comes from bind, not from this constructor.
    this.rootView = rootView;
    this.specializationGroup = ChipGroupSpecialization;
    this.suffixGroup = chipSufixGroup;
    this.contactNumberText = contactNumber;
    this.countryCodePicker = countryCodePick;
    this.dividerTbChs = dividerTbChs;
    this.dividerTbcBgp = dividerTbcBgp;
    this.dividerTbpBci = dividerTbpBci;
    this.dividerTgnSpi = dividerTgnSpi;
    this.editTextUserEmail = editTextUserEmail;
    this.nameField = editTextUserName;
    this.editTextUserPassword = editTextUserPassword;
    this.femaleLayout = layoutFemaleView;
    this.maleLayout = layoutMaleView;
    this.otherGenderLayout = layoutOtherGenderView;
    this.femaleText = tvFemaleText;
    this.maleText = tvMaleText;
    this.otherGenderText = tvOtherText;
    this.otherText = tvTotalExp;
    this.emailLayout = tvUserEmailAccount;
    this.passwordLayout = tvUserPasswordAccount;

    this.fullNameLayout = tvFullName;
  }

  /** Looks up every required view; throws naming the first one that is missing. */
  @NonNull
  public static SpecializationFormBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is reassigned before each findViewById, so when a
    // check breaks out it names exactly the view that was missing.
    int id;
    // Any break jumps past the return to the code that builds the error, so the lines after this
    // block run only when a lookup failed.
    missingId: {
      // The checks follow the constructor's parameter order, and that order decides which id is
      // reported when several are missing. For example, with both chip_mx and txt_exp absent,
      // chip_mx fails first and only it is named.
      id = R.id.chip_choice_specialization;
      ChipGroup ChipGroupSpecialization = rootView.findViewById(R.id.chip_choice_specialization);
      // A null here means neither rootView nor any of its descendants carries this id.
      if (ChipGroupSpecialization == null) {
        break missingId;
      }

      // The eight title and specialty chips are fetched only to prove they exist; the constructor
      // drops them, but their absence still makes bind throw.
      id = R.id.chip_dr;
      Chip chipDr = rootView.findViewById(R.id.chip_dr);
      if (chipDr == null) {
        break missingId;
      }

      id = R.id.chip_mr;
      Chip chipMr = rootView.findViewById(R.id.chip_mr);
      if (chipMr == null) {
        break missingId;
      }

      id = R.id.chip_mrs;
      Chip chipMrs = rootView.findViewById(R.id.chip_mrs);
      if (chipMrs == null) {
        break missingId;
      }

      id = R.id.chip_mx;
      Chip chipMx = rootView.findViewById(R.id.chip_mx);
      if (chipMx == null) {
        break missingId;
      }

      id = R.id.chip_nutritionist;
      Chip chipNutritionist = rootView.findViewById(R.id.chip_nutritionist);
      if (chipNutritionist == null) {
        break missingId;
      }

      id = R.id.chip_pharmacist;
      Chip chipPharmacist = rootView.findViewById(R.id.chip_pharmacist);
      if (chipPharmacist == null) {
        break missingId;
      }

      id = R.id.chip_psychiatrist;
      Chip chipPsychiatrist = rootView.findViewById(R.id.chip_psychiatrist);
      if (chipPsychiatrist == null) {
        break missingId;
      }

      id = R.id.chip_psychologist;
      Chip chipPsychologist = rootView.findViewById(R.id.chip_psychologist);
      if (chipPsychologist == null) {
        break missingId;
      }

      id = R.id.chip_sufix_group;
      ChipGroup chipSufixGroup = rootView.findViewById(R.id.chip_sufix_group);
      if (chipSufixGroup == null) {
        break missingId;
      }

      id = R.id.contact_number;
      AppCompatTextView contactNumber = rootView.findViewById(R.id.contact_number);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.country_code_pick;
      CountryCodePicker countryCodePick = rootView.findViewById(R.id.country_code_pick);
      if (countryCodePick == null) {
        break missingId;
      }

      id = R.id.divider_tb_chs;
      View dividerTbChs = rootView.findViewById(R.id.divider_tb_chs);
      if (dividerTbChs == null) {
        break missingId;
      }

      id = R.id.divider_tbc_bgp;
      View dividerTbcBgp = rootView.findViewById(R.id.divider_tbc_bgp);
      if (dividerTbcBgp == null) {
        break missingId;
      }

      id = R.id.divider_tbp_bci;
      View dividerTbpBci = rootView.findViewById(R.id.divider_tbp_bci);
      if (dividerTbpBci == null) {
        break missingId;
      }

      id = R.id.divider_tgn_spi;
      View dividerTgnSpi = rootView.findViewById(R.id.divider_tgn_spi);
      if (dividerTgnSpi == null) {
        break missingId;
      }

      id = R.id.edit_text_user_email;
      TextInputEditText editTextUserEmail = rootView.findViewById(R.id.edit_text_user_email);
      if (editTextUserEmail == null) {
        break missingId;
      }

      id = R.id.edit_text_user_name;
      TextInputEditText editTextUserName = rootView.findViewById(R.id.edit_text_user_name);
      if (editTextUserName == null) {
        break missingId;
      }

      id = R.id.edit_text_user_password;
      TextInputEditText editTextUserPassword = rootView.findViewById(R.id.edit_text_user_password);
      if (editTextUserPassword == null) {
        break missingId;
      }

      // The five guidelines are likewise required here but never stored, so removing one from the
      // layout breaks binding even though no field refers to it.
      id = R.id.guideline123;
      Guideline guideline123 = rootView.findViewById(R.id.guideline123);
      if (guideline123 == null) {
        break missingId;
      }

      id = R.id.guideline124;
      Guideline guideline124 = rootView.findViewById(R.id.guideline124);
      if (guideline124 == null) {
        break missingId;
      }

      id = R.id.guideline128;
      Guideline guideline128 = rootView.findViewById(R.id.guideline128);
      if (guideline128 == null) {
        break missingId;
      }

      id = R.id.guideline364;
      Guideline guideline364 = rootView.findViewById(R.id.guideline364);
      if (guideline364 == null) {
        break missingId;
      }

      id = R.id.guideline365;
      Guideline guideline365 = rootView.findViewById(R.id.guideline365);
      if (guideline365 == null) {
        break missingId;
      }

      id = R.id.layout_female_view;
      LinearLayout layoutFemaleView = rootView.findViewById(R.id.layout_female_view);
      if (layoutFemaleView == null) {
        break missingId;
      }

      id = R.id.layout_male_view;
      LinearLayout layoutMaleView = rootView.findViewById(R.id.layout_male_view);
      if (layoutMaleView == null) {
        break missingId;
      }

      id = R.id.layout_other_gender_view;
      LinearLayout layoutOtherGenderView = rootView.findViewById(R.id.layout_other_gender_view);
      if (layoutOtherGenderView == null) {
        break missingId;
      }

      id = R.id.tv_female_text;
      AppCompatTextView tvFemaleText = rootView.findViewById(R.id.tv_female_text);
      if (tvFemaleText == null) {
        break missingId;
      }

      // Checked between tv_female_text and tv_male_text, matching its position in the
      // constructor's parameter list; this check is what keeps fullNameLayout non-null for bound
      // instances.
      id = R.id.tv_full_name;
      TextInputLayout tvFullName = rootView.findViewById(R.id.tv_full_name);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_male_text;
      AppCompatTextView tvMaleText = rootView.findViewById(R.id.tv_male_text);
      if (tvMaleText == null) {
        break missingId;
      }

      id = R.id.tv_other_text;
      AppCompatTextView tvOtherText = rootView.findViewById(R.id.tv_other_text);
      if (tvOtherText == null) {
        break missingId;
      }

      // tv_total_exp is the view that ends up in otherText.
      id = R.id.tv_total_exp;
      AppCompatTextView tvTotalExp = rootView.findViewById(R.id.tv_total_exp);
      if (tvTotalExp == null) {
        break missingId;
      }

      id = R.id.tv_user_email_account;
      TextInputLayout tvUserEmailAccount = rootView.findViewById(R.id.tv_user_email_account);
      if (tvUserEmailAccount == null) {
        break missingId;
      }

      id = R.id.tv_user_password_account;
      TextInputLayout tvUserPasswordAccount = rootView.findViewById(R.id.tv_user_password_account);
      if (tvUserPasswordAccount == null) {
        break missingId;
      }

      // The labels from tv_who_are_u through txt_specialization are required here, but none of
      // these six is stored.
      id = R.id.tv_who_are_u;
      AppCompatTextView tvWhoAreU = rootView.findViewById(R.id.tv_who_are_u);
      if (tvWhoAreU == null) {
        break missingId;
      }

      id = R.id.txt_contact;
      AppCompatTextView txtContact = rootView.findViewById(R.id.txt_contact);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txt_contact_msg;
      AppCompatTextView txtContactMsg = rootView.findViewById(R.id.txt_contact_msg);
      if (txtContactMsg == null) {
        break missingId;
      }

      id = R.id.txt_exp;
      AppCompatTextView txtExp = rootView.findViewById(R.id.txt_exp);
      if (txtExp == null) {
        break missingId;
      }

      id = R.id.txt_gender;
      AppCompatTextView txtGender = rootView.findViewById(R.id.txt_gender);
      if (txtGender == null) {
        break missingId;
      }

      // txt_specialization is the last check; passing it means all forty required views were
      // found.
      id = R.id.txt_specialization;
      AppCompatTextView txtSpecialization = rootView.findViewById(R.id.txt_specialization);
      if (txtSpecialization == null) {
        break missingId;
      }

      // Reached only when all forty lookups succeeded. The locals are passed in declaration order,
      // matching the constructor's forty-one parameters with rootView first.
      return new SpecializationFormBinding(rootView, ChipGroupSpecialization, chipDr, chipMr,
              chipMrs, chipMx, chipNutritionist, chipPharmacist, chipPsychiatrist,
              chipPsychologist, chipSufixGroup, contactNumber, countryCodePick,
              dividerTbChs, dividerTbcBgp, dividerTbpBci, dividerTgnSpi, editTextUserEmail,
              editTextUserName, editTextUserPassword, guideline123, guideline124,
              guideline128, guideline364, guideline365, layoutFemaleView,
              layoutMaleView, layoutOtherGenderView, tvFemaleText, tvFullName,
              tvMaleText, tvOtherText, tvTotalExp, tvUserEmailAccount, tvUserPasswordAccount,
              tvWhoAreU, txtContact, txtContactMsg, txtExp, txtGender, txtSpecialization);
    }
    // getResourceName turns the failing int id into its full resource name of the form
    // package:type/entry; for example, it ends in id/chip_mr when chip_mr was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and that name, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
