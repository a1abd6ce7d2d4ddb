/*
 * Click handler that starts adding a range: it sets hasNext so that TimeSetListener treats the
 * next pick as the start, then opens the picker preset to 9:00.
 */
package app.clinic.edittime;

import android.view.View;

import app.model.TimeModel;

public class StartTimeClickListener implements View.OnClickListener {
    public final ClinicTimePagerAdapter.PagerViewHolder editor;

    public StartTimeClickListener(ClinicTimePagerAdapter.PagerViewHolder editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.hasNext=true;
        ClinicTimePagerAdapter.PagerViewHolder.showTimePicker(editor, new TimeModel(9,0));
    }
}
