/*
 * Binds each ClinicData to an item_helpline row. Text lines go through setText, which hides a line
 * whose value is null or blank. The call, e-mail and website buttons show only when a phone list,
 * e-mail or website exists. Clicks go to the helpline listener classes, which get the holder and
 * the item. Because ViewHolder is an inner class, the holder also exposes this adapter, with its
 * context and HelplineMarker.
 */
package com.fenmelia.drmind.helpline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelia.drmind.R;

import java.util.List;

import app.api.model.ClinicListResponse;
import app.helpline.listeners.HelplineCallClickListener;
import app.helpline.listeners.HelplineEmailClickListener;
import app.helpline.listeners.HelplineWebsiteClickListener;
import helpline.contract.HelplineMarker;

/**
 * One row per helpline: name, details, address and language, with call, e-mail and website
 * buttons. A button is hidden when the helpline has nothing for it.
 */
public class HelplineAdapter extends RecyclerView.Adapter<HelplineAdapter.ViewHolder> {
    public final Context context;
    public final List<ClinicListResponse.ClinicData> items;
    /**
     * Not read in this class; a holder reaches it as adapter.listener.
     */
    public final HelplineMarker listener;

    public HelplineAdapter(Context context, List<ClinicListResponse.ClinicData> items, HelplineMarker listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the adapter's context rather than the parent's; false leaves adding the
        // row to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_helpline, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ClinicListResponse.ClinicData item = items.get(position);
        // The name skips the blank check, so its view stays visible even when the name is empty.
        holder.name.setText(item.getName());
        setText(holder.details, item.getDetails());
        setText(holder.address, item.getAddress());
        setText(holder.language, item.getLanguage());
        // A null list and an empty list both hide the call button; a list holding one number shows
        // it.
        boolean hasPhone = item.getPhones() != null && !item.getPhones().isEmpty();
        holder.call.setVisibility(hasPhone ? View.VISIBLE : View.GONE);
        // Visibility is set in both directions on every bind, since a recycled row may still carry
        // another helpline's state.
        holder.email.setVisibility(isEmpty(item.getEmail()) ? View.GONE : View.VISIBLE);
        holder.website.setVisibility(isEmpty(item.getWebsite()) ? View.GONE : View.VISIBLE);
        // Each bind sets new listeners that replace the previous ones, so a click acts on the item
        // bound last.
        holder.call.setOnClickListener(new HelplineCallClickListener(holder, item));
        holder.email.setOnClickListener(new HelplineEmailClickListener(holder, item));
        holder.website.setOnClickListener(new HelplineWebsiteClickListener(holder, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Blank means null or only whitespace: "  " counts as empty, " a " does not.
     */
    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static void setText(AppCompatTextView view, String text) {
        // The text is set even when blank, so a recycled row never shows the previous helpline's
        // value.
        view.setText(text);
        view.setVisibility(isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The outer adapter instance, available to the click listeners that receive this holder.
         */
        public final HelplineAdapter adapter = HelplineAdapter.this;
        public final AppCompatTextView name;
        public final AppCompatTextView details;
        public final AppCompatTextView address;
        public final AppCompatTextView language;
        public final AppCompatImageView call;
        public final AppCompatImageView email;
        public final AppCompatImageView website;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_helpline_name);
            details = itemView.findViewById(R.id.tv_helpline_details);
            address = itemView.findViewById(R.id.tv_helpline_address);
            language = itemView.findViewById(R.id.tv_helpline_language);
            call = itemView.findViewById(R.id.img_helpline_call);
            email = itemView.findViewById(R.id.img_helpline_email);
            website = itemView.findViewById(R.id.img_helpline_website);
        }
    }
}
