package app.helpline.listeners;

import android.app.AlertDialog;
import android.os.Build;
import android.view.View;

import c.o.c.w;

import com.fenmelia.drmind.helpline.adapter.PhoneAdapter;

import helpline.contract.CallListHost;
import helpline.model.PhoneModel;
import helpline.ui.CallListSheet;
import helpline.ui.CallPermissionDialogListener;
import helpline.ui.DialogCancelListener;

public final class PhoneCallClickListener implements View.OnClickListener {
    public final PhoneAdapter.ViewHolder holder;
    public final PhoneModel item;

    @Override
    public final void onClick(View view) {
        PhoneAdapter.ViewHolder viewHolder = this.holder;
        PhoneModel phoneModel = this.item;
        CallListHost callListHost = viewHolder.adapter.listener;
        String mobileNumber = phoneModel.mobileNumber;
        // The adapter's listener must be a CallListSheet. The number is stored before any
        // permission step, so dialNumber can use it later.
        CallListSheet callListSheet = (CallListSheet) callListHost;
        callListSheet.number = mobileNumber;
        Object[] objArr = new Object[1];
        w fragmentHost = callListSheet.J;
        // Logs the result of h() for CALL_PHONE, or false when the sheet has no host.
        objArr[0] = fragmentHost != null ? Boolean.valueOf(fragmentHost.h("android.permission.CALL_PHONE")) : Boolean.FALSE;
        n.a.a.c("requestCallPermission %s", objArr);
        // Below API 23 permissions are granted at install time, so the number is dialed straight
        // away.
        if (Build.VERSION.SDK_INT >= 23) {
            // A result of 0 is PERMISSION_GRANTED.
            if (c.i.c.a.a(callListSheet.R0(), "android.permission.CALL_PHONE") == 0) {
                callListSheet.dialNumber();
                return;
            }
            w currentHost = callListSheet.J;
            // When h() returns true, a dialog is shown first. Button -1 (positive) goes to
            // CallPermissionDialogListener and -2 (negative) goes to DialogCancelListener.
            if (currentHost != null ? currentHost.h("android.permission.CALL_PHONE") : false) {
                AlertDialog create = new AlertDialog.Builder(callListSheet.G()).create();
                create.setTitle("Call Permission");
                create.setMessage("We Need Call permission to be able to call from phone directly,Please enable the permission");
                create.setButton(-1, "Enable", new CallPermissionDialogListener(callListSheet, create));
                create.setButton(-2, "Decline", new DialogCancelListener(create));
                create.show();
                return;
            }
            // Otherwise the permission is requested directly. A sheet with no host also ends up
            // here.
            callListSheet.permissionLauncher.a("android.permission.CALL_PHONE", null);
            return;
        }
        callListSheet.dialNumber();
    }

    public PhoneCallClickListener(PhoneAdapter.ViewHolder viewHolder, PhoneModel phoneModel) {
        this.holder = viewHolder;
        this.item = phoneModel;
    }
}
