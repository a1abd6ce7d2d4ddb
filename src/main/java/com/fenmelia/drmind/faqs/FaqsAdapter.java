/*
 * Binds each FaqData to an item_faq row that shows its question and answer text. A tap on the row
 * flips the answer between visible and gone. The item list is held by reference, so the owner
 * changes rows by changing that list.
 */
package com.fenmelia.drmind.faqs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelia.drmind.R;

import java.util.List;

import app.api.model.FaqResponse;

/**
 * One row per FAQ: the question, and its answer below it. Tapping a row shows or hides the answer.
 */
public class FaqsAdapter extends RecyclerView.Adapter<FaqsAdapter.ViewHolder> {
    /**
     * The very instance the caller passed in, not a copy.
     */
    public final List<FaqResponse.FaqData> items;

    public FaqsAdapter(List<FaqResponse.FaqData> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        FaqResponse.FaqData item = items.get(position);
        holder.question.setText(item.getQuestion());
        holder.answer.setText(item.getAnswer());
        // Reset on every bind because a recycled holder may still have its answer hidden from a
        // tap on another item. The open state is therefore not kept per item.
        holder.answer.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // VISIBLE becomes GONE, while GONE or INVISIBLE becomes VISIBLE. It uses the
                // captured holder, not the position, so it acts on whatever item the row shows
                // now.
                holder.answer.setVisibility(holder.answer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView question;
        public final TextView answer;

        public ViewHolder(View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.tv_faq_question);
            answer = itemView.findViewById(R.id.tv_faq_answer);
        }
    }
}
