/*
 * Lists RegCouncilModel entries as radio buttons and filters them by title. items is the displayed
 * list and allItems is a copy made at construction. Filtering always reads allItems and refills
 * items in place, so entries removed by one query come back when the query widens. Each bind sets
 * the title and checked state from the model's selectedRegCouncil flag. It also attaches a
 * RadioClickListener holding this adapter and the bound position; the listener reads presenter and
 * items when clicked.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.fenmelia.drmind.R;

import app.account.callback.ClinicActionListenerExtra;
import app.account.model.RegCouncilModel;

import java.util.ArrayList;
import java.util.List;

public class RadioAdapter extends RecyclerView.Adapter implements Filterable{

    public class RadioViewHolder extends RecyclerView.ViewHolder{

        public MaterialRadioButton radioButton;

        public RadioViewHolder(@NonNull View itemView) {
            super(itemView);
            radioButton = (MaterialRadioButton) itemView.findViewById(R.id.radio_btn);
        }
    }

    /**
     * items is the caller's own list, so publishResults clearing and refilling it also changes the
     * caller's list. allItems is a separate snapshot that later additions to the caller's list
     * never reach.
     */
    public ArrayList<RegCouncilModel> items, allItems;
    public ClinicActionListenerExtra presenter;

    public RadioAdapter(ArrayList<RegCouncilModel> items,
                        ClinicActionListenerExtra presenter) {
        this.items = items;
        this.presenter = presenter;
        // Copied so that clearing items in publishResults does not empty the source that
        // performFiltering reads.
        this.allItems = new ArrayList<>(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RadioViewHolder mViewHolder = (RadioViewHolder) holder;
        if(!items.isEmpty()){
            RegCouncilModel model = items.get(position);
            mViewHolder.radioButton.setText(model.getRegCouncilTitle());
            // The checked state comes from the model on every bind, so a recycled button does not
            // keep the previous row's state.
            mViewHolder.radioButton.setChecked(model.selectedRegCouncil);
            // Each bind creates a listener with the position at that moment; notifyDataSetChanged
            // after filtering rebinds rows, so the listeners get the new positions.
            mViewHolder.radioButton.setOnClickListener(new RadioClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_radio_selection, parent, false);
        return new RadioViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public Filter filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            ArrayList<RegCouncilModel> filteredList = new ArrayList<>();

            // A null or empty query puts every entry of allItems back.
            if(constraint == null || constraint.length() == 0){
                filteredList.addAll(allItems);
            }else{
                // Both the query and each title are lowercased, and the query is trimmed. For
                // example, the query "  Med " becomes "med", which is contained in "medical
                // council".
                String filterPattern = constraint.toString().toLowerCase().trim();
                for(RegCouncilModel item : allItems){
                    if(item.getRegCouncilTitle().toLowerCase().contains(filterPattern)){
                        filteredList.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The same list object is cleared and refilled rather than replaced, so the items
            // field and the caller's reference both see the filtered result.
            items.clear();
            items.addAll((List<RegCouncilModel>) results.values);
            notifyDataSetChanged();
        }
    };
}
