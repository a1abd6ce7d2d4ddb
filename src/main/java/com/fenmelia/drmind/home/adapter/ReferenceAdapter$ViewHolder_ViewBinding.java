/*
 * Fills ReferenceAdapter.ViewHolder's title field through ButterKnife's Unbinder contract. The
 * constructor finds the view by id and fails if it is missing or of another type, and unbind
 * releases it again.
 */
package com.fenmelia.drmind.home.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmelia.drmind.R;

public class ReferenceAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ReferenceAdapter.ViewHolder target;

  public ReferenceAdapter$ViewHolder_ViewBinding(ReferenceAdapter.ViewHolder target, View view) {
    this.target = target;

    target.referenceTitle = Utils.castView(Utils.findRequiredView(view, R.id.txt_reference_item, "field 'referenceTitle'"), R.id.txt_reference_item, "field 'referenceTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ReferenceAdapter.ViewHolder target = this.target;
    // Target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.referenceTitle = null;
  }
}
