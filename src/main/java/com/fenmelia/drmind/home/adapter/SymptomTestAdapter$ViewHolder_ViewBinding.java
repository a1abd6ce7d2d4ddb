/*
 * Binds the five views of the card-style SymptomTestAdapter.ViewHolder and releases them in
 * unbind; these include its coming-soon image and the CardView whose background the holder tints.
 * Binding happens once, in the constructor. unbind first clears the stored target, so it can run
 * only once, and then nulls each view field on the holder.
 */
package com.fenmelia.drmind.home.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenmelia.drmind.R;

public class SymptomTestAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SymptomTestAdapter.ViewHolder target;

  public SymptomTestAdapter$ViewHolder_ViewBinding(SymptomTestAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout has no view with that id or the view has another type,
    // so a layout change that drops or retypes one of these views shows up as soon as the holder
    // is built.
    target.symptomTitle = Utils.castView(Utils.findRequiredView(
        source, R.id.tv_symptom_title, "field 'symptomTitle'"), R.id.tv_symptom_title, "field 'symptomTitle'", AppCompatTextView.class);
    target.symptomTestDetail = Utils.castView(Utils.findRequiredView(
        source, R.id.tv_symptom_test_detail, "field 'symptomTestDetail'"), R.id.tv_symptom_test_detail, "field 'symptomTestDetail'", AppCompatTextView.class);
    target.symptomTestIconImage = Utils.castView(Utils.findRequiredView(
        source, R.id.img_symptom_test, "field 'symptomTestIconImage'"), R.id.img_symptom_test, "field 'symptomTestIconImage'", ShapeableImageView.class);
    target.comingSoonImg = Utils.castView(Utils.findRequiredView(
        source, R.id.img_coming_soon, "field 'comingSoonImg'"), R.id.img_coming_soon, "field 'comingSoonImg'", AppCompatImageView.class);
    target.cardViewShowAllPopular = Utils.castView(Utils.findRequiredView(
        source, R.id.layout_popular_view, "field 'cardViewShowAllPopular'"), R.id.layout_popular_view, "field 'cardViewShowAllPopular'", CardView.class);
  }

  @Override
  public void unbind() {
    SymptomTestAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.symptomTitle = null;
    target.symptomTestDetail = null;
    target.symptomTestIconImage = null;
    target.comingSoonImg = null;
    target.cardViewShowAllPopular = null;
  }
}
