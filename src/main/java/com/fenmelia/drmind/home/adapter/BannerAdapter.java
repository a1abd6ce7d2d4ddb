/*
 * Feeds a RecyclerView with banner rows, each built from a BannerModel in the shared list.
 * onCreateViewHolder inflates item_banner, and MyViewHolder binds its views through ButterKnife;
 * onBindViewHolder then hands the model at that position to MyViewHolder.bind. bind picks one of
 * three displays: a native ad when the model carries one, a Glide-loaded picture when it has an
 * image URL, or a drawable resource taken from the model's id. It then attaches or clears a click
 * listener depending on whether the model has a hyperlink.
 */
package com.fenmelia.drmind.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import app.home.callbacks.HomeFragmentHolder;
import app.home.image.BannerGlideListener;
import app.home.image.BannerLinkClickListener;
import app.home.model.BannerModel;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.fenmelia.drmind.R;

import timber.log.Timber;

import java.util.ArrayList;

public class BannerAdapter extends RecyclerView.Adapter {
    public View view;
    public View nativeAdView;
    public Context context;
    /**
     * Backing list read by position; it is held as passed, not copied, so changes to it need a
     * notify call on this adapter to show.
     */
    public ArrayList<BannerModel> banners;
    public HomeFragmentHolder listener;

    public BannerAdapter(Context context, ArrayList<BannerModel> banners, HomeFragmentHolder listener) {
        this.context = context;
        this.banners = banners;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        BannerModel bannerModel = banners.get(position);
        ((MyViewHolder) holder).bind(bannerModel);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final BannerAdapter adapter = BannerAdapter.this;
        @BindView(R.id.img_banner)
        public AppCompatImageView bannerImage;
        @BindView(R.id.ad_view)
        public NativeAdView nativeAdView;
        @BindView(R.id.ad_media)
        public MediaView mediaView;
        @BindView(R.id.native_ad_container)
        public NativeAdLayout nativeAdViewFb;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(BannerModel bannerModel) {
            NativeAd nativeAd = bannerModel.unifiedNativeAd;
            Timber.i("bannerModel>>>>>. %s", bannerModel.toString());
            // Holders are recycled, so the previous row's bitmap is dropped before the new content
            // is chosen.
            bannerImage.setImageBitmap(null);
            // Builds a 300 ms cross-fade that only the Glide branch uses.
            DrawableCrossFadeFactory imageCornerRadius = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();

            try {
                if (nativeAd != null) { //if a native ad is available, display it; otherwise load the banner image or fall back to the default banner
                    Timber.i("nativeAd %s", nativeAd);
                    // show native ad
                    nativeAdView.setVisibility(View.VISIBLE);
                    nativeAdViewFb.setVisibility(View.GONE);
                    bannerImage.setVisibility(View.GONE);

                    // The ad view must know its media, headline and body views before setNativeAd
                    // is called, since setNativeAd registers the ad against the views set on it.
                    nativeAdView.setMediaView(mediaView);

                    nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));

                    ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                    ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());

                    mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                    nativeAdView.setNativeAd(nativeAd);
                } else if (bannerModel.getImageUrl() != null ) {
                    // Uses the application context so the request follows the application's
                    // lifecycle rather than that of the screen behind the given context.
                    RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext())
                            .load(bannerModel.getImageUrl()).transition(new DrawableTransitionOptions().transition(imageCornerRadius));

                    // DATA caching keeps the original downloaded bytes on disk, while
                    // skipMemoryCache makes each bind decode again instead of reusing a memory
                    // copy; BannerGlideListener receives the load outcome.
                    requestBuilder.diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true)
                            .fitCenter()
                            .listener(new BannerGlideListener(this))
                            .into(bannerImage);

                } else {

                    nativeAdViewFb.setVisibility(View.GONE);
                    nativeAdView.setVisibility(View.GONE);
                    bannerImage.setVisibility(View.VISIBLE);

                    // The model id is used directly as a drawable resource id; a value that names
                    // no drawable makes getDrawable throw, and the catch below absorbs it.
                    bannerImage.setBackgroundDrawable(ContextCompat.getDrawable(context, bannerModel.getId()));

                    // set default banner
                }
            } catch (Exception e) {
                // Any failure in the branches above is only printed, leaving the row partly set
                // up, and the click listener below is still applied.
                e.printStackTrace();
            }

            if (bannerModel.getHyperlink() != null) {
                //set a click listener on the banner image only if it has a hyperlink
                bannerImage.setOnClickListener(new BannerLinkClickListener(this, bannerModel));
            } else {
                // Cleared explicitly so a recycled holder doesn't keep the link listener of the
                // row it showed before.
                bannerImage.setOnClickListener(null);
            }

        }

    }

}
