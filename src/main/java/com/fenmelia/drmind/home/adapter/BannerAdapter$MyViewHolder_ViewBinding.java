/*
 * Connects a BannerAdapter.MyViewHolder to the views of its inflated row and later detaches it.
 * The constructor looks up four required views by id in the source view and casts each to its
 * field's type, so the row layout must contain every one of them with a matching class. unbind
 * clears the target reference and then each view field, and it may run only once per binding.
 */
package com.fenmelia.drmind.home.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.fenmelia.drmind.R;

public class BannerAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public BannerAdapter.MyViewHolder target;

    public BannerAdapter$MyViewHolder_ViewBinding(
        BannerAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.bannerImage = Utils.castView(Utils.findRequiredView(source, R.id.img_banner, "field 'bannerImage'"), R.id.img_banner, "field 'bannerImage'", AppCompatImageView.class);
        target.nativeAdView = Utils.castView(Utils.findRequiredView(source, R.id.ad_view, "field 'nativeAdView'"), R.id.ad_view, "field 'nativeAdView'", NativeAdView.class);
        target.nativeAdViewFb = Utils.castView(Utils.findRequiredView(source, R.id.native_ad_container, "field 'nativeAdViewFb'"), R.id.native_ad_container, "field 'nativeAdViewFb'", NativeAdLayout.class);
        target.mediaView = Utils.castView(Utils.findRequiredView(source, R.id.ad_media, "field 'mediaView'"), R.id.ad_media, "field 'mediaView'", MediaView.class);
    }

    @Override
    public void unbind() {
        BannerAdapter.MyViewHolder target = this.target;
        // A second unbind finds the target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerImage = null;
        target.nativeAdView = null;
        target.nativeAdViewFb = null;
        target.mediaView = null;
    }
}
