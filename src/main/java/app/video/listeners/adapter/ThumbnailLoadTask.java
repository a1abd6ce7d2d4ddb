package app.video.listeners.adapter;

import android.content.Context;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.video.adapter.VideoAdapter;

import app.ui.image.ThumbnailRequestData;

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
        // loadAttempts is logged so retries posted by ThumbnailLoadCallback can be told apart.
        n.a.a.c("handler Running %s", this.holder.loadAttempts );

        VideoAdapter.VideoViewHolder holder = this.holder;
        // Attached to the progress view here; ThumbnailLoadCallback finishes it on success.
        ThumbnailRequestData request = new ThumbnailRequestData();
        request.attach(holder.progressView);
        e.b.a.e_2 builder = (e.b.a.e_2) ((e.b.a.e_2) e.b.a.b_2.d(holder.adapter.context)
                .l(holder.thumbnailUrl).o(request)).f(e.b.a.j.n.i_2.c);
        builder.G(e.b.a.j.p.e.c_2.b());
        e.b.a.e_2 sizedBuilder = (e.b.a.e_2) ((e.b.a.e_2) builder.l(Integer.MIN_VALUE, Integer.MIN_VALUE)).i();
        // On failure the callback posts holder.playRunnable again, up to three more times.
        sizedBuilder.z(new ThumbnailLoadCallback(holder, request));
        Context context = holder.adapter.context;
        ((e.b.a.e_2) sizedBuilder.h(c.i.c.a.c_2.b(context, R.drawable.ic_broken_brain))).D(holder.videoThumbnailImg);
    }

}
