/*
 * Handles a dialog button press by launching the fragment's camera permission request for the
 * camera permission, then cancelling the stored dialog.
 */
package app.doctor.forms;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fenmelia.drmind.walkthrough.doctor.views.DocChoosePhotoFragment;

public class CameraPermissionListener implements DialogInterface.OnClickListener
{
    public final DocChoosePhotoFragment fragment ;
    public final AlertDialog dialog ;

    public CameraPermissionListener(DocChoosePhotoFragment fragment, AlertDialog dialog)
    {
        this.fragment = fragment ;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        fragment.cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
        // Cancels the dialog given to the constructor, not the onClick argument.
        this.dialog.cancel();
    }
}
