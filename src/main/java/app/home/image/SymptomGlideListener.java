package app.home.image;

import android.graphics.Color;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.fenmelia.drmind.home.adapter.SymptomAdapter;

public class SymptomGlideListener implements e.b.a.n.d_2 {

    public final SymptomAdapter.ViewHolder holder;

    public SymptomGlideListener(SymptomAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    // image failed to load: retry up to three times, then fall back to a plain background
    @Override
    public boolean a(GlideException exception, Object model, e.b.a.n.h.h_2 target, boolean isFirstResource) {
        // Same limit as the show-all icons but with a 50 ms wait: counts 0, 1 and 2 reload, so the
        // fourth failed attempt falls back.
        if (holder.position < 3) {
            // #increase_count
            holder.position++;

            // #reload_image
            holder.handler.postDelayed(holder.runnable, 50);
            return true;

        } else {
            holder.symptomIconImage.setBackgroundColor(e.g.n_2.i());
            holder.handler = null;
            holder.runnable = null;
        }
        return false;
    }

    // image loaded
    @Override
    public boolean b(Object resource, Object model, e.b.a.n.h.h_2 target, DataSource dataSource, boolean isFirstResource) {
        holder.animator.c();
        // backgroundColor must parse as a color, or Color.parseColor throws
        // IllegalArgumentException.
        holder.symptomIconImage.setBackgroundColor(Color.parseColor(holder.backgroundColor));

        // #destroy_references
        holder.handler = null;
        holder.runnable = null;

        return false;
    }
}
