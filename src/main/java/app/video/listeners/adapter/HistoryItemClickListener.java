/*
 * Created per bound row with the holder and the item shown there. A click reaches the adapter
 * through holder.adapter, so the adapter's callback must be set before a row is tapped.
 */
package app.video.listeners.adapter;

import android.view.View;

import app.api.model.AppVideoListResponse.AppVideoData;
import com.fenmelia.drmind.video.adapter.VideoAdapter;

/**
 * Passes the URL id of the clicked video to the adapter's callback.
 */
public final class HistoryItemClickListener implements View.OnClickListener {
    public final VideoAdapter.VideoViewHolder holder;
    public final AppVideoData item;

    public HistoryItemClickListener(VideoAdapter.VideoViewHolder holder, AppVideoData item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        this.holder.adapter.callback.onVideoSelected(item.getUrlId());
    }
}
