package app.login.listeners.onboard;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelia.drmind.R;

import app.ui.binding.LottieGradientBinding;
import app.login.verification.DialogActionCallback;
import c.o.c.k_2;

/**
 * Full-screen prompt to verify the given email, with a resend action through loginCallback.
 */
public class EmailNotVerifiedDialog extends k_2 {
    public LottieGradientBinding binding;
    public DialogActionCallback loginCallback;
    public String email;

    @Override
    public void F0() {
        T = true; // flag set directly, super is not called
        // x0 and its window must be non-null here. Both dimensions are stretched to the full
        // screen.
        WindowManager.LayoutParams params = x0.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        x0.getWindow().setAttributes(params);
    }


    @Override
    public void H0() {
        super.H0();
        Dialog dialog = this.x0;
        if (null == dialog) {
            return;
        }
        // The window is not null-checked, only the dialog.
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimFade);
    }

    @Override
    public void J0(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A null email is shown literally as "null" in the message.
        String message = "Please Verify email link sent on the email id: " + email+" to login";
        binding.label.setText(message);
        binding.image.setOnClickListener(v -> {
            i1(false,false);
        });
        binding.titleGradient.setOnClickListener(v -> {

           // Without a callback the tap does nothing and the dialog stays open.
           if(loginCallback!=null) {
               loginCallback.onResendEmailVerify();
                i1(false,false);
            }
        });
    }


    @Override
    public Dialog j1(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.j1(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        // A tap outside the dialog cancels it, like the close icon.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void p0(@Nullable Bundle savedInstanceState) {
        super.p0(savedInstanceState);
        l1(0, R.style.PopUpDialogStyle);
    }


    @Nullable
    @Override
    public View s0(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The background is made transparent and the title dropped only if x0 and its window
        // already exist.
        if (null != x0 && null != x0.getWindow()) {
            x0.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            x0.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        binding = LottieGradientBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void u0() {
        super.u0();
        binding = null;
    }

    @Override
    public void v0() {
        super.v0();
        if (null != loginCallback) {
            loginCallback = null;
        }
    }
}
