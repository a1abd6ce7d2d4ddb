/*
 * Glide listener for a test icon. It retries failed loads through the view holder's handler, and
 * once retries run out or the image arrives, it sets the icon's background color and releases the
 * holder's handler and runnable.
 */
package app.home.image;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenmelia.drmind.home.adapter.SymptomTestAdapter;

import app.ui.AppUiHelper;

public class SymptomIconLoadListener implements RequestListener {
    public final SymptomTestAdapter.ViewHolder holder;

    public SymptomIconLoadListener(SymptomTestAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Retry the load a few times before falling back to a random background color.
        if (holder.counter < 3) {
            // Only counter values 0, 1 and 2 retry, so the fourth failure in a row falls through;
            // returning true tells Glide this listener handled the failure.
            holder.counter++;
            holder.handler.postDelayed(holder.updateRunnable, 10);
            return true;
        }

        holder.symptomTestIconImage.setBackgroundColor(AppUiHelper.randomColor());
        holder.handler = null;
        holder.updateRunnable = null;

        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {

        Drawable drawable = (Drawable) resource;
        // Color.parseColor throws IllegalArgumentException if fallbackColor is not a color string
        // it understands.
        holder.symptomTestIconImage.setBackgroundColor(Color.parseColor(holder.fallbackColor));

        holder.handler = null;
        holder.updateRunnable = null;

        return false;
    }
}
