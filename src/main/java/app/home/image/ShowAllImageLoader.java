/*
 * Runnable that loads a "show all" symptom icon with Glide into the holder's image view.
 * ShowAllGlideListener reposts it for each retry. The request uses the application context and
 * caches only source data on disk. It skips the memory cache, shows the holder's animator as a
 * placeholder and shows a broken-brain drawable on error.
 */
package app.home.image;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.home.adapter.SymptomAdapter;
import timber.log.Timber;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class ShowAllImageLoader implements Runnable {

    public final SymptomAdapter.ShowAllViewHolder holder;

    public ShowAllImageLoader(SymptomAdapter.ShowAllViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Timber.i("handler Running %s", holder.position);

        RequestBuilder iconRequest = Glide.with(holder.adapter.context.getApplicationContext())
                .load(holder.model.getImage());
        iconRequest.transition(DrawableTransitionOptions.withCrossFade(holder.transition));

        RequestBuilder optionsRequest = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) iconRequest
                .diskCacheStrategy(DiskCacheStrategy.DATA))
                .placeholder(holder.animator))
                .error(R.drawable.ic_broken_brain))
                .skipMemoryCache(true);
        // The listener reads and updates the retry counter, handler and runnable on the same
        // holder this loader was built with.
        optionsRequest.listener(new ShowAllGlideListener(holder));
        optionsRequest.into(holder.symptomIconImage);
    }
}
