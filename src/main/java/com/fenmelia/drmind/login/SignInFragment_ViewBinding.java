/*
 * Looks up SignInFragment's headline, resolves two colours from the layout's context, and wires
 * the doctor and patient buttons to their click methods. The buttons have no fragment field; only
 * their views are kept here, for unbind.
 */
package com.fenmelia.drmind.login;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmelia.drmind.R;

/**
 * Created by ButterKnife.bind for SignInFragment: the headline text, its two colours, and the
 * doctor and patient buttons.
 */
public class SignInFragment_ViewBinding implements Unbinder {
    public SignInFragment target;

    public View doctorView;
    public View patientView;

    @UiThread
    public SignInFragment_ViewBinding(final SignInFragment target, View source) {
        this.target = target;

        View view;
        target.msgJoinUs = Utils.castView(Utils.findRequiredView(source, R.id.msg_join_us, "field 'msgJoinUs'"), R.id.msg_join_us, "field 'msgJoinUs'", AppCompatTextView.class);
        // "method" appears only in the text: the view gets a click handler but no field on the
        // fragment.
        view = Utils.findRequiredView(source, R.id.doc_login_btn, "method 'onClickDoctor'");
        doctorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Debounced, so a double tap calls onClickDoctor once.
                target.onClickDoctor();
            }
        });
        view = Utils.findRequiredView(source, R.id.patient_signin_btn, "method 'onClickPatient'");
        patientView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPatient();
            }
        });

        // Resolved once at bind time, using the theme of the layout's context.
        Context context = source.getContext();
        target.colorBlack = ContextCompat.getColor(context, R.color.color_black_title);
        target.colorOrange = ContextCompat.getColor(context, R.color.color_title_orange);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignInFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so a second unbind reaches the check above and throws.
        this.target = null;

        // The colours are plain ints and are left as they are.
        target.msgJoinUs = null;

        doctorView.setOnClickListener(null);
        doctorView = null;
        patientView.setOnClickListener(null);
        patientView = null;
    }
}
