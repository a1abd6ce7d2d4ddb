/*
 * Binds the thumbnail and play-button images of a SymptomVideoAdapter.VideoViewHolder and resolves
 * its brokenImageColor from the red color resource. unbind nulls only the two view fields, because
 * the color is a plain int, and it throws if called a second time.
 */
package com.fenmelia.drmind.home.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmelia.drmind.R;

public class SymptomVideoAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  public SymptomVideoAdapter.VideoViewHolder target;

  public SymptomVideoAdapter$VideoViewHolder_ViewBinding(SymptomVideoAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    target.videoThumbnailImg = Utils.castView(Utils.findRequiredView(
        source, R.id.video_thumbnail, "field 'videoThumbnailImg'"), R.id.video_thumbnail, "field 'videoThumbnailImg'", AppCompatImageView.class);
    target.videoPlayImg = Utils.castView(Utils.findRequiredView(
        source, R.id.video_play, "field 'videoPlayImg'"), R.id.video_play, "field 'videoPlayImg'", AppCompatImageView.class);
    // ContextCompat.getColor resolves the color through the row's context and also works on API
    // levels that lack Resources.getColor(int, Theme).
    Context context = source.getContext();
    target.brokenImageColor = ContextCompat.getColor(context, R.color.red);
  }

  @Override
  public void unbind() {
    SymptomVideoAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoThumbnailImg = null;
    target.videoPlayImg = null;
  }
}
