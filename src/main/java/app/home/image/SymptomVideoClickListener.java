/*
 * Click handler for a video item that passes the URL captured at bind time to the adapter
 * listener's onVideoSelected.
 */
package app.home.image;

import android.view.View;

import com.fenmelia.drmind.home.adapter.SymptomVideoAdapter;

public final class SymptomVideoClickListener implements View.OnClickListener {

    public final SymptomVideoAdapter.VideoViewHolder holder;
    public final String url;

    public SymptomVideoClickListener(SymptomVideoAdapter.VideoViewHolder holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.listener.onVideoSelected(url);
    }

}
