/*
 * Binds a ScaleScoreAdapter.ViewHolder to its row. The colour card and the range text view are
 * found by id and type-checked, and the default colour string is read from resources. unbind nulls
 * the target first, so a repeat call throws.
 */
package com.fenmelia.drmind.home.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.fenmelia.drmind.R;

public class ScaleScoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ScaleScoreAdapter.ViewHolder target;

  public ScaleScoreAdapter$ViewHolder_ViewBinding(ScaleScoreAdapter.ViewHolder target, View view) {
    this.target = target;

    target.scaleShapeView = Utils.castView(Utils.findRequiredView(view, R.id.shape_color_view_scale, "field 'scaleShapeView'"), R.id.shape_color_view_scale, "field 'scaleShapeView'", MaterialCardView.class);
    target.rangeTvScale = Utils.castView(Utils.findRequiredView(view, R.id.range_tv_scale, "field 'rangeTvScale'"), R.id.range_tv_scale, "field 'rangeTvScale'", AppCompatTextView.class);
    // A plain string rather than a view, so unbind leaves it untouched.
    target.defaultColorServer = view.getContext().getResources().getString(R.string.color_default_server);
  }

  @Override
  public void unbind() {
    ScaleScoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scaleShapeView = null;
    target.rangeTvScale = null;
  }
}
