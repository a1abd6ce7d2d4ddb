/*
 * Wires OtpVerifyFragment's views from the inflated layout. Each required id is looked up, cast to
 * the field's type and stored on the fragment. Three of the views also get click handlers that
 * call the fragment's methods. unbind reverses this once: it clears the fragment's fields, removes
 * the handlers and forgets the fragment, and a second call throws.
 */
package com.fenmelia.drmind.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.third_party.FenmeliaGradientTextView;

/**
 * Created by ButterKnife.bind for OtpVerifyFragment: the clock, the number text, the resend and
 * try-new-number links, the PIN field, the verify button, the loading text and the clock group.
 */
public class OtpVerifyFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is also what unbind checks to refuse a second call.
     */
    public OtpVerifyFragment target;

    /**
     * These three views are kept only so unbind can remove their click listeners.
     */
    public View resendOtpView;
    public View tryNewNumberView;
    public View verifyView;

    @UiThread
    public OtpVerifyFragment_ViewBinding(final OtpVerifyFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and castView throws if the
        // view is not of the given class. The quoted text names the field in that error.
        target.otpTimeTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_otp_clock_time, "field 'otpTimeTv'"), R.id.tv_otp_clock_time, "field 'otpTimeTv'", AppCompatTextView.class);
        target.msgOtpVerifyNumber = Utils.castView(Utils.findRequiredView(source, R.id.msg_otp_verify_number, "field 'msgOtpVerifyNumber'"), R.id.msg_otp_verify_number, "field 'msgOtpVerifyNumber'", AppCompatTextView.class);
        // The same view becomes both the fragment's field and the click source.
        view = Utils.findRequiredView(source, R.id.resend_otp, "field 'resendOtp' and method 'onClickResendOtp'");
        target.resendOtp = Utils.castView(view, R.id.resend_otp, "field 'resendOtp'", FenmeliaGradientTextView.class);
        resendOtpView = view;
        // The debouncing listener drops a second click that arrives before the main thread
        // re-enables clicks, so a double tap calls onClickResendOtp once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the fragment captured at construction, not this.target.
                target.onClickResendOtp();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_try_new_number, "field 'tryNewNumberTv' and method 'onClickTryNewNumberOtp'");
        target.tryNewNumberTv = Utils.castView(view, R.id.tv_try_new_number, "field 'tryNewNumberTv'", FenmeliaGradientTextView.class);
        tryNewNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTryNewNumberOtp();
            }
        });
        target.otpPinView = Utils.castView(Utils.findRequiredView(source, R.id.otp_pinView, "field 'otpPinView'"), R.id.otp_pinView, "field 'otpPinView'", PinView.class);
        view = Utils.findRequiredView(source, R.id.otp_verify_btn, "field 'otpVerify' and method 'onClickVerifyOtp'");
        target.otpVerify = Utils.castView(view, R.id.otp_verify_btn, "field 'otpVerify'", MaterialButton.class);
        verifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickVerifyOtp();
            }
        });
        target.gettingReadyTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_getting_ready_login, "field 'gettingReadyTv'"), R.id.tv_getting_ready_login, "field 'gettingReadyTv'", AppCompatTextView.class);
        target.timeClockGroup = Utils.castView(Utils.findRequiredView(source, R.id.time_clock_group, "field 'timeClockGroup'"), R.id.time_clock_group, "field 'timeClockGroup'", Group.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtpVerifyFragment target = this.target;
        // Rejects a second unbind. Target is nulled before the fields are cleared, so this check
        // holds on the next call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the fragment no longer holds the destroyed view tree.
        target.otpTimeTv = null;
        target.msgOtpVerifyNumber = null;
        target.resendOtp = null;
        target.tryNewNumberTv = null;
        target.otpPinView = null;
        target.otpVerify = null;
        target.gettingReadyTv = null;
        target.timeClockGroup = null;

        // The listeners are removed so these views stop calling into the fragment.
        resendOtpView.setOnClickListener(null);
        resendOtpView = null;
        tryNewNumberView.setOnClickListener(null);
        tryNewNumberView = null;
        verifyView.setOnClickListener(null);
        verifyView = null;
    }
}
