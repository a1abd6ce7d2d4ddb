package app.home.image;

import android.graphics.Color;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.fenmelia.drmind.home.adapter.SymptomAdapter;

public class ShowAllGlideListener implements e.b.a.n.d_2 {

    public final SymptomAdapter.ShowAllViewHolder holder;

    public ShowAllGlideListener(SymptomAdapter.ShowAllViewHolder holder) {
        this.holder = holder;
    }

    // image failed to load: retry up to three times, then fall back to a plain background
    @Override
    public boolean a(GlideException exception, Object model, e.b.a.n.h.h_2 target, boolean isFirstResource) {
        // holder.position counts retries: failures at 0, 1 and 2 repost the loader 10 ms later, so
        // four attempts in all before the fallback background.
        if (holder.position < 3) {
            // #increase_count
            holder.position++;

            // #reload_image
            holder.handler.postDelayed(holder.runnable, 10);
            return true;

        } else {
            // References are dropped once no further retry will be posted.
            holder.handler = null;
            holder.runnable = null;
            holder.symptomIconImage.setBackgroundColor(e.g.n_2.i());
        }
        return false;
    }

    // image loaded
    @Override
    public boolean b(Object resource, Object model, e.b.a.n.h.h_2 target, DataSource dataSource, boolean isFirstResource) {
        // #reset
        holder.position = 0;

        holder.animator.c();
        // backgroundColor must be a valid color string; Color.parseColor throws
        // IllegalArgumentException otherwise.
        holder.symptomIconImage.setBackgroundColor(Color.parseColor(holder.backgroundColor));

        // #destroy_references
        holder.handler = null;
        holder.runnable = null;

        return false;
    }
}
