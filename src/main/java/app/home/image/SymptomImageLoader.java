/*
 * Runnable that starts a Glide load of a symptom icon into the holder's image view.
 * SymptomGlideListener reposts it for each retry. It uses the application context, so the request
 * is not tied to an activity's lifecycle. It caches source data on disk, skips the memory cache,
 * shows the holder's animator while loading and shows a broken-brain drawable on error.
 */
package app.home.image;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.home.adapter.SymptomAdapter;
import timber.log.Timber;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class SymptomImageLoader implements Runnable {

    public final SymptomAdapter.ViewHolder holder;

    public SymptomImageLoader(SymptomAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Timber.i("handler Running %s", holder.position);

        RequestBuilder iconRequest = Glide.with(holder.adapter.context.getApplicationContext())
                .load(holder.model.getImage());
        iconRequest.transition(DrawableTransitionOptions.withCrossFade(holder.transition));

        RequestBuilder optionsRequest = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) iconRequest
                .diskCacheStrategy(DiskCacheStrategy.DATA))
                .skipMemoryCache(true))
                .placeholder(holder.animator);
        // The listener shares this holder: it reads the retry counter and clears the handler and
        // runnable once loading ends.
        optionsRequest.listener(new SymptomGlideListener(holder));
        ((RequestBuilder) optionsRequest.error(R.drawable.ic_broken_brain)).into(holder.symptomIconImage);
    }
}
