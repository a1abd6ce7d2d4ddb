/*
 * Runnable that loads a symptom test icon with Glide into the holder's icon view, logging the
 * holder's counter first. The request is built from the application context and uses a cross-fade
 * based on the holder's transformation. It caches only source data on disk, skips the memory cache
 * and shows a broken-brain drawable on error. A SymptomIconLoadListener for this holder is
 * attached before the load starts.
 */
package app.home.image;

import android.content.Context;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.home.adapter.SymptomTestAdapter;
import timber.log.Timber;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import androidx.core.content.ContextCompat;

public class SymptomTestImageLoader implements Runnable {

    public final SymptomTestAdapter.ViewHolder holder;

    public SymptomTestImageLoader(SymptomTestAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Timber.i("handler Running %s", holder.counter);

        RequestBuilder iconRequest = Glide.with(holder.adapter.context.getApplicationContext())
                .load(holder.symptom.getImage());

        iconRequest.transition(DrawableTransitionOptions.withCrossFade(holder.transformation));

        RequestBuilder optionsRequest = (RequestBuilder) ((RequestBuilder) iconRequest
                .diskCacheStrategy(DiskCacheStrategy.DATA))
                .skipMemoryCache(true);
        optionsRequest.transition(DrawableTransitionOptions.withCrossFade(holder.transformation));
        Context context = holder.adapter.context;
        // The error drawable is resolved from the adapter's context, not from the application
        // context used for the Glide request.
        RequestBuilder imageRequest = (RequestBuilder) optionsRequest.error(ContextCompat.getDrawable(context, R.drawable.ic_broken_brain));
        imageRequest.listener(new SymptomIconLoadListener(holder));
        // The image source is set again on the final builder. The into() call that follows starts
        // the load into the icon view.
        imageRequest.load(holder.symptom.getImage());
        imageRequest.into(holder.symptomTestIconImage);
    }
}
