/*
 * Opens a banner's hyperlink when the banner is clicked, starting a VIEW intent from the fragment
 * held by the adapter's listener. A banner with a null link ignores the click.
 */
package app.home.image;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenmelia.drmind.home.adapter.BannerAdapter;

import app.home.callbacks.HomeFragmentHolder;
import app.home.model.BannerModel;
import timber.log.Timber;

public final class BannerLinkClickListener implements View.OnClickListener {

    public final BannerAdapter.MyViewHolder holder;
    public final BannerModel item;

    public BannerLinkClickListener(BannerAdapter.MyViewHolder holder, BannerModel item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        HomeFragmentHolder listener = holder.adapter.listener;
        String link = item.getHyperlink();
        Fragment fragment = listener.fragment;
        if (link != null) {
            try {
                Timber.i("Banner HyperLink %s", link);
                Uri uri = Uri.parse(link);
                // startActivity throws when no installed app can handle the URI. The catch prints
                // the exception instead of crashing.
                fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
