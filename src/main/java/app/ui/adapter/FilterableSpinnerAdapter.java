/*
 * Backs a filterable drop-down of expertise entries. The filter matches a case-insensitive
 * substring against each name in a snapshot of the items taken in the constructor. Publishing the
 * results replaces the adapter's shown items with the matches. Each row view shows the entry's
 * name in one text view.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenmelia.drmind.R;

import app.model.ExpertiseModel;

import java.util.ArrayList;
import java.util.List;

public class FilterableSpinnerAdapter extends ArrayAdapter<ExpertiseModel> {

  public final List<ExpertiseModel> originalItems;

  public FilterableSpinnerAdapter(Context context, ArrayList<ExpertiseModel> items) {
    super(context, 0, items);
    // The snapshot is a copy because ArrayAdapter works on the passed list directly and clear() in
    // publishResults empties it. Without the copy, a later search could not find entries that an
    // earlier one removed.
    originalItems = new ArrayList<>(items);
  }

  public final Filter filter = new Filter() {
    // Supplies the entry's name as the text placed in the field when a suggestion is chosen.
    @Override public CharSequence convertResultToString(Object resultValue) {
      return ((ExpertiseModel) resultValue).getName();
    }

    // Filter runs this method on a worker thread and then delivers the result to publishResults on
    // the UI thread.
    @Override public FilterResults performFiltering(CharSequence constraint) {
      FilterResults results = new FilterResults();
      List<ExpertiseModel> filteredList = new ArrayList<>();
      // A null or empty constraint restores every item from the snapshot.
      if (constraint == null || constraint.length() == 0) {
        filteredList.addAll(originalItems);
      } else {
        // Only the constraint is trimmed and lowercased. A constraint of " Card " becomes "card"
        // and matches a name that contains "Cardiology" once lowercased.
        String filterPattern = constraint.toString().toLowerCase().trim();
        for (ExpertiseModel item : originalItems) {
          // A null name in the snapshot would fail here, because getName is called without a
          // check.
          if (item.getName().toLowerCase().contains(filterPattern)) {
            filteredList.add(item);
          }
        }
      }
      results.values = filteredList;
      results.count = filteredList.size();
      return results;
    }

    @Override public void publishResults(CharSequence constraint, FilterResults results) {
      // The shown items are replaced in place by the matches from the worker thread's result.
      clear();
      addAll((List<ExpertiseModel>) results.values);
      notifyDataSetChanged();
    }
  };

  @Override public Filter getFilter() {
    return filter;
  }

  /**
   * The item id is the position, so ids change whenever the filter changes the shown items.
   */
  @Override public long getItemId(int position) {
    return position;
  }

  @SuppressLint("ViewHolder")
  @Override public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
    View view = convertView;
    // A given convertView is reused, and a new view is inflated without attaching it to the parent
    // only when none is given.
    if (view == null) {
      view = LayoutInflater.from(getContext()).inflate(R.layout.item_fenmelia_spinner, parent, false);
    }
    ExpertiseModel data = getItem(position);
    AppCompatTextView label = view.findViewById(R.id.text_view_spinner);
    // A null item or a null name skips setting the label.
    if (data != null) {
      if (data.getName() != null) {
        label.setText(data.getName());
      }
    }
    return view;
  }
}
