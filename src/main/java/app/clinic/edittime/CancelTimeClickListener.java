/*
 * Click handler that closes the time picker and resets the editor's add state, both flags and both
 * picked times, so the next add starts with no leftover start or end.
 */
package app.clinic.edittime;

import android.app.TimePickerDialog;
import android.view.View;

public class CancelTimeClickListener implements View.OnClickListener {
    public final TimePickerDialog dialog;
    public final ClinicTimePagerAdapter.PagerViewHolder editor;

    public CancelTimeClickListener(ClinicTimePagerAdapter.PagerViewHolder editor, TimePickerDialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        editor.isSelected=false;
        editor.hasNext=false;
        editor.selectedEnd=null;
        editor. selectedStart=null;
    }
}
