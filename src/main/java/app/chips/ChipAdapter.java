package app.chips;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import c.o.c.n_2;

import com.google.android.material.chip.Chip;
import com.fenmelia.drmind.R;

import java.util.HashMap;

/**
 * keys is a snapshot taken in the constructor, while c() reads the live map size. The map must not
 * change size after construction.
 */
public class ChipAdapter extends RecyclerView.e_2 {
    public HashMap<String, String> chipLabels;
    public n_2 host;
    public String[] keys;


    public ChipAdapter(n_2 host, HashMap<String, String> mDataset) {
        chipLabels = mDataset;
        keys = new String[mDataset.size()];
        // Row order follows HashMap key iteration order, not the order the entries were inserted.
        keys = mDataset.keySet().toArray(keys);
        this.host = host;
    }

    @NonNull
    @Override
    public ChipViewHolder h(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_expertise, parent, false);
        return new ChipViewHolder(itemView);
    }


    @Override
    public int c() {
        return chipLabels.size();
    }

    @Override
    public void g(@NonNull RecyclerView.a0 a1, int position) {
        ((ChipViewHolder)a1).bind(keys[position], chipLabels.get(keys[position]));
    }

    public class ChipViewHolder extends RecyclerView.a0 {
        public Context context;
        public Chip chip;
        // owning adapter, read by the chip's click listener
        public ChipAdapter adapter;

        public ChipViewHolder(View view) {
            super(view);
            adapter = ChipAdapter.this;
            context = view.getContext();
            chip = (Chip) view.findViewById(R.id.chip_choice_custom);
            chip.setSelected(false);
            chip.setCloseIconVisible(false);
            chip.setChipBackgroundColor(ColorStateList.valueOf(c.i.c.a.b(context, R.color.color_white)));
            chip.setTextColor(view.getContext().getResources().getColor(R.color.dark_grey));
        }

        public void bind(String title, String value) {
            // A null key leaves the chip with the text and listener from an earlier bind, since
            // recycled holders are reused.
            if (title != null) {
                chip.setText(title);
                chip.setOnClickListener(new ChipClickListener(this, title, value));
            }
        }
    }
}
