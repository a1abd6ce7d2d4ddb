/*
 * Holds the view binding for one history detail row: the constructor looks up each required child
 * view of the inflated row by id, casts it to its widget class and stores it on the ViewHolder,
 * then resolves two colours from the row's context. unbind() drops the view references so the
 * row's views are no longer held through the holder.
 */
package com.fenmelia.drmind.history.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmelia.drmind.R;

public class HistoryDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    public HistoryDetailAdapter.ViewHolder target;

    /**
     * Each lookup uses findRequiredView, so a layout that lacks one of these ids fails here while
     * the holder is built, not later during binding.
     */
    public HistoryDetailAdapter$ViewHolder_ViewBinding(HistoryDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        target.titleTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_symptom_test_risk, "field 'titleTv'"), R.id.tv_symptom_test_risk, "field 'titleTv'", AppCompatTextView.class);
        target.scoreSymptomTv = Utils.castView(Utils.findRequiredView(source, R.id.score_history_category, "field 'scoreSymptomTv'"), R.id.score_history_category, "field 'scoreSymptomTv'", AppCompatTextView.class);
        target.dateOfScoreTv = Utils.castView(Utils.findRequiredView(source, R.id.date_category_history_tv, "field 'dateOfScoreTv'"), R.id.date_category_history_tv, "field 'dateOfScoreTv'", AppCompatTextView.class);
        target.testMoodImg = Utils.castView(Utils.findRequiredView(source, R.id.img_test_mood, "field 'testMoodImg'"), R.id.img_test_mood, "field 'testMoodImg'", AppCompatImageView.class);
        target.testMoodName = Utils.castView(Utils.findRequiredView(source, R.id.test_mood_name, "field 'testMoodName'"), R.id.test_mood_name, "field 'testMoodName'", AppCompatTextView.class);
        target.cardViewBck = Utils.castView(Utils.findRequiredView(source, R.id.card_view, "field 'cardViewBck'"), R.id.card_view, "field 'cardViewBck'", CardView.class);
        // Colours come from the source view's own context, so they follow that context's theme and
        // configuration; they are stored as plain ints on the holder.
        Context context = source.getContext();
        target.blackColor = ContextCompat.getColor(context, R.color.color_black);
        target.accentColor = ContextCompat.getColor(context, R.color.accentPinkColor);
    }

    @Override
    public void unbind() {
        HistoryDetailAdapter.ViewHolder target = this.target;
        // A second call to unbind() throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are nulled; blackColor and accentColor are primitive ints and keep
        // their values.
        target.titleTv = null;
        target.scoreSymptomTv = null;
        target.dateOfScoreTv = null;
        target.testMoodImg = null;
        target.testMoodName = null;
        target.cardViewBck = null;
    }
}
