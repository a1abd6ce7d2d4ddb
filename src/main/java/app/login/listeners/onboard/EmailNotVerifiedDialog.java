/*
 * Shows a full-screen dialog asking the user to verify the link sent to `email`, with one tap
 * target that closes it and one that asks for the verification mail to be resent. The host fills
 * the public fields before showing it. `email` is kept across recreation through the saved-state
 * bundle under "email", but `loginCallback` is not saved and is dropped on detach. `binding`
 * exists only between `onCreateView` and `onDestroyView`, and `onViewCreated` reads it in that
 * window.
 */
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
import androidx.fragment.app.DialogFragment;

import com.fenmelia.drmind.R;

import app.ui.binding.LottieGradientBinding;
import app.login.verification.DialogActionCallback;

public class EmailNotVerifiedDialog extends DialogFragment {
    public LottieGradientBinding binding;
    /**
     * Set by the host before showing. After recreation or detach it is null, so a tap on the
     * resend target then does nothing.
     */
    public DialogActionCallback loginCallback;
    /**
     * Email address shown in the message. If it is still null, string concatenation puts the text
     * "null" into the message.
     */
    public String email;

    @Override
    public void onResume() {
        super.onResume();
        // The dialog and its window must be non-null here. Both dimensions are stretched to the full
        // screen.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null == dialog) {
            return;
        }
        // The fade animation is reapplied on every start, including returns from the background.
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimFade);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        String message = "Please Verify email link sent on the email id: " + email+" to login";
        binding.label.setText(message);
        binding.image.setOnClickListener(v -> {
            dismiss();
        });
        binding.titleGradient.setOnClickListener(v -> {

           // The dialog is dismissed only together with the resend call, so without a callback the
           // dialog stays open.
           if(loginCallback!=null) {
               loginCallback.onResendEmailVerify();
                dismiss();
            }
        });
    }


    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            // This black background is replaced by the transparent one in `onCreateView`, because
            // the dialog is created before the view is inflated.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        // A touch outside the window cancels the dialog in the same way as tapping `image`.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.PopUpDialogStyle);
        // The null check lets a value assigned by the caller before `onCreate` win over the saved
        // copy.
        if (null != savedInstanceState && null == email) {
            email = savedInstanceState.getString("email");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // May store null, which `onCreate` then reads back as null.
        outState.putString("email", email);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The background is made transparent and the title dropped only if the dialog and its window
        // already exist.
        if (null != getDialog() && null != getDialog().getWindow()) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        binding = LottieGradientBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy so the fragment does not hold views after they are
        // destroyed.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (null != loginCallback) {
            // A reattached instance has no callback until the host assigns one again.
            loginCallback = null;
        }
    }
}
