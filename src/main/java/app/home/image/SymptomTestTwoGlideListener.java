package app.home.image;

import android.graphics.Color;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.fenmelia.drmind.home.adapter.SymptomTestAdapter;

public class SymptomTestTwoGlideListener implements e.b.a.n.d_2 {

    public final SymptomTestAdapter.SymptomTestTwoViewHolder holder;

    public SymptomTestTwoGlideListener(SymptomTestAdapter.SymptomTestTwoViewHolder holder) {
        this.holder = holder;
    }

    // image failed to load: retry up to three times, then fall back to a plain background
    @Override
    public boolean a(GlideException exception, Object model, e.b.a.n.h.h_2 target, boolean isFirstResource) {
        // holder.counter limits retries: counts 0, 1 and 2 repost the loader after 10 ms, so at
        // most four attempts before the fallback background.
        if (holder.counter < 3) {
            // #increase_count
            holder.counter++;

            // #reload_image
            holder.handler.postDelayed(holder.updateRunnable, 10);
            return true;

        } else {
            // References are dropped once no further retry can be posted.
            holder.handler = null;
            holder.updateRunnable = null;
            holder.symptomTestIconImage.setBackgroundColor(e.g.n_2.i());
        }

        return false;
    }

    // image loaded
    @Override
    public boolean b(Object resource, Object model, e.b.a.n.h.h_2 target, DataSource dataSource, boolean isFirstResource) {
        // fallbackColor must be a valid color string; Color.parseColor throws
        // IllegalArgumentException otherwise.
        holder.symptomTestIconImage.setBackgroundColor(Color.parseColor(holder.fallbackColor));

        // #destroy_references
        holder.handler = null;
        holder.updateRunnable = null;

        return false;
    }
}
