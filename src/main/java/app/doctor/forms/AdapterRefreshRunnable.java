/*
 * Runnable that, when run, tells the expertise dialog's adapter that its data changed, so the list
 * redraws.
 */
package app.doctor.forms;

public class AdapterRefreshRunnable implements Runnable {
    public final ExpertiseDialogFragment dialogFragment;

    public AdapterRefreshRunnable(ExpertiseDialogFragment dialogFragment) {

        this.dialogFragment = dialogFragment;
    }

    @Override
    public void run() {
        dialogFragment.adapter.notifyDataSetChanged();
    }


}
