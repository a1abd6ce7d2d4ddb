/*
 * Shows a list of ExpertiseModel entries as read-only chips in a RecyclerView. onCreateViewHolder
 * inflates one item layout per holder. The holder's constructor sets the chip's look once and
 * turns off clicking, selection and the close icon. onBindViewHolder then only sets the chip text
 * from the entry's name. The list is held by reference, so a caller that changes it must notify
 * the adapter.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.fenmelia.drmind.R;

import app.model.ExpertiseModel;

import java.util.ArrayList;

public class ExpertiseAdapter extends RecyclerView.Adapter {
  /**
   * Stored as passed in, not copied, so getItemCount always reports the caller's list's current
   * size.
   */
  public ArrayList<ExpertiseModel> expertises;

  public ExpertiseAdapter(ArrayList<ExpertiseModel> expertises) {
    this.expertises = expertises;
  }

  @Override
  public int getItemCount() {
    return expertises.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ExpertiseViewHolder postViewHolder = (ExpertiseViewHolder) holder;
    // getItemCount() returns the list size, so an empty list gets no bind calls. The check also guards
    // get(position).
    if (!expertises.isEmpty()) {
      ExpertiseModel expertiseModel = expertises.get(position);
      postViewHolder.chip.setText(expertiseModel.getName());
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_expertise, parent, false);
    return new ExpertiseViewHolder(view);
  }

  public class ExpertiseViewHolder extends RecyclerView.ViewHolder {

    public Chip chip;

    public ExpertiseViewHolder(@NonNull View itemView) {
      super(itemView);
      // The item layout must contain this chip id; if findViewById returns null, the setter calls
      // below throw NullPointerException.
      chip = itemView.findViewById(R.id.chip_choice_custom);
      // These settings are made once per holder, not per bind, because binding changes only the
      // text; recycled holders keep them.
      chip.setSelected(false);
      chip.setClickable(false);
      chip.setCloseIconVisible(false);
      chip.setChipBackgroundColorResource(R.color.color_chip_checked);
      chip.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_chip_state_list));
    }
  }
}
