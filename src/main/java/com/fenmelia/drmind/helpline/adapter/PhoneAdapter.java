/*
 * Binds each PhoneModel to an item_phone_number row with its number and timing. A tap on the row
 * goes to PhoneCallClickListener with that holder and item. The holder carries this adapter,
 * through which its context and CallListHost are reachable.
 */
package com.fenmelia.drmind.helpline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelia.drmind.R;

import java.util.ArrayList;

import app.helpline.listeners.PhoneCallClickListener;
import helpline.contract.CallListHost;
import helpline.model.PhoneModel;

/**
 * One row per phone number of a helpline, with its timing. Tapping a row calls that number.
 */
public class PhoneAdapter extends RecyclerView.Adapter<PhoneAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<PhoneModel> items;
    public final CallListHost listener;

    public PhoneAdapter(Context context, ArrayList<PhoneModel> items, CallListHost listener) {
        this.context = context;
        // A null list becomes a new empty one, so getItemCount returns 0 instead of failing.
        this.items = items != null ? items : new ArrayList<PhoneModel>();
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_phone_number, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PhoneModel item = items.get(position);
        holder.number.setText(item.mobileNumber);
        holder.timing.setText(item.timing);
        // Hidden only for a null or "" timing; unlike the helpline rows, whitespace such as " "
        // still shows.
        holder.timing.setVisibility(item.timing == null || item.timing.isEmpty() ? View.GONE : View.VISIBLE);
        // Replaced on each bind, so a recycled row acts on the number it now shows.
        holder.itemView.setOnClickListener(new PhoneCallClickListener(holder, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The outer adapter instance, handed to the click listener together with the holder.
         */
        public final PhoneAdapter adapter = PhoneAdapter.this;
        public final AppCompatTextView number;
        public final AppCompatTextView timing;

        public ViewHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.tv_phone_number);
            timing = itemView.findViewById(R.id.tv_phone_timing);
        }
    }
}
