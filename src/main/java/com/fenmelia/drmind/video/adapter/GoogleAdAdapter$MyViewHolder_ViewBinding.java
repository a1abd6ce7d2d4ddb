/*
 * Binds the `R.id.ad_view` view of a `GoogleAdAdapter` row into its holder's `nativeAdView` field,
 * and `unbind` clears that field again.
 */
package com.fenmelia.drmind.video.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.ads.nativetemplates.TemplateView;
import com.fenmelia.drmind.R;

public class GoogleAdAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public GoogleAdAdapter.MyViewHolder target;

    public GoogleAdAdapter$MyViewHolder_ViewBinding(GoogleAdAdapter.MyViewHolder target, View source) {
        this.target = target;

        // ButterKnife fails with an exception if the row layout has no `R.id.ad_view` view, or if
        // that view is not a `TemplateView`.
        target.nativeAdView = Utils.castView(Utils.findRequiredView(source, R.id.ad_view, "field 'nativeAdView'"), R.id.ad_view, "field 'nativeAdView'", TemplateView.class);
    }

    @Override
    public void unbind() {
        GoogleAdAdapter.MyViewHolder target = this.target;
        // The target is nulled on the first `unbind`, so a second call reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nativeAdView = null;
    }
}
