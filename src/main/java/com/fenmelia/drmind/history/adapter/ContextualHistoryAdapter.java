/*
 * Displays HistoryModel items as tiles showing a title, details, a score split into a "current/"
 * part and a "max" part with two text styles, and a formatted date. documentMode chooses between
 * the plain and document backgrounds and sets the title color when each holder is created. In
 * selection mode, each tile shows a tick and a selected or unselected background based on the
 * item's selected flag. Click and long-click handling goes to listener classes that receive the
 * holder and the bound position.
 */
package com.fenmelia.drmind.history.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.history.model.ScoreModel;

import app.ui.AppUiHelper;
import history.models.HistoryModel;
import app.ui.widget.StyledText;
import history.listeners.HistoryItemClickListener;
import history.listeners.HistoryItemLongClickListener;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ContextualHistoryAdapter extends RecyclerView.Adapter<ContextualHistoryAdapter.ViewHolder> {

    public final Context context;
    /**
     * Item count and binding read this list directly, and selection state comes from each item's
     * selected flag.
     */
    public final ArrayList<HistoryModel> items;
    public final SelectionListener listener;
    /**
     * selectionMode starts false, because the constructor sets only documentMode.
     */
    public boolean documentMode, selectionMode;
    public boolean isActive;

    public ContextualHistoryAdapter(Context context, boolean documentMode, ArrayList<HistoryModel> items, SelectionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.documentMode = documentMode;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HistoryModel item = items.get(position);
        holder.symptomNameText.setText(item.shortTitle);
        holder.symptomDetailsText.setText(item.detailsCategory);

        ScoreModel scoreModel = item.scoreModel;
        double currentScore = scoreModel.currentScore;
        int maxScore = scoreModel.maxScore;

        // For example, currentScore 3.456 and maxScore 10 give "3.46/" and "10". A whole score
        // such as 7 still shows two decimals, as "7.00/".
        String[] text = {new DecimalFormat("0.00").format(currentScore) + "/", String.valueOf(maxScore)};

        ArrayList<StyledText> arrayList = new ArrayList<>();
        // This empty instance is used only to call buildSpannedText.
        StyledText builder = new StyledText();
        // The list holds one style per string in text, in the same order: the score part in medium
        // 16sp and the maximum in light 12sp.
        arrayList.add(new StyledText(holder.blackColor, ResourcesCompat.getFont(context, R.font.roboto_medium), context.getResources().getDimensionPixelSize(R.dimen.dimen_16sp)));
        StyledText style = new StyledText(holder.blackColor, ResourcesCompat.getFont(context, R.font.roboto_light), context.getResources().getDimensionPixelSize(R.dimen.dimen_12sp));

        arrayList.add(style);
        CharSequence tagVal = builder.buildSpannedText(text, arrayList);
        holder.scoreSymptom.setText(tagVal);
        holder.dateOfScore.setText(AppUiHelper.formatDateTime(item.date));

        // Both branches set the tick's visibility and the tile background, so a recycled holder
        // never keeps the previous item's look.
        if (selectionMode) {
            holder.selectImageTick.setVisibility(View.VISIBLE);
            if (items.get(position).selected) {
                holder.selectImageTick.setImageResource(2131231434);
                holder.viewHistoryTile.setBackground(documentMode ? holder.selectHistoryDoc : holder.selectHistory);
            } else {
                holder.selectImageTick.setImageResource(2131231435);
                holder.viewHistoryTile.setBackground(documentMode ? holder.unSelectHistoryDoc : holder.unSelectHistory);
            }

        } else {
            // Outside selection mode, every tile uses the unselected background, whatever the
            // item's selected flag.
            holder.viewHistoryTile.setBackground(documentMode ? holder.unSelectHistoryDoc : holder.unSelectHistory);
            holder.selectImageTick.setVisibility(View.GONE);
        }

        // New listeners are created on each bind and capture the holder and the position at bind
        // time.
        holder.viewHistoryTile.setOnLongClickListener(new HistoryItemLongClickListener(holder, position));

        holder.viewHistoryTile.setOnClickListener(new HistoryItemClickListener(holder, position));
    }


    @NonNull
    @Override
    public ContextualHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The item is not attached to the parent here, because RecyclerView adds item views
        // itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_history_category, viewGroup, false));
    }

    public interface SelectionListener {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives code that holds only the holder access to the enclosing adapter.
         */
        public final ContextualHistoryAdapter adapter = ContextualHistoryAdapter.this;
        @BindColor(R.color.primaryDarkColor)
        public int primaryDarkColor;

        @BindColor(R.color.color_black)
        public int blackColor;

        @BindView(R.id.title_history)
        public AppCompatTextView symptomNameText;

        @BindView(R.id.details_history)
        public AppCompatTextView symptomDetailsText;

        @BindView(R.id.img_selection_tick)
        public AppCompatImageView selectImageTick;

        @BindView(R.id.score_history_category)
        public AppCompatTextView scoreSymptom;

        @BindView(R.id.date_category_history_tv)
        public AppCompatTextView dateOfScore;

        @BindView(R.id.view_history_category)
        public View viewHistoryTile;

        @BindView(R.id.layout_mood)
        public View moodLayout;

        @BindDrawable(R.drawable.bck_select_history)
        public Drawable selectHistory;

        @BindDrawable(R.drawable.bck_history)
        public Drawable unSelectHistory;

        @BindDrawable(R.drawable.bck_select_history_doc)
        public Drawable selectHistoryDoc;

        @BindDrawable(R.drawable.bck_history_doc)
        public Drawable unSelectHistoryDoc;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must happen first, because moodLayout and symptomNameText are null until
            // ButterKnife fills them.
            ButterKnife.bind(this, itemView);
            // The mood section is hidden on every history tile.
            moodLayout.setVisibility(View.GONE);
            // documentMode is read once, when the holder is constructed, so holders created
            // earlier keep their title color if the flag changes later.
            if (documentMode) {
                symptomNameText.setTextColor(itemView.getContext().getResources().getColor(R.color.doc_grad_end_color));
            } else {
                symptomNameText.setTextColor(itemView.getContext().getResources().getColor(R.color.primaryDarkColor));
            }

        }

    }
}
