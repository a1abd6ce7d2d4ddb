package com.fenmelia.drmind.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import androidx.fragment.app.DialogFragment;

import com.fenmelia.drmind.R;

/**
 * The window is stretched in onResume and its animation style is set in onStart. The dialog from onCreateDialog is
 * opaque, has no title bar and closes on an outside touch.
 */
public class CustomNotificationDialog extends DialogFragment {

    public Unbinder unbinder;


    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() can be null here, so the animation style is only set when a dialog exists.
        if (dialog == null) {
            return;
        }
        dialog.getWindow().setWindowAnimations(R.style.DialogAnim);
    }

    @OnClick
    public void closeDialog(){
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        dialog.requestWindowFeature(1);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-16777216));
        }
        // An outside touch closes the dialog as well as the close icon.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_custom_notification, viewGroup, false);
        this.unbinder = ButterKnife.bind(this, inflate);
        // The inflated view is returned to the dialog.
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Unbinder unbinder = this.unbinder;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
