/*
 * Lists videos given only by their ids. Each row loads its thumbnail with Glide from the public
 * YouTube image host, and its play button gets a click listener built from the holder and the id.
 * There is one row layout and one holder type, and every bind rebuilds the whole image request
 * from the id.
 */
package com.fenmelia.drmind.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.fenmelia.drmind.R;

import app.home.image.SymptomVideoClickListener;
import app.ui.image.ImageConfig;
import app.ui.image.ThumbnailRequestData;
import app.video.listeners.callback.VideoSelectionCallback;

import java.util.ArrayList;

public class SymptomVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<String> videoIds;
    public final Context context;
    public final VideoSelectionCallback listener;

    public SymptomVideoAdapter(Context context, ArrayList<String> videoIds, VideoSelectionCallback listener) {
        this.context = context;
        this.videoIds = videoIds;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return videoIds.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns VideoViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((VideoViewHolder) holder).setContent(videoIds.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_symptom_test, parent, false);
        return new VideoViewHolder(view);
    }

    /**
     * Inner class so it can reach the adapter's context while building image requests in
     * setContent.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public final SymptomVideoAdapter adapter = SymptomVideoAdapter.this;

        @BindView(R.id.video_thumbnail)
        public AppCompatImageView videoThumbnailImg;

        @BindView(R.id.video_play)
        public AppCompatImageView videoPlayImg;

        @BindColor(R.color.red)
        public int brokenImageColor;

        public VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void setContent(String videoId) {

            String videoThumbUrl = "http://img.youtube.com/vi/" + videoId + "/mqdefault.jpg";

            ImageConfig config = new ImageConfig.Builder()
                    .setDuration(500)
                    .setStartAlpha(0.7f)
                    .setEndAlpha(0.6f)
                    .setRepeatCount(0)
                    .setCrossFade(true)
                    .build();
            ThumbnailRequestData requestOptions = new ThumbnailRequestData();
            requestOptions.setImageConfig(config);

            // Glide.with(context) ties the request to that context's lifecycle; the
            // ThumbnailRequestData that carries the fade settings is passed as the placeholder.
            RequestBuilder<Drawable> videoImage =
                    Glide.with(context)
                            .load(videoThumbUrl)
                            .placeholder(requestOptions);
            videoImage.transition(DrawableTransitionOptions.withCrossFade());
            // SIZE_ORIGINAL loads the image at its source dimensions, and fitCenter then scales it
            // into the view; if the load fails, the ic_broken_brain drawable is shown instead.
            videoImage.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .fitCenter()
                    .error(ContextCompat.getDrawable(context, R.drawable.ic_broken_brain))
                    .into(videoThumbnailImg);

            // A new listener is set on each bind so that a recycled row's button carries the
            // current video id.
            videoPlayImg.setOnClickListener(new SymptomVideoClickListener(this, videoId));
        }
    }

}
