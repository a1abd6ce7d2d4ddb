/*
 * Glide listener for the "show all" symptom icon. A failed load is retried by reposting the
 * holder's runnable, with holder.position used as the retry counter. After three retries it gives
 * up and paints a random background colour. A successful load resets the counter, stops the
 * placeholder animation and applies the item's background colour. Both final outcomes clear the
 * holder's handler and runnable.
 */
package app.home.image;

import app.ui.AppUiHelper;
import android.graphics.Color;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.fenmelia.drmind.home.adapter.SymptomAdapter;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ShowAllGlideListener implements RequestListener {

    public final SymptomAdapter.ShowAllViewHolder holder;

    public ShowAllGlideListener(SymptomAdapter.ShowAllViewHolder holder) {
        this.holder = holder;
    }

    // image failed to load: retry up to three times, then fall back to a plain background
    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        // Counter values 0, 1 and 2 trigger a retry. A load that keeps failing is therefore tried
        // four times in all: the first attempt plus three retries, each posted 10 ms after the
        // last failure.
        if (holder.position < 3) {
            // #increase_count
            holder.position++;

            // #reload_image
            holder.handler.postDelayed(holder.runnable, 10);
            // Returning true tells Glide the failure is handled, so the error drawable is not
            // shown while a retry is pending.
            return true;

        } else {
            holder.handler = null;
            holder.runnable = null;
            holder.symptomIconImage.setBackgroundColor(AppUiHelper.randomColor());
        }
        // Returning false after the last retry lets Glide show the request's error drawable.
        return false;
    }

    // image loaded
    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // #reset
        holder.position = 0;

        holder.animator.finish();
        // parseColor throws IllegalArgumentException if backgroundColor is not a parsable colour
        // string.
        holder.symptomIconImage.setBackgroundColor(Color.parseColor(holder.backgroundColor));

        // #destroy_references
        holder.handler = null;
        holder.runnable = null;

        return false;
    }
}
