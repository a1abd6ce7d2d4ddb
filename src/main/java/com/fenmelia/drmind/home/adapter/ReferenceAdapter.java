/*
 * Shows a list of reference strings in a RecyclerView, one item_reference row per string.
 * onCreateViewHolder inflates a row, the ViewHolder constructor has ButterKnife fill its title
 * field, and onBindViewHolder writes the string at the row's position into that field.
 */
package com.fenmelia.drmind.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmelia.drmind.R;

import java.util.ArrayList;

public class ReferenceAdapter extends RecyclerView.Adapter
{
    public final Context context;
    public final ArrayList<String> references;

    public ReferenceAdapter(Context context, ArrayList<String> references)
    {
        this.context = context;
        this.references = references;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_reference, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {

    ViewHolder vh = (ViewHolder) holder;
        String model = references.get(position);
    vh.referenceTitle.setText(model);

    }

    @Override
    public int getItemCount()
{
    // Reads the shared list live, so callers that change it must notify the adapter.
    return references.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.txt_reference_item) public AppCompatTextView referenceTitle;

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
