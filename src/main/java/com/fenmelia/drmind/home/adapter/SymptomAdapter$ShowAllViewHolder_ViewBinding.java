/*
 * Connects a SymptomAdapter.ShowAllViewHolder to the views of its show-all row: title text, icon
 * image and card. Each view is looked up by id and cast to its declared type, so a layout that
 * lacks one or holds a different type fails when the holder is created. unbind clears the three
 * fields.
 */
package com.fenmelia.drmind.home.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenmelia.drmind.R;

public class SymptomAdapter$ShowAllViewHolder_ViewBinding implements Unbinder {
  public SymptomAdapter.ShowAllViewHolder target;

  public SymptomAdapter$ShowAllViewHolder_ViewBinding(SymptomAdapter.ShowAllViewHolder target, View view) {
    this.target = target;

    target.symptomTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_symptom_title, "field 'symptomTitle'"), R.id.tv_symptom_title, "field 'symptomTitle'", AppCompatTextView.class);
    target.symptomIconImage = Utils.castView(Utils.findRequiredView(view, R.id.img_symptom_show_all, "field 'symptomIconImage'"), R.id.img_symptom_show_all, "field 'symptomIconImage'", ShapeableImageView.class);
    // cardViewSymptom is taken from layout_popular_view, which must be a CardView or the cast
    // fails.
    target.cardViewSymptom = Utils.castView(Utils.findRequiredView(view, R.id.layout_popular_view, "field 'cardViewSymptom'"), R.id.layout_popular_view, "field 'cardViewSymptom'", CardView.class);
  }

  @Override
  public void unbind() {
    SymptomAdapter.ShowAllViewHolder target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.symptomTitle = null;
    target.symptomIconImage = null;
    target.cardViewSymptom = null;
  }
}
