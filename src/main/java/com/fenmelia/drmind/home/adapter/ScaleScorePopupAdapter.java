/*
 * Fills the popup's list of score bands; each row shows a range, its severity text and a colour
 * swatch. onCreateViewHolder inflates item_scale_score_popup, and ButterKnife binds the row's
 * views and default colour in the ViewHolder constructor. onBindViewHolder copies the
 * ScaleScoreModel at the row's position into them, reading the same fields as ScaleScoreAdapter
 * plus severity.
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

public class ScaleScorePopupAdapter extends RecyclerView.Adapter
{
    public final Context context;
    public final ArrayList<ScaleScoreModel> models;

    public ScaleScorePopupAdapter(Context context, ArrayList<ScaleScoreModel> models)
    {
        this.context = context;
        this.models = models;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scale_score_popup, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ViewHolder vh = (ViewHolder) holder;
        ScaleScoreModel model = models.get(position);
        vh.rangeTvScale.setText(model.range);
        // severity is shown in the detail view beside the range.
        vh.rangeTvScaleDetails.setText(model.severity);

        // A model colour of "" uses color_default_server instead, while a null colour throws on
        // isEmpty.
        String colorCode = model.color.isEmpty() ? vh.defaultColorServer : model.color;

        // parseColor throws IllegalArgumentException on text it cannot read, so a badly formed
        // colour stops the bind.
        vh.scaleShapeView.setBackgroundColor(Color.parseColor(colorCode));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.range_tv_scale) public AppCompatTextView rangeTvScale;
        @BindView(R.id.range_tv_scale_detail) public AppCompatTextView rangeTvScaleDetails;
        @BindView(R.id.shape_color_view_scale) public MaterialCardView scaleShapeView;
        @BindString(R.string.color_default_server) public String defaultColorServer;
        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
