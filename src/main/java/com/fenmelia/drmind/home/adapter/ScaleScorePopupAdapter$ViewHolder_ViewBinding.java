/*
 * Binds a ScaleScorePopupAdapter.ViewHolder to its popup row. The colour card, the range text and
 * the detail text are each found by id and checked against their type, and the fallback colour
 * string is read from resources. unbind releases the three views.
 */
package com.fenmelia.drmind.home.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.fenmelia.drmind.R;

public class ScaleScorePopupAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ScaleScorePopupAdapter.ViewHolder target;

  public ScaleScorePopupAdapter$ViewHolder_ViewBinding(ScaleScorePopupAdapter.ViewHolder target, View view) {
    this.target = target;

    target.scaleShapeView = Utils.castView(Utils.findRequiredView(view, R.id.shape_color_view_scale, "field 'scaleShapeView'"), R.id.shape_color_view_scale, "field 'scaleShapeView'", MaterialCardView.class);
    target.rangeTvScale = Utils.castView(Utils.findRequiredView(view, R.id.range_tv_scale, "field 'rangeTvScale'"), R.id.range_tv_scale, "field 'rangeTvScale'", AppCompatTextView.class);
    target.rangeTvScaleDetails = Utils.castView(Utils.findRequiredView(view, R.id.range_tv_scale_detail, "field 'rangeTvScaleDetails'"), R.id.range_tv_scale_detail, "field 'rangeTvScaleDetails'", AppCompatTextView.class);
    // Read through the view's context, so the value follows that context's resources; unbind does
    // not clear it.
    target.defaultColorServer = view.getContext().getResources().getString(R.string.color_default_server);
  }

  @Override
  public void unbind() {
    ScaleScorePopupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any second unbind throw instead of running
    // twice.
    this.target = null;

    target.scaleShapeView = null;
    target.rangeTvScale = null;
    target.rangeTvScaleDetails = null;
  }
}
