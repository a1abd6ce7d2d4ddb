/*
 * Applies a checkbox change to the bound ExpertiseModel and to the entry at the same position in
 * ExpertiseDialogFragment's expertiseItems. It then posts an AdapterRefreshRunnable on the
 * dialog's recycler view.
 */
package app.ui.adapter;

import android.widget.CompoundButton;

import app.doctor.forms.AdapterRefreshRunnable;
import app.doctor.forms.ExpertiseDialogFragment;
import app.model.ExpertiseModel;

public class ExpertiseCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final ExpertiseCheckboxAdapter.ExpertiseCheckboxViewHolder viewHolder;
  public final ExpertiseModel model;
  public final int position;

  public ExpertiseCheckedChangeListener(ExpertiseCheckboxAdapter.ExpertiseCheckboxViewHolder viewHolder, ExpertiseModel model,
                                        int position) {
    this.viewHolder = viewHolder;
    this.model = model;
    this.position = position;
  }

  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    model.selected = isChecked;
    // The adapter's listener must be the ExpertiseDialogFragment, because the cast is not checked.
    ExpertiseDialogFragment listener = (ExpertiseDialogFragment) viewHolder.adapter.listener;
    // mirror the new state into the dialog's list
    for (int i = 0; i < listener.expertiseItems.size(); i++) {
      if (i == position) {
        listener.expertiseItems.get(i).selected = isChecked;
        break;
      }
    }
    // Posting runs the runnable from the view's message queue after this callback has returned,
    // rather than during the checkbox change.
    listener.binding.recyclerView.post(new AdapterRefreshRunnable(listener));
  }
}
