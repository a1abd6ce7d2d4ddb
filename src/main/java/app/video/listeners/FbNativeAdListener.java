/*
 * Receives events for the activity's Facebook native ad. On load, it checks that the event belongs
 * to the current facebookNativeAd and re-anchors the video layout above the ad container. It then
 * inflates the ad layout into nativeAdLayout, fills in the advertiser name, social context,
 * sponsored label and call to action, and registers the ad for interaction. On error it hides the
 * container; the other events only log.
 */
package app.video.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.video.VideoActivity;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FbNativeAdListener implements NativeAdListener {

    public final VideoActivity activity;

    public FbNativeAdListener(VideoActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

        Timber.i("onMediaDownloaded");
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        Timber.i( "error %s",adError.getErrorMessage() );
        // Hides the container so no empty ad space remains; onAdLoaded makes it visible again.
        FrameLayout adContainer = this.activity.nativeAdLayout ;
        if(adContainer != null){
            adContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public void onAdLoaded(Ad ad) {

        Timber.i("onAdLoaded");
        // Ignores a load event for any ad other than the one the activity currently holds.
        if (this.activity.facebookNativeAd == null || this.activity.facebookNativeAd != ad) {
            return;
        }

        // Inflate Native Ad into Container
        Timber.i("inflateAdFb");
        // Without the root layout the constraints cannot be changed, so the ad is not shown.
        if (this.activity.constraintLayoutRootVideo == null) {
            return;
        }

        // Constrain the video layout between the guideline (top) and the ad container (bottom).
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this.activity.constraintLayoutRootVideo);

        // Side constants 3 and 4 are ConstraintSet.TOP and BOTTOM: the video's top attaches to the
        // guideline's bottom here, and on the next line its bottom attaches to the ad container's
        // top, both with zero margin.
        constraintSet.connect(R.id.nested_layout_video, 3, R.id.guideline_15, 4, 0);
        constraintSet.connect(R.id.nested_layout_video, 4, R.id.native_ad_container, 3, 0);

        //Applying constraints to ConstraintLayout
        constraintSet.applyTo(this.activity.constraintLayoutRootVideo);

        // Undoes the GONE that onError may have set.
        this.activity.nativeAdLayout.setVisibility(View.VISIBLE);
        // Unregister last ad
        this.activity.facebookNativeAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(this.activity);
        // Add the Ad view into the ad container.
        ConstraintLayout adView = (ConstraintLayout) inflater.inflate(R.layout.native_ad_layout_fb, this.activity.nativeAdLayout, false);
        // The layout was inflated with attachToRoot false so that it gets the parent's layout
        // params; it is attached here.
        this.activity.nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);

        // The options icon is built from the ad and the container; removeAllViews below keeps a
        // single icon in the choices container.
        AdOptionsView adOptionsView = new AdOptionsView(this.activity, activity.facebookNativeAd, activity.nativeAdLayout);
        adOptionsView.setIconColor(this.activity.getResources().getColor(R.color.color_black));
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);

        MediaView nativeAdIcon = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(this.activity.facebookNativeAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift for an
        // ad without a call to action.
        nativeAdCallToAction.setVisibility(
                this.activity.facebookNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        // Set the Text.
        nativeAdTitle.setText(this.activity.facebookNativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(this.activity.facebookNativeAd.getAdSocialContext());
        sponsoredLabel.setText(this.activity.facebookNativeAd.getSponsoredTranslation());


        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button are registered as clickable; nativeAdIcon
        // is passed as the MediaView argument.
        this.activity.facebookNativeAd.registerViewForInteraction(  adView, nativeAdIcon, clickableViews );
        // This container listener only logs.
        this.activity.nativeAdLayout.setOnClickListener(new AdContainerClickListener(this.activity) );
    }

    @Override
    public void onAdClicked(Ad ad) {

        Timber.i("onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {

        Timber.i("onLoggingImpression");
    }

}
