/*
 * ButterKnife finds this binding by the nested holder's class name. It fills the holder's seven
 * views, two colors and four drawables from the item view and its context. Views are checked for
 * presence, and typed views also for their type. unbind nulls only the seven view fields, so the
 * colors and drawables stay assigned to the holder. A second unbind throws because the target
 * reference is cleared on the first call.
 */
package com.fenmelia.drmind.history.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmelia.drmind.R;

public class ContextualHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ContextualHistoryAdapter.ViewHolder target;

    @UiThread
    public ContextualHistoryAdapter$ViewHolder_ViewBinding(ContextualHistoryAdapter.ViewHolder target, View source) {
        this.target = target;

        target.symptomNameText = Utils.findRequiredViewAsType(source, R.id.title_history, "field 'symptomNameText'", AppCompatTextView.class);
        target.symptomDetailsText = Utils.findRequiredViewAsType(source, R.id.details_history, "field 'symptomDetailsText'", AppCompatTextView.class);
        target.selectImageTick = Utils.findRequiredViewAsType(source, R.id.img_selection_tick, "field 'selectImageTick'", AppCompatImageView.class);
        target.scoreSymptom = Utils.findRequiredViewAsType(source, R.id.score_history_category, "field 'scoreSymptom'", AppCompatTextView.class);
        target.dateOfScore = Utils.findRequiredViewAsType(source, R.id.date_category_history_tv, "field 'dateOfScore'", AppCompatTextView.class);
        // Looked up without a type check because the holder field is a plain View.
        target.viewHistoryTile= Utils.findRequiredView(source, R.id.view_history_category, "field 'viewHistoryTile'");
        target.moodLayout = Utils.findRequiredView(source, R.id.layout_mood, "field 'moodLayout'");
        // Resources are resolved through the item view's context, so colors and drawables follow
        // that context's theme.
        Context context = source.getContext();

        target.primaryDarkColor = ContextCompat.getColor(context, R.color.primaryDarkColor);
        target.blackColor = ContextCompat.getColor(context, R.color.color_black);
        // Each holder gets its own Drawable instances for the selected and unselected tile
        // backgrounds in normal and document mode.
        target.selectHistory = ContextCompat.getDrawable(context, R.drawable.bck_select_history);
        target.unSelectHistory = ContextCompat.getDrawable(context, R.drawable.bck_history);
        target.selectHistoryDoc = ContextCompat.getDrawable(context, R.drawable.bck_select_history_doc);
        target.unSelectHistoryDoc = ContextCompat.getDrawable(context, R.drawable.bck_history_doc);
    }

    @Override
    public void unbind() {
        ContextualHistoryAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.symptomNameText = null;
        target.symptomDetailsText = null;
        target.selectImageTick = null;
        target.scoreSymptom = null;
        target.dateOfScore = null;
        target.viewHistoryTile = null;
        target.moodLayout = null;
    }
}
