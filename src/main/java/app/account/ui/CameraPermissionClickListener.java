/*
 * Positive-button handler for the camera rationale dialog in PhotoPickerBottomSheet. It launches
 * the fragment's galleryLauncher with the CAMERA permission name, then cancels the dialog it was
 * given.
 */
package app.account.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fenmelia.drmind.doctor.my_account.DoctorEditAccountFragment;

public final class CameraPermissionClickListener implements DialogInterface.OnClickListener {
    public final DoctorEditAccountFragment fragment;
    public final AlertDialog dialog;

    public CameraPermissionClickListener(DoctorEditAccountFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DoctorEditAccountFragment doctorEditAccountFragment = this.fragment;
        AlertDialog alertDialog = this.dialog;
        // The launch comes before the cancel; each instance is bound to one fragment and one
        // dialog.
        doctorEditAccountFragment.galleryLauncher.launch("android.permission.CAMERA");
        alertDialog.cancel();
    }
}
