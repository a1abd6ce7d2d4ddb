/*
 * Removes a chip's expertise from ChooseExpertiseFragment's selection. It clears the selected flag
 * on the entry with the same id in allExpertise, removes the entry at the captured position from
 * selectedExpertise, and refreshes the chip adapter.
 */
package app.ui.adapter;

import android.view.View;

import com.fenmelia.drmind.walkthrough.doctor.views.ChooseExpertiseFragment;

import app.model.ExpertiseModel;

public class ExpertiseRemoveClickListener implements View.OnClickListener {
  public final ExpertiseAdapter.ExpertiseViewHolder viewHolder;
  public final int position;
  public final ExpertiseModel model;

  public ExpertiseRemoveClickListener(ExpertiseAdapter.ExpertiseViewHolder viewHolder, int position, ExpertiseModel model) {
    this.viewHolder = viewHolder;
    this.position = position;
    this.model = model;
  }

  @Override public void onClick(View v) {
    int id = model.getId();
    ChooseExpertiseFragment listener = (ChooseExpertiseFragment) viewHolder.adapter.listener;
    // unselect the matching entry in the full list
    for (ExpertiseModel item : listener.allExpertise) {
      if (item.getId() == id) {
        item.selected = false;
        break;
      }
    }
    // This removes by index. The position was captured at bind time, so it has to still point at
    // this chip's entry.
    listener.selectedExpertise.remove(position);
    // A full refresh rebinds the chips, so the remaining listeners capture their new positions.
    listener.expertiseAdapter.notifyDataSetChanged();
  }
}
