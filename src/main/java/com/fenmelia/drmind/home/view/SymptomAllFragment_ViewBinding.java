/*
 * Binds the three view fields of SymptomAllFragment by id from an inflated layout and clears them
 * again on unbind. The constructor looks up each view and throws if it is missing or of the wrong
 * type, and unbind nulls the same fields.
 */
package com.fenmelia.drmind.home.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmelia.drmind.R;

public class SymptomAllFragment_ViewBinding implements Unbinder {
  public SymptomAllFragment target;

  @UiThread
  public SymptomAllFragment_ViewBinding(SymptomAllFragment target, View source) {
    this.target = target;

    target.recyclerViewCategoryShowAll = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView_symptom_show_all, "field 'recyclerViewCategoryShowAll'"), R.id.recyclerView_symptom_show_all, "field 'recyclerViewCategoryShowAll'", RecyclerView.class);
    target.nestedScrollViewShowAll = Utils.castView(Utils.findRequiredView(source, R.id.nested_layout_show_all, "field 'nestedScrollViewShowAll'"), R.id.nested_layout_show_all, "field 'nestedScrollViewShowAll'", NestedScrollView.class);
    // gradientBckView is a plain View, so it needs no cast.
    target.gradientBckView = Utils.findRequiredView(source, R.id.layout_show_all_gradient_bck, "field 'gradientBckView'");
  }

  @CallSuper
  @Override
  public void unbind() {
    SymptomAllFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCategoryShowAll = null;
    target.nestedScrollViewShowAll = null;
    target.gradientBckView = null;
  }
}
