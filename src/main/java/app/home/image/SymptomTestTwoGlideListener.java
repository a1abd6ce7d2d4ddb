/*
 * Glide listener for the second symptom test layout. A failed load reposts the holder's
 * updateRunnable 10 ms later, counting retries in holder.counter. After three retries it drops the
 * handler and runnable and paints a random background. A successful load applies fallbackColor as
 * the background and drops the same references.
 */
package app.home.image;

import app.ui.AppUiHelper;
import android.graphics.Color;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.fenmelia.drmind.home.adapter.SymptomTestAdapter;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class SymptomTestTwoGlideListener implements RequestListener {

    public final SymptomTestAdapter.SymptomTestTwoViewHolder holder;

    public SymptomTestTwoGlideListener(SymptomTestAdapter.SymptomTestTwoViewHolder holder) {
        this.holder = holder;
    }

    // image failed to load: retry up to three times, then fall back to a plain background
    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        // Counter values 0, 1 and 2 trigger a retry, so an image that keeps failing is requested
        // four times in all.
        if (holder.counter < 3) {
            // #increase_count
            holder.counter++;

            // #reload_image
            holder.handler.postDelayed(holder.updateRunnable, 10);
            // Returning true keeps Glide from showing the error drawable while a retry is pending.
            // The final false lets Glide show it.
            return true;

        } else {
            holder.handler = null;
            holder.updateRunnable = null;
            holder.symptomTestIconImage.setBackgroundColor(AppUiHelper.randomColor());
        }

        return false;
    }

    // image loaded
    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The counter is not reset on success. parseColor throws IllegalArgumentException if
        // fallbackColor is not a parsable colour string.
        holder.symptomTestIconImage.setBackgroundColor(Color.parseColor(holder.fallbackColor));

        // #destroy_references
        holder.handler = null;
        holder.updateRunnable = null;

        return false;
    }
}
