/*
 * Lists symptom strings as a numbered RecyclerView list. onCreateViewHolder inflates
 * item_facts_symptom_list_num into a ViewHolder bound through ButterKnife. onBindViewHolder passes
 * the position and the string at it to ViewHolder.bind, which writes a one-based number and the
 * text.
 */
package com.fenmelia.drmind.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmelia.drmind.R;

import java.util.ArrayList;

import timber.log.Timber;

public class FactsSymptomAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Held as passed; the adapter reads it by position and never changes it.
     */
    public final ArrayList<String> symptoms;

    public FactsSymptomAdapter(Context context, ArrayList<String> symptoms) {
        this.context = context;
        this.symptoms = symptoms;
    }

    @Override
    public int getItemCount() {
        return symptoms.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String symptom = symptoms.get(position);
        ((ViewHolder) holder).bind(position, symptom);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View factsSymptomView = LayoutInflater.from(context).inflate(R.layout.item_facts_symptom_list_num, parent, false);
        return new ViewHolder(factsSymptomView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_count)
        public TextView numberTv;
        @BindView(R.id.tv_facts_symptom)
        public TextView factsSymptomTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position, String item) {

            // One-based label: position 0 shows "1. " and position 4 shows "5. ".
            String number = (position + 1) + ". ";
            numberTv.setText(number);

            factsSymptomTv.setText(item);
            Timber.i("factsSymptoms %s", item);

        }
    }

}
