/*
 * Shows expertise entries as Material chips. Only entries marked selected get their name and a
 * close action, and closing a chip removes its entry through ExpertiseRemoveClickListener. The
 * listener interface declares no methods, and the remove listener casts it to
 * ChooseExpertiseFragment to reach that fragment's lists and this adapter.
 */
package app.ui.adapter;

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
  public ArrayList<ExpertiseModel> expertise;
  public ExpertiseListener listener;

  /**
   * Declares nothing. The object passed in is used only by being cast to its concrete fragment
   * type.
   */
  public interface ExpertiseListener {

  }

  public ExpertiseAdapter(ArrayList<ExpertiseModel> expertise, ExpertiseListener listener) {
    this.expertise = expertise;
    this.listener = listener;
  }

  @Override public int getItemCount() {
    return expertise.size();
  }

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ExpertiseViewHolder viewHolder = (ExpertiseViewHolder) holder;
    // With an empty list nothing is bound.
    if (!expertise.isEmpty()) {
      ExpertiseModel data = expertise.get(position);
      // Unselected entries clear the recycled chip's text and close action.
      if (data.selected) {
        viewHolder.chip.setText(data.getName());
        // The remove listener captures both the position and the model. The position indexes the
        // selected list, and the model's id finds the matching entry in the full list.
        viewHolder.chip.setOnCloseIconClickListener(new ExpertiseRemoveClickListener(viewHolder, position, data));
      } else {
        viewHolder.chip.setText("");
        viewHolder.chip.setOnCloseIconClickListener(null);
      }
    }
  }

  @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_expertise, viewGroup, false);
    ExpertiseViewHolder viewHolder = new ExpertiseViewHolder(view);
    return viewHolder;
  }

  public class ExpertiseViewHolder extends RecyclerView.ViewHolder {
    public Chip chip;
    // owning adapter, reached by the click listeners
    public final ExpertiseAdapter adapter = ExpertiseAdapter.this;

    /**
     * The chip is looked up and styled once per created holder rather than on every bind.
     */
    public ExpertiseViewHolder(View dialogView) {
      super(dialogView);
      // The layout must contain a chip with this id, because every later call uses it without a
      // null check.
      this.chip = dialogView.findViewById(R.id.chip_choice_custom);
      chip.setSelected(false);
      chip.setChipBackgroundColorResource(R.color.color_chip_checked);
      // The text color is read from a resource through the holder view's context.
      chip.setTextColor(dialogView.getContext().getResources().getColor(R.color.text_color_chip_state_list));
    }
  }
}
