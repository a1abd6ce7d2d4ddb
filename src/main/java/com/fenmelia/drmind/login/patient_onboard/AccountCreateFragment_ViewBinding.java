/*
 * ButterKnife binding class for AccountCreateFragment. The constructor looks up each annotated
 * view in the inflated layout, casts it to the field's type and stores it on the fragment. It also
 * wires the create-account button to onClickAccountCreate through a debouncing listener. unbind
 * reverses all of this, so the fragment holds no views after its view is destroyed.
 */
package com.fenmelia.drmind.login.patient_onboard;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.fenmelia.drmind.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountCreateFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a repeated unbind is detected.
   */
  public AccountCreateFragment target;

  public View viewCreateAccount;

  public AccountCreateFragment_ViewBinding(final AccountCreateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field, when the layout lacks the
    // id; castView throws when the view is of the wrong type.
    target.userNameET = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_user_name, "field 'userNameET'"), R.id.edit_text_user_name, "field 'userNameET'", TextInputEditText.class);
    target.userEmailET = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_user_email, "field 'userEmailET'"), R.id.edit_text_user_email, "field 'userEmailET'", TextInputEditText.class);
    target.email = Utils.castView(Utils.findRequiredView(source, R.id.tv_user_email_account, "field 'email'"), R.id.tv_user_email_account, "field 'email'", TextInputLayout.class);
    target.phoneNumberEt = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_phone_number, "field 'phoneNumberEt'"), R.id.edit_text_phone_number, "field 'phoneNumberEt'", TextInputEditText.class);
    target.countryCodePicker = Utils.castView(Utils.findRequiredView(source, R.id.country_code_pick, "field 'countryCodePicker'"), R.id.country_code_pick, "field 'countryCodePicker'", CountryCodePicker.class);
    view = Utils.findRequiredView(source, R.id.btn_action_create_account, "method 'onClickAccountCreate'");
    // The button is kept so unbind can remove its click listener later.
    viewCreateAccount = view;
    // Clicks arrive through DebouncingOnClickListener.doClick rather than a plain onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAccountCreate();
      }
    });
  }

  @Override
  public void unbind() {
    AccountCreateFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameET = null;
    target.userEmailET = null;
    target.email = null;
    target.phoneNumberEt = null;
    target.countryCodePicker = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    viewCreateAccount.setOnClickListener(null);
    viewCreateAccount = null;
  }
}
