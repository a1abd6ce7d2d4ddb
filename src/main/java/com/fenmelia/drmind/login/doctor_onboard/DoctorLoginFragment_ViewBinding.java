/*
 * ButterKnife binding for DoctorLoginFragment. The constructor looks up both text fields in the
 * given view, checks their type and stores them on the fragment, then attaches debounced click
 * listeners that call forgetPassword and onClickLogin. The clickable views are kept in fields so
 * unbind can remove their listeners and drop every reference to the fragment and its views.
 */
package com.fenmelia.drmind.login.doctor_onboard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.fenmelia.drmind.R;

public class DoctorLoginFragment_ViewBinding implements Unbinder {
    public DoctorLoginFragment target;

    public View forgetPasswordView;
    public View loginView;

    @UiThread
    public DoctorLoginFragment_ViewBinding(final DoctorLoginFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from source, and castView fails if the view
        // is not a TextInputEditText; the description string names the field in that error.
        target.userPwdEt = Utils.castView(Utils.findRequiredView(source, R.id.edit_doc_password, "field 'userPwdEt'"), R.id.edit_doc_password, "field 'userPwdEt'", TextInputEditText.class);
        target.userIdEt = Utils.castView(Utils.findRequiredView(source, R.id.edit_doc_user_id, "field 'userIdEt'"), R.id.edit_doc_user_id, "field 'userIdEt'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.msg_forget_password, "method 'forgetPassword'");
        forgetPasswordView = view;
        // DebouncingOnClickListener ignores a click that follows closely on another handled one,
        // so a double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.forgetPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_action_login, "method 'onClickLogin'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClickLogin();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DoctorLoginFragment target = this.target;
        // unbind may run only once; a second call finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userPwdEt = null;
        target.userIdEt = null;

        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        loginView.setOnClickListener(null);
        loginView = null;
    }
}
