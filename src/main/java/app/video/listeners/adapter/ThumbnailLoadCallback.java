/*
 * Glide listener that works with ThumbnailLoadTask through the view holder: loadAttempts counts
 * the retries, and handler and playRunnable hold the pending retry. Each final outcome clears
 * handler and playRunnable.
 */
package app.video.listeners.adapter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.fenmelia.drmind.video.adapter.VideoAdapter;

import app.ui.image.ThumbnailRequestData;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Retries a failed thumbnail load up to three times and releases the retry handler
 * once loading has finished.
 */
public class ThumbnailLoadCallback implements RequestListener {

    public final VideoAdapter.VideoViewHolder holder;
    public final ThumbnailRequestData request;

    public ThumbnailLoadCallback(VideoAdapter.VideoViewHolder holder, ThumbnailRequestData request) {
        this.holder = holder;
        this.request = request;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {


        // Attempts 0, 1 and 2 each post a retry 10 ms later, so the fourth failure ends the loop.
        // Returning true keeps Glide from applying the error drawable while a retry is pending.
        if(this.holder.loadAttempts < 3){

            this.holder.loadAttempts++;
            this.holder.handler.postDelayed( this.holder.playRunnable, 10);
            return true;
        }

        this.holder.handler = null;
        this.holder.playRunnable = null;
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {


        // Resetting the count gives the next load a fresh set of retries; returning false lets
        // Glide set the image on the target.
        this.holder.loadAttempts = 0;
        request.finish();

        this.holder.handler = null;
        this.holder.playRunnable = null;

        return false;
    }
}
