package app.home.image;

import android.graphics.Color;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.fenmelia.drmind.home.adapter.BannerAdapter;

public class BannerGlideListener implements e.b.a.n.d_2 {

    public final BannerAdapter.MyViewHolder holder;

    public BannerGlideListener(BannerAdapter.MyViewHolder holder) {
        this.holder = holder;
    }

    // image loaded
    @Override
    public boolean b(Object resource, Object model, e.b.a.n.h.h_2 target, DataSource dataSource, boolean isFirstResource) {
        // The white background appears only after a successful load; a failed load leaves the
        // background as it was.
        holder.bannerImage.setBackgroundColor(Color.WHITE);
        return false;
    }

    // image failed to load
    @Override
    public boolean a(GlideException exception, Object model, e.b.a.n.h.h_2 target, boolean isFirstResource) {
        return false;
    }
}
