/*
 * Click handler for a phone row inside a CallListSheet. It stores the chosen number on the sheet,
 * then dials once the CALL_PHONE permission is held. On API 23 and later it dials if permission is
 * granted, shows an explanation dialog if a rationale is due, and otherwise requests the
 * permission through the sheet's launcher. Below API 23 it dials directly.
 */
package app.helpline.listeners;

import android.app.AlertDialog;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenmelia.drmind.helpline.adapter.PhoneAdapter;

import helpline.contract.CallListHost;
import helpline.model.PhoneModel;
import helpline.ui.CallListSheet;
import helpline.ui.CallPermissionDialogListener;
import helpline.ui.DialogCancelListener;
import timber.log.Timber;

public final class PhoneCallClickListener implements View.OnClickListener {
    public final PhoneAdapter.ViewHolder holder;
    public final PhoneModel item;

    @Override
    public final void onClick(View view) {
        PhoneAdapter.ViewHolder viewHolder = this.holder;
        PhoneModel phoneModel = this.item;
        CallListHost callListHost = viewHolder.adapter.listener;
        String mobileNumber = phoneModel.mobileNumber;
        // The adapter's listener must be the CallListSheet itself, or this cast throws
        // ClassCastException.
        CallListSheet callListSheet = (CallListSheet) callListHost;
        // The number is stored on the sheet before any permission step, so it is already in place
        // on every path below.
        callListSheet.number = mobileNumber;
        Object[] objArr = new Object[1];
        // Logs whether a rationale should be shown for CALL_PHONE, false when the sheet has no host.
        objArr[0] = Boolean.valueOf(callListSheet.shouldShowRequestPermissionRationale("android.permission.CALL_PHONE"));
        Timber.i("requestCallPermission %s", objArr);
        if (Build.VERSION.SDK_INT >= 23) {
            // 0 is PackageManager.PERMISSION_GRANTED, so a granted permission dials at once.
            if (ContextCompat.checkSelfPermission(callListSheet.requireContext(), "android.permission.CALL_PHONE") == 0) {
                callListSheet.dialNumber();
                return;
            }
            // When a rationale should be shown, a dialog is shown first. Button -1 (positive) goes to
            // CallPermissionDialogListener and -2 (negative) goes to DialogCancelListener.
            if (callListSheet.shouldShowRequestPermissionRationale("android.permission.CALL_PHONE")) {
                AlertDialog create = new AlertDialog.Builder(callListSheet.getContext()).create();
                create.setTitle("Call Permission");
                create.setMessage("We Need Call permission to be able to call from phone directly,Please enable the permission");
                create.setButton(-1, "Enable", new CallPermissionDialogListener(callListSheet, create));
                create.setButton(-2, "Decline", new DialogCancelListener(create));
                create.show();
                return;
            }
            // When no rationale is due, which includes the very first request, the system
            // permission request starts through the launcher with null options.
            callListSheet.permissionLauncher.launch("android.permission.CALL_PHONE", null);
            return;
        }
        // Below API 23 permissions are granted at install time, so no check is made before
        // dialing.
        callListSheet.dialNumber();
    }

    public PhoneCallClickListener(PhoneAdapter.ViewHolder viewHolder, PhoneModel phoneModel) {
        this.holder = viewHolder;
        this.item = phoneModel;
    }
}
