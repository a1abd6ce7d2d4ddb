/*
 * Glide listener for symptom icons. A failed load is retried by reposting the holder's runnable 50
 * ms later, with holder.position used as the retry counter. After three retries it paints a random
 * background colour. A successful load stops the placeholder animation, applies the item's
 * background colour and drops the handler and runnable.
 */
package app.home.image;

import app.ui.AppUiHelper;
import android.graphics.Color;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.fenmelia.drmind.home.adapter.SymptomAdapter;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class SymptomGlideListener implements RequestListener {

    public final SymptomAdapter.ViewHolder holder;

    public SymptomGlideListener(SymptomAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    // image failed to load: retry up to three times, then fall back to a plain background
    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        // Counter values 0 to 2 trigger a retry, so there are at most four attempts. Unlike the
        // "show all" listener, the success path here does not reset the counter.
        if (holder.position < 3) {
            // #increase_count
            holder.position++;

            // #reload_image
            holder.handler.postDelayed(holder.runnable, 50);
            // Returning true suppresses the error drawable while another attempt is pending.
            return true;

        } else {
            holder.symptomIconImage.setBackgroundColor(AppUiHelper.randomColor());
            holder.handler = null;
            holder.runnable = null;
        }
        return false;
    }

    // image loaded
    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        holder.animator.finish();
        // Throws IllegalArgumentException if backgroundColor is not a parsable colour string.
        holder.symptomIconImage.setBackgroundColor(Color.parseColor(holder.backgroundColor));

        // #destroy_references
        holder.handler = null;
        holder.runnable = null;

        return false;
    }
}
