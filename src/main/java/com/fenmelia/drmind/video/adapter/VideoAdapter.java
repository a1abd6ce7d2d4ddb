/*
 * Lists videos. Each row shows a title, a thumbnail and a play button. `onBindViewHolder` stores
 * per-row state on the holder: the thumbnail URL derived from the item's URL id, image options, a
 * `Handler` and a `ThumbnailLoadTask`. It then posts that task 50 ms later, so the thumbnail work
 * starts after binding has returned. A click on the play button goes to a
 * `HistoryItemClickListener` given the holder and the item. The holder keeps a reference to its
 * adapter, so objects that receive only the holder can still reach the adapter.
 */
package com.fenmelia.drmind.video.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenmelia.drmind.R;

import app.api.model.AppVideoListResponse;
import app.ui.image.ImageConfig;
import app.video.listeners.adapter.HistoryItemClickListener;
import app.video.listeners.adapter.ThumbnailLoadTask;
import app.video.listeners.callback.VideoSelectionCallback;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;

    public final ArrayList<AppVideoListResponse.AppVideoData> items;

    public final VideoSelectionCallback callback;

    //Constructor
    public VideoAdapter(final Context context, final ArrayList<AppVideoListResponse.AppVideoData> items, VideoSelectionCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // The count is read from the same list object passed to the constructor, so changes made
        // to that list by its owner show up here.
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final VideoViewHolder viewHolder = (VideoViewHolder) holder;
        AppVideoListResponse.AppVideoData data = items.get(position);

        viewHolder.videoTitle.setText(data.getTitle());
        // The URL is the fixed image-host prefix, then `getUrlId()`, then the medium-quality file
        // name. For example, an id of `abc` gives a path ending in `/vi/abc/mqdefault.jpg`.
        viewHolder.thumbnailUrl = "http://img.youtube.com/vi/" + data.getUrlId() + "/mqdefault.jpg";
        // A fresh `ImageConfig` is built on every bind with the same fixed values: 500 ms
        // duration, alphas 0.7 and 0.6, direction 0, auto start.
        viewHolder.imageOptions = new ImageConfig.Builder()
                .setDuration(500L)
                .setBaseAlpha(0.7f)
                .setHighlightAlpha(0.6f)
                .setDirection(0)
                .setAutoStart(true).build();
        // A new listener is set on each bind, so a recycled row's button always refers to its
        // current item.
        viewHolder.videoPlayImg.setOnClickListener(new HistoryItemClickListener(viewHolder, data));

        // `new Handler()` attaches to the looper of the calling thread, which is the main thread
        // for `onBindViewHolder`. The holder's previous handler and runnable references are
        // replaced on each bind.
        viewHolder.handler = new Handler();
        viewHolder.playRunnable = new ThumbnailLoadTask(viewHolder);
        // The task gets the whole holder, so it reads the `thumbnailUrl` and `imageOptions` stored
        // just above. Those must be set before this post.
        viewHolder.handler.postDelayed(viewHolder.playRunnable, 50);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int type) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        return new VideoViewHolder(view);
    }

    // Setup our adapter's view holder
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Explicit reference to the enclosing adapter instance, reachable by anything that holds
         * only the holder.
         */
        public final VideoAdapter adapter = VideoAdapter.this;

        @BindView(R.id.video_thumbnail)
        public ShapeableImageView videoThumbnailImg;
        @BindView(R.id.video_play)
        public AppCompatImageView videoPlayImg;
        @BindView(R.id.tv_video_title)
        public AppCompatTextView videoTitle;
        @BindColor(R.color.red)
        public int brokenImageColor;
        public String thumbnailUrl;
        public ImageConfig imageOptions;
        public int loadAttempts = 0;
        public Handler handler;
        public Runnable playRunnable;

        public VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
