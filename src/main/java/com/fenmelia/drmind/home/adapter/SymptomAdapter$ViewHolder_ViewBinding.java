/*
 * Connects a SymptomAdapter.ViewHolder to the views of its compact row: title, icon, two spacers
 * and the card. Each view is found by id and type-checked when the holder is built, so a missing
 * or mistyped view fails at once rather than during binding. unbind clears all five fields.
 */
package com.fenmelia.drmind.home.adapter;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenmelia.drmind.R;

public class SymptomAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SymptomAdapter.ViewHolder target;

  public SymptomAdapter$ViewHolder_ViewBinding(SymptomAdapter.ViewHolder target, View view) {
    this.target = target;

    target.symptomTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_symptom_title, "field 'symptomTitle'"), R.id.tv_symptom_title, "field 'symptomTitle'", AppCompatTextView.class);
    // The icon id here is img_symptom rather than the show-all row's img_symptom_show_all, though
    // both rows share the title id.
    target.symptomIconImage = Utils.castView(Utils.findRequiredView(view, R.id.img_symptom, "field 'symptomIconImage'"), R.id.img_symptom, "field 'symptomIconImage'", ShapeableImageView.class);
    // SymptomAdapter toggles these two Space views to pad the first and sixth items of the strip.
    target.symptomSpaceStart = Utils.castView(Utils.findRequiredView(view, R.id.symptom_space_start, "field 'symptomSpaceStart'"), R.id.symptom_space_start, "field 'symptomSpaceStart'", Space.class);
    target.symptomSpaceEnd = Utils.castView(Utils.findRequiredView(view, R.id.symptom_space_end, "field 'symptomSpaceEnd'"), R.id.symptom_space_end, "field 'symptomSpaceEnd'", Space.class);
    target.symptomCardView = Utils.castView(Utils.findRequiredView(view, R.id.card_symptom, "field 'symptomCardView'"), R.id.card_symptom, "field 'symptomCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    SymptomAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw rather than clear fields twice.
    this.target = null;

    target.symptomTitle = null;
    target.symptomIconImage = null;
    target.symptomSpaceStart = null;
    target.symptomSpaceEnd = null;
    target.symptomCardView = null;
  }
}
