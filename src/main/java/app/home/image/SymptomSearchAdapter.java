/*
 * Autocomplete adapter for symptom tests. It keeps its own copy of the full list, and each filter
 * pass replaces the adapter's displayed items with the matches. Each row shows the test name and
 * the symptom name, blanking either one when it is null or empty. A chosen suggestion turns back
 * into text as its test name.
 */
package app.home.image;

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

import app.api.model.SymptomTestResponse;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public class SymptomSearchAdapter extends ArrayAdapter<SymptomTestResponse.SymptomTestData> {

    /**
     * Holds the full unfiltered list. It is copied at construction, so the clear() and addAll()
     * calls on the displayed list do not shrink the source that filtering searches.
     */
    public final List<SymptomTestResponse.SymptomTestData> items;

    public SymptomSearchAdapter(@NonNull Context context, @NonNull ArrayList<SymptomTestResponse.SymptomTestData> items) {
        // The resource id is 0 because getView inflates its own row layout.
        super(context, 0, items);
        this.items = new ArrayList<>(items);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A row is inflated only when there is no recycled view; a recycled row is reused and
        // overwritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_search_symptom, parent, false);
        }

        SymptomTestResponse.SymptomTestData searchModel = getItem(position);
        AppCompatTextView symptomTest = convertView.findViewById(R.id.tv_symptom_test);
        AppCompatTextView symptomName = convertView.findViewById(R.id.tv_symptom_name);

        if (searchModel != null) {
            if (searchModel.getSymptomTest() != null && !searchModel.getSymptomTest().isEmpty()) {
                symptomTest.setText(searchModel.getSymptomTest());
            } else {
                // The text is blanked explicitly so a recycled row does not keep text from the
                // item it showed before.
                symptomTest.setText("");
            }

            if (searchModel.getSymptom() != null && !searchModel.getSymptom().isEmpty()) {
                symptomName.setText(searchModel.getSymptom());
            } else {
                symptomName.setText("");
            }

            Timber.i("searchModel %s", searchModel.toString());
        }

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the filtered list changes.
        return position;
    }

    // == FILTER ==

    public final Filter filter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // This string replaces the typed text when a suggestion is picked.
            return ((SymptomTestResponse.SymptomTestData) resultValue).getSymptomTest();
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults filterResults = new Filter.FilterResults();
            List<SymptomTestResponse.SymptomTestData> suggestions = new ArrayList<>();
            if (constraint == null || constraint.length() == 0) {
                suggestions.addAll(items);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (SymptomTestResponse.SymptomTestData item : items) {
                    if (item.getSymptomTest() != null && item.getSymptomTest().toLowerCase().contains(filterPattern)) {
                        suggestions.add(item);
                    }
                }
            }
            filterResults.values = suggestions;
            filterResults.count = suggestions.size();
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread. clear() followed by addAll() swaps the displayed items for
            // the filtered list and leaves the items copy untouched.
            clear();
            addAll((List<SymptomTestResponse.SymptomTestData>) results.values);
            notifyDataSetChanged();
        }
    };
}
