/*
 * Shows each key of a String-to-String map as a Material chip in a RecyclerView, and gives each
 * chip bound with a non-null key a ChipClickListener carrying the key as title and the mapped
 * value as text. The constructor copies the key set into an array once. onBindViewHolder turns a
 * position into a key through that array and looks the value up again in the live map.
 */
package app.chips;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.chip.Chip;
import com.fenmelia.drmind.R;

import java.util.HashMap;

/**
 * keys is a snapshot taken in the constructor, while getItemCount() reads the live map size. The map must not
 * change size after construction.
 */
public class ChipAdapter extends RecyclerView.Adapter {
    /**
     * The key becomes the chip text and the value becomes the alert text shown on click; each bind
     * looks the value up again.
     */
    public HashMap<String, String> chipLabels;
    /**
     * ChipClickListener reaches this activity through the holder's adapter field and attaches its
     * alert to it.
     */
    public FragmentActivity host;
    public String[] keys;


    public ChipAdapter(FragmentActivity host, HashMap<String, String> mDataset) {
        chipLabels = mDataset;
        keys = new String[mDataset.size()];
        // Because the array is presized, toArray fills it in place. The order is the HashMap's
        // iteration order, not insertion order, and that order is the chip order on screen.
        keys = mDataset.keySet().toArray(keys);
        this.host = host;
    }

    @NonNull
    @Override
    public ChipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_expertise, parent, false);
        return new ChipViewHolder(itemView);
    }


    @Override
    public int getItemCount() {
        return chipLabels.size();
    }

    /**
     * The cast holds because onCreateViewHolder only returns ChipViewHolder. The position must
     * stay below keys.length, which only holds while the map keeps its construction size.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder a1, int position) {
        ((ChipViewHolder)a1).bind(keys[position], chipLabels.get(keys[position]));
    }

    public class ChipViewHolder extends RecyclerView.ViewHolder {
        public Context context;
        public Chip chip;
        // owning adapter, read by the chip's click listener
        public ChipAdapter adapter;

        public ChipViewHolder(View view) {
            super(view);
            adapter = ChipAdapter.this;
            context = view.getContext();
            // The item layout must contain a Chip with this id. The styling below runs once per
            // holder, not on every bind.
            chip = (Chip) view.findViewById(R.id.chip_choice_custom);
            chip.setSelected(false);
            chip.setCloseIconVisible(false);
            chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_white)));
            chip.setTextColor(view.getContext().getResources().getColor(R.color.dark_grey));
        }

        public void bind(String title, String value) {
            // A null title skips both calls, so a recycled holder keeps the text and listener of
            // the chip it showed before.
            if (title != null) {
                chip.setText(title);
                chip.setOnClickListener(new ChipClickListener(this, title, value));
            }
        }
    }
}
