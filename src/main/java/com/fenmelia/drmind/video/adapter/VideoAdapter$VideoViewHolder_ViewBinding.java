/*
 * Binds the thumbnail image, the play button and the title text of a `VideoAdapter` row into its
 * holder. It also resolves the red color resource into the holder's `brokenImageColor`. `unbind`
 * nulls the three view fields only. `brokenImageColor` is an `int` value rather than a view
 * reference, so it keeps its value after unbinding.
 */
package com.fenmelia.drmind.video.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenmelia.drmind.R;

public class VideoAdapter$VideoViewHolder_ViewBinding implements Unbinder {
    public VideoAdapter.VideoViewHolder target;

    public VideoAdapter$VideoViewHolder_ViewBinding(VideoAdapter.VideoViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks that id or the view has a different type. A later
        // field is only bound once every earlier one succeeded.
        target.videoThumbnailImg = Utils.castView(Utils.findRequiredView(source, R.id.video_thumbnail, "field 'videoThumbnailImg'"), R.id.video_thumbnail, "field 'videoThumbnailImg'", ShapeableImageView.class);
        target.videoPlayImg = Utils.castView(Utils.findRequiredView(source, R.id.video_play, "field 'videoPlayImg'"), R.id.video_play, "field 'videoPlayImg'", AppCompatImageView.class);
        target.videoTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_video_title, "field 'videoTitle'"), R.id.tv_video_title, "field 'videoTitle'", AppCompatTextView.class);
        // The color is resolved once per holder from the row view's own context, so it follows
        // that context's theme and configuration.
        Context context = source.getContext();
        target.brokenImageColor = ContextCompat.getColor(context, R.color.red);
    }

    @Override
    public void unbind() {
        VideoAdapter.VideoViewHolder target = this.target;
        // The target was nulled on the first `unbind`, so repeating the call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoThumbnailImg = null;
        target.videoPlayImg = null;
        target.videoTitle = null;
    }
}
