/*
 * Runnable that loads the icon for the second symptom test layout with Glide into the holder's
 * icon view. SymptomTestTwoGlideListener reposts it for each retry. The request uses the
 * application context and a cross-fade based on the holder's transformation. It caches only source
 * data on disk, skips the memory cache and shows a broken-brain drawable on error.
 */
package app.home.image;

import android.content.Context;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.home.adapter.SymptomTestAdapter;
import timber.log.Timber;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import androidx.core.content.ContextCompat;

public class SymptomTestTwoImageLoader implements Runnable {

    public final SymptomTestAdapter.SymptomTestTwoViewHolder holder;

    public SymptomTestTwoImageLoader(SymptomTestAdapter.SymptomTestTwoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Timber.i("handler Running %s", holder.counter);

        RequestBuilder iconRequest = Glide.with(holder.adapter.context.getApplicationContext())
                .load(holder.symptom.getImage());

        iconRequest.transition(DrawableTransitionOptions.withCrossFade(holder.transformation));

        // Typed as BaseRequestOptions because only option calls follow until the cast back to
        // RequestBuilder, made when the error drawable is set.
        BaseRequestOptions optionsRequest = (RequestBuilder) ((RequestBuilder) iconRequest
                .diskCacheStrategy(DiskCacheStrategy.DATA))
                .skipMemoryCache(true);
        Context context = holder.adapter.context;
        RequestBuilder imageRequest = (RequestBuilder) optionsRequest.error(ContextCompat.getDrawable(context, R.drawable.ic_broken_brain));
        imageRequest.listener(new SymptomTestTwoGlideListener(holder));
        imageRequest.load(holder.symptom.getImage());
        // into() starts the request. Each retry that reposts this runnable builds a fresh request
        // for the same view.
        imageRequest.into(holder.symptomTestIconImage);
    }
}
