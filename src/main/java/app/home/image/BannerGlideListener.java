/*
 * Glide listener for banner images that paints the banner view's background white once the image
 * is ready. Both callbacks return false, so Glide still sets the image or error drawable on the
 * target itself.
 */
package app.home.image;

import android.graphics.Color;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.fenmelia.drmind.home.adapter.BannerAdapter;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class BannerGlideListener implements RequestListener {

    public final BannerAdapter.MyViewHolder holder;

    public BannerGlideListener(BannerAdapter.MyViewHolder holder) {
        this.holder = holder;
    }

    // image loaded
    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        holder.bannerImage.setBackgroundColor(Color.WHITE);
        return false;
    }

    // image failed to load
    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        // Nothing is done on failure. Returning false lets Glide apply any error drawable
        // configured on the request.
        return false;
    }
}
