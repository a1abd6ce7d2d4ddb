/*
 * Lists score ranges, each as a row showing the range text beside a card coloured from its model.
 * Rows are inflated from item_scale_score, and ButterKnife gives each ViewHolder its views and
 * default colour string. onBindViewHolder then fills them from the ScaleScoreModel at the row's
 * position.
 */
package com.fenmelia.drmind.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.model.ScaleScoreModel;

import java.util.ArrayList;

public class ScaleScoreAdapter extends RecyclerView.Adapter
{
    public final Context context;
    public final ArrayList<ScaleScoreModel> models;

    public ScaleScoreAdapter(Context context, ArrayList<ScaleScoreModel> models)
    {
        this.context = context;
        this.models = models;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scale_score, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ViewHolder vh = (ViewHolder) holder;
        ScaleScoreModel model = models.get(position);
        vh.rangeTvScale.setText(model.range);

        // An empty model colour falls back to the resource default, while a null colour throws
        // here because isEmpty is called on it.
        String colorCode = model.color.isEmpty() ? vh.defaultColorServer : model.color;

        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB, or a few colour names;
        // "#FF0000" gives red, and any other text throws IllegalArgumentException.
        vh.scaleShapeView.setBackgroundColor(Color.parseColor(colorCode));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.range_tv_scale) public AppCompatTextView rangeTvScale;
        @BindView(R.id.shape_color_view_scale) public MaterialCardView scaleShapeView;
        @BindString(R.string.color_default_server) public String defaultColorServer;

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
