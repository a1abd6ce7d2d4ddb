/*
 * Binds the four views of a SymptomTestTwoViewHolder from its inflated row and later clears them.
 * The constructor fills the holder's fields at once. unbind may run only once, and it nulls those
 * fields so the holder no longer refers to the views.
 */
package com.fenmelia.drmind.home.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenmelia.drmind.R;

public class SymptomTestAdapter$SymptomTestTwoViewHolder_ViewBinding implements Unbinder {
  public SymptomTestAdapter.SymptomTestTwoViewHolder target;

  public SymptomTestAdapter$SymptomTestTwoViewHolder_ViewBinding(
      SymptomTestAdapter.SymptomTestTwoViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the layout lacks the id, and castView throws if the view is not
    // of the given class; the quoted field name goes into the error message either way.
    target.symptomTitle = Utils.castView(Utils.findRequiredView(
        source, R.id.tv_symptom_title, "field 'symptomTitle'"), R.id.tv_symptom_title, "field 'symptomTitle'", AppCompatTextView.class);
    target.symptomTestDetail = Utils.castView(Utils.findRequiredView(
        source, R.id.tv_symptom_test_detail, "field 'symptomTestDetail'"), R.id.tv_symptom_test_detail, "field 'symptomTestDetail'", AppCompatTextView.class);
    target.symptomTestIconImage = Utils.castView(Utils.findRequiredView(
        source, R.id.img_symptom_test, "field 'symptomTestIconImage'"), R.id.img_symptom_test, "field 'symptomTestIconImage'", ShapeableImageView.class);
    target.comingSoonTv = Utils.castView(Utils.findRequiredView(
        source, R.id.tv_coming_soon, "field 'comingSoonTv'"), R.id.tv_coming_soon, "field 'comingSoonTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SymptomTestAdapter.SymptomTestTwoViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.symptomTitle = null;
    target.symptomTestDetail = null;
    target.symptomTestIconImage = null;
    target.comingSoonTv = null;
  }
}
