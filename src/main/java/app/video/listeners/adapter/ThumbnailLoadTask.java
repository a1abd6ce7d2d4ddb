/*
 * Builds and starts one Glide request that loads holder.thumbnailUrl into videoThumbnailImg. It
 * uses a fresh ThumbnailRequestData as the placeholder and a ThumbnailLoadCallback that decides on
 * retries. Each run creates a new request data object, so retries do not share one.
 */
package app.video.listeners.adapter;

import android.content.Context;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.video.adapter.VideoAdapter;

import app.ui.image.ThumbnailRequestData;
import timber.log.Timber;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import androidx.core.content.ContextCompat;

/**
 * Loads the video thumbnail into the holder's image view, with a fallback image on error.
 */
public class ThumbnailLoadTask implements Runnable {
    public final VideoAdapter.VideoViewHolder holder;

    public ThumbnailLoadTask(VideoAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Timber.i("handler Running %s", this.holder.loadAttempts );

        VideoAdapter.VideoViewHolder holder = this.holder;
        // Attached to the image view and passed as the placeholder drawable; the callback calls
        // finish on it once the image arrives.
        ThumbnailRequestData request = new ThumbnailRequestData();
        request.attach(holder.videoThumbnailImg);
        // DATA keeps the fetched source data on disk rather than the transformed result.
        RequestBuilder builder = (RequestBuilder) ((RequestBuilder) Glide.with(holder.adapter.context)
                .load(holder.thumbnailUrl).placeholder(request)).diskCacheStrategy(DiskCacheStrategy.DATA);
        builder.transition(DrawableTransitionOptions.withCrossFade());
        // Integer.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, so the image is decoded at its
        // own size and then fit-centred.
        RequestBuilder sizedBuilder = (RequestBuilder) ((RequestBuilder) builder.override(Integer.MIN_VALUE, Integer.MIN_VALUE)).fitCenter();
        sizedBuilder.listener(new ThumbnailLoadCallback(holder, request));
        // The broken-image drawable appears only when the callback returns false, that is, once
        // the retries are used up.
        Context context = holder.adapter.context;
        ((RequestBuilder) sizedBuilder.error(ContextCompat.getDrawable(context, R.drawable.ic_broken_brain))).into(holder.videoThumbnailImg);
    }

}
