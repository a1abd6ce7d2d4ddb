/*
 * Renders the expertise list as checkbox rows, with a divider under every row except the last.
 * Each checkbox is kept in step with its model's selected flag. Checking or unchecking a row goes
 * through ExpertiseCheckedChangeListener, which updates the model and the dialog's copy of the
 * list.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelia.drmind.R;

import app.ui.binding.CheckBoxRowBinding;
import app.model.ExpertiseModel;

import java.util.ArrayList;

public class ExpertiseCheckboxAdapter extends RecyclerView.Adapter {
  public ArrayList<ExpertiseModel> expertise;
  public ExpertiseCheckboxListener listener;

  public interface ExpertiseCheckboxListener {

  }

  public ExpertiseCheckboxAdapter(ArrayList<ExpertiseModel> expertise, ExpertiseCheckboxListener listener) {
    this.expertise = expertise;
    this.listener = listener;
  }

  @Override public int getItemCount() {
    return expertise.size();
  }

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ExpertiseCheckboxViewHolder viewHolder = (ExpertiseCheckboxViewHolder) holder;
    if (!expertise.isEmpty()) {
      ExpertiseModel data = expertise.get(position);

      viewHolder.binding.checkBox.setText(data.getName());
      // The text color is set again on every bind, so every row is black whatever the checkbox's
      // previous state.
      viewHolder.binding.checkBox.setTextColor(Color.BLACK);
      // With 3 entries, position 2 hides its divider while positions 0 and 1 show theirs. Both
      // branches set visibility because holders are reused for other positions.
      if (position == viewHolder.adapter.expertise.size() - 1) {
        viewHolder.binding.divider.setVisibility(View.GONE);
      } else {
        viewHolder.binding.divider.setVisibility(View.VISIBLE);
      }
      // The old listener is removed before setChecked. Otherwise, setting the state for this model
      // would fire the previous bind's listener and write the value into that row's model.
      viewHolder.binding.checkBox.setOnCheckedChangeListener(null);
      viewHolder.binding.checkBox.setChecked(data.selected);
      // The new listener is attached only after the state is set, so it fires only on user
      // changes.
      viewHolder.binding.checkBox.setOnCheckedChangeListener(new ExpertiseCheckedChangeListener(viewHolder, data, position));
    }
  }

  @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_expertise_dialog_checkbox, viewGroup, false);
    ExpertiseCheckboxViewHolder viewHolder = new ExpertiseCheckboxViewHolder(CheckBoxRowBinding.bind(view));
    return viewHolder;
  }

  /**
   * Holds one row's binding. Because it is an inner class, it can expose the adapter that created
   * it.
   */
  public class ExpertiseCheckboxViewHolder extends RecyclerView.ViewHolder {
    public CheckBoxRowBinding binding;
    // owning adapter, reached by the change listener
    public final ExpertiseCheckboxAdapter adapter = ExpertiseCheckboxAdapter.this;

    public ExpertiseCheckboxViewHolder(CheckBoxRowBinding itemView) {
      super(itemView.getRoot());
      binding = itemView;
    }
  }
}
