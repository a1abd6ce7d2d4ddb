/*
 * Connects VideoActivity's view fields to the views in the inflated layout and clears them again.
 * The constructor looks up each id under source, fails if the view is absent, casts it to the
 * field's type and assigns it. unbind sets every field back to null and can succeed only once.
 */
package com.fenmelia.drmind.video;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.facebook.ads.NativeAdLayout;
import com.fenmelia.drmind.R;

import butterknife.internal.Utils;

public class VideoActivity_ViewBinding implements Unbinder {
    public VideoActivity target;

    public VideoActivity_ViewBinding(VideoActivity target, View source) {
        this.target = target;
        // The find step fails when the id is missing under source and the cast step fails on a
        // wrong view type, so a layout mismatch surfaces during onCreate.
        target.recyclerViewYoutubeVideo = Utils.castView(Utils.findRequiredView(source, R.id.rv_youtube_video, "field 'recyclerViewYoutubeVideo'"), R.id.rv_youtube_video, "field 'recyclerViewYoutubeVideo'", RecyclerView.class);
        // No cast is needed here because the field is a plain View.
        target.viewGradientBck = Utils.findRequiredView(source, R.id.view_gradient_bck, "field 'viewGradientBck'");
        target.nestedScrollView = Utils.castView(Utils.findRequiredView(source, R.id.nested_layout_video, "field 'nestedScrollView'"), R.id.nested_layout_video, "field 'nestedScrollView'", NestedScrollView.class);
        target.adViewContainer = Utils.castView(Utils.findRequiredView(source, R.id.ad_viewpager, "field 'adViewContainer'"), R.id.ad_viewpager, "field 'adViewContainer'", ViewPager2.class);
        target.nativeAdLayout = Utils.castView(Utils.findRequiredView(source, R.id.native_ad_container, "field 'nativeAdLayout'"), R.id.native_ad_container, "field 'nativeAdLayout'", NativeAdLayout.class);
        target.constraintLayoutRootVideo = Utils.castView(Utils.findRequiredView(source, R.id.root_video_layout, "field 'constraintLayoutRootVideo'"), R.id.root_video_layout, "field 'constraintLayoutRootVideo'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        VideoActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields, so this binding stops holding the activity.
        this.target = null;
        target.recyclerViewYoutubeVideo = null;
        target.viewGradientBck = null;
        target.nestedScrollView = null;
        target.adViewContainer = null;
        target.nativeAdLayout = null;
        target.constraintLayoutRootVideo = null;
    }
}
