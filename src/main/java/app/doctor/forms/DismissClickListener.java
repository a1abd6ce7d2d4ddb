/*
 * Cancels the dialog given to its constructor when a dialog button is pressed; the fragment
 * argument is accepted but not kept.
 */
package app.doctor.forms;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fenmelia.drmind.walkthrough.doctor.views.DocChoosePhotoFragment;

public class DismissClickListener implements DialogInterface.OnClickListener
{
    public final AlertDialog dialog;

    public DismissClickListener(DocChoosePhotoFragment fragment, AlertDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        this.dialog.cancel();
    }
}
