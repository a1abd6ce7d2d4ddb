/*
 * Ties a page editor to TimeRangeAdapter.TimeRangeListener and adds no methods of its own.
 */
package app.clinic.edittime;

public class TimeEditorHolder implements TimeRangeAdapter.TimeRangeListener {
    public final ClinicTimePagerAdapter.PagerViewHolder editor;

    public TimeEditorHolder(ClinicTimePagerAdapter.PagerViewHolder editor) {
        this.editor = editor;

    }
}
