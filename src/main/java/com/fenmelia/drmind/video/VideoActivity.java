/*
 * Shows a grid of videos and, depending on a stored ad status, an ad area that holds either Google
 * native ads in a pager or a Facebook native ad. onCreate binds the views, builds the grid, starts
 * loading the chosen kind of ad and posts loadVideos 300 ms later. loadVideos asks viewModel8 for
 * the list and passes the responses to ApiResponseObserver. A tap on a video reaches
 * onVideoSelected, which opens YoutubeActivity with the received string as the FeatureName extra.
 * For status "4", onResume starts a handler-posted ReloadTask and a Timer-driven ProgressPollTask,
 * onPause stops both and drops them, and onDestroy releases the ads and the view bindings.
 */
package com.fenmelia.drmind.video;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.home.MainActivity;
import app.api.model.AppVideoListResponse;
import app.ui.AppUiHelper;
import app.ui.SlidingRootLayout;
import app.ui.widget.NetworkRetryDialog;
import app.ui.widget.SpacingItemDecoration;
import app.video.listeners.ApiResponseObserver;
import app.video.listeners.FbNativeAdListener;
import app.video.listeners.ReloadTask;
import app.video.listeners.AdRotateTask;
import app.video.listeners.ProgressPollTask;
import app.video.listeners.callback.VideoSelectionCallback;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.video.adapter.GoogleAdAdapter;
import com.fenmelia.drmind.video.adapter.VideoAdapter;
import com.fenmelia.drmind.video.model.VideoViewModel;


import java.util.ArrayList;
import java.util.Timer;
import timber.log.Timber;

/**
 * Serves as the grid's selection callback and as the retry dialog's listener; savedPosition,
 * isDoctor and drawerLayout are not declared here and are inherited.
 */
public class VideoActivity extends MainActivity implements VideoSelectionCallback, NetworkRetryDialog.Listener {

    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.rv_youtube_video)
    public RecyclerView recyclerViewYoutubeVideo;
    @BindView(R.id.view_gradient_bck)
    public View viewGradientBck;
    @BindView(R.id.nested_layout_video)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.ad_viewpager)
    public ViewPager2 adViewContainer;
    @BindView(R.id.native_ad_container)
    public NativeAdLayout nativeAdLayout;
    @BindView(R.id.root_video_layout)
    public ConstraintLayout constraintLayoutRootVideo;
    /**
     * slideUpAnimation runs on the scroll view, and fadeInAnimation is applied to the gradient
     * view once the slide-up ends.
     */
    public Animation slideUpAnimation, fadeInAnimation;
    public Unbinder unbinder;
    public VideoAdapter videoAdapter;
    /**
     * Scoped to this activity through ViewModelProvider in onCreate; its preferences also hold the
     * ad status and the ad keys read in this class.
     */
    public VideoViewModel viewModel8;
    /**
     * Final, so the list handed to VideoAdapter in onCreate is always the one this field names.
     */
    public final ArrayList<AppVideoListResponse.AppVideoData> videoItems = new ArrayList<>();
    /**
     * Created lazily in onResume and set to null in onPause, so each resume starts with fresh
     * instances.
     */
    public Handler googleAdHandler, timerHandler;
    public Runnable googleAdRunnable, timerRunnable;
    public NativeAd facebookNativeAd;
    public NetworkRetryDialog adLoaderHelper;
    /**
     * Read once in onCreate: "4" selects Google native ads in the pager, "6" a Facebook native ad,
     * and any other value loads no ad.
     */
    public String adStatus;
    /**
     * A cancelled java.util.Timer cannot schedule new tasks, so onPause discards it and onResume
     * creates another.
     */
    public Timer scrollTimer;
    public int currentPage;
    public GoogleAdAdapter googleAdAdapter;
    /**
     * Backing list of GoogleAdAdapter; loadAdMobAds keeps it at no more than three ads.
     */
    public final ArrayList<com.google.android.gms.ads.nativead.NativeAd> unifiedNativeAds = new ArrayList<>();
    /**
     * Holds the most recently loaded Google ad, which is also added to unifiedNativeAds; onDestroy
     * relies on this.
     */
    public com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd;
    /**
     * Counts failed AdMob loads over the activity's whole life and is never reset in this class,
     * so retries stop for good after the third failure.
     */
    public int adErrorCount = 0;

    @Override
    public void onClose() {

    }

    @Override
    public void onRetry() {
        // Reloads only when savedPosition still holds 6, the value loadVideos sets; any other
        // value leaves the retry without effect.
        if (savedPosition == 6) {
            loadVideos();
        }
    }

    /**
     * Cancels a pending ReloadTask and drops both objects so onResume builds new ones; does
     * nothing unless the handler and the runnable are both set.
     */
    public final void clearGoogleAd() {
        Timber.i("clearGoogleAd");
        if (googleAdHandler != null && googleAdRunnable != null) {
            googleAdHandler.removeCallbacks(googleAdRunnable);
            googleAdHandler = null;
            googleAdRunnable = null;
        }
    }

    public void loadVideos() {
        // Sets the marker that onRetry checks before it calls back here, then starts the fetch and
        // hands videoResponse updates to ApiResponseObserver.
        savedPosition = 6;
        viewModel8.getVideos();
        viewModel8.videoResponse.observe(this, new ApiResponseObserver(this));
    }

    @Override
    public void onVideoSelected(String featureName) {
        // We can open video here
        Intent intent = new Intent(this, YoutubeActivity.class);
        intent.putExtra("FeatureName", featureName);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish runs after the inherited back handling, so leaving this screen always ends the
        // activity.
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video);
        // Runs after setContentView so that every bound id exists in the decor view; the Unbinder
        // is kept so onDestroy can release it.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        FenmeliaApplication.getInstance().trackScreen("VideoPage", getClass().getSimpleName());
        viewModel8 = new ViewModelProvider(this).get(VideoViewModel.class);
        adStatus = viewModel8.preferences.sharedPreferences.getString("_ads_video_status", "0");
        Timber.i("videoAdStatus %s", adStatus);
        adLoaderHelper = NetworkRetryDialog.create(this, this);
        int itemDecor = getResources().getDimensionPixelSize(R.dimen._5dp);
        videoAdapter = new VideoAdapter(this, videoItems, this);
        StaggeredGridLayoutManager staggeredGridLayoutManager;
        // The integer resource sets the grid: 2 gives three columns with the narrower 3dp spacing,
        // 1 gives three columns with 5dp, and any other value gives two columns with 5dp.
        int isTablet = getResources().getInteger(R.integer.isTablet);
        if (isTablet == 2) {
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            itemDecor = getResources().getDimensionPixelSize(R.dimen._3dp);
        } else if (isTablet == 1) {
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        } else {
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        }
        recyclerViewYoutubeVideo.setLayoutManager(staggeredGridLayoutManager);
        recyclerViewYoutubeVideo.addItemDecoration(new SpacingItemDecoration(itemDecor, 0));
        recyclerViewYoutubeVideo.setAdapter(videoAdapter);
        slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_to_top);
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        nestedScrollView.setAnimation(slideUpAnimation);
        // The gradient is hidden while the list slides up and is faded back in when the slide
        // ends.
        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                viewGradientBck.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewGradientBck.setAnimation(fadeInAnimation);
                viewGradientBck.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        if (adStatus.equals("4")) {
            // Show Google ads
            googleAdAdapter = new GoogleAdAdapter(this, unifiedNativeAds);
            adViewContainer.setAdapter(googleAdAdapter);
        } else if (adStatus.equals("6")) {
            // Show Fb ads
            if (facebookNativeAd == null) {
                // Created only once, with the Facebook key from preferences; the load below
                // reports to FbNativeAdListener and asks for all media to be cached.
                facebookNativeAd = new NativeAd(this, viewModel8.preferences.sharedPreferences.getString("_ad_fb_video_key", ""));
            }
            FbNativeAdListener adListener = new FbNativeAdListener(this);
            facebookNativeAd.loadAd(facebookNativeAd.buildLoadAdConfig().withAdListener(adListener).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());
        }
        // Runs after the grid and the animations are set up, delayed 300 ms on a Handler tied to
        // the main thread.
        new Handler().postDelayed(this::loadVideos, 300);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.i("Destroy");
        if (adLoaderHelper != null) adLoaderHelper.dismiss();
        if (facebookNativeAd != null) facebookNativeAd.destroy();
        // The latest ad also sits in the list, so it is skipped here and destroyed only once, on
        // the next line.
        for (com.google.android.gms.ads.nativead.NativeAd ad : unifiedNativeAds) {
            if (ad != unifiedNativeAd) ad.destroy();
        }
        if (unifiedNativeAd != null) unifiedNativeAd.destroy();
        // Removes any pending ReloadTask so it cannot run after the activity is destroyed.
        clearGoogleAd();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onPause() {
        Timber.i("onPause");
        super.onPause();
        clearGoogleAd();
        // The null check covers views already cleared by unbind; onResume registers the callback
        // again, so only one registration is active at a time.
        if (adViewContainer != null) {
            adViewContainer.unregisterOnPageChangeCallback(pageChangeListener);
        }
        // Cancelling stops ProgressPollTask; the fields are nulled because a cancelled Timer
        // cannot be reused.
        if (scrollTimer != null) {
            scrollTimer.cancel();
            scrollTimer.purge();
            scrollTimer = null;
            timerRunnable = null;
            timerHandler = null;
        }
    }

    @Override
    public void onResume() {
        Timber.i("onResume");
        super.onResume();
        // Doctor users get the doctor gradient and status bar colour; other users also get the
        // sliding menu closed.
        if (isDoctor) {
            constraintLayoutRootVideo.setBackground(getResources().getDrawable(R.drawable.gradient_bck_doc, null));
            viewGradientBck.setBackground(getResources().getDrawable(R.drawable.gradient_bck_doc, null));
            AppUiHelper.setStatusBarColor(getResources().getColor(R.color.doctor_home_top_view), this);
        } else {
            ((SlidingRootLayout) drawerLayout).closeMenu();
            constraintLayoutRootVideo.setBackground(getResources().getDrawable(R.drawable.gradient_bck, null));
            viewGradientBck.setBackground(getResources().getDrawable(R.drawable.bck_primary_gradient, null));
            AppUiHelper.setDefaultStatusBarColor(this);
        }
        if (adStatus.equals("4")) {
            if (adViewContainer != null) {
                adViewContainer.registerOnPageChangeCallback(pageChangeListener);
            }
            Timber.i("startGoogleAd");
            // Fit the video list between the guideline and the ad pager
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayoutRootVideo);
            // Side codes 3 and 4 are ConstraintSet.TOP and ConstraintSet.BOTTOM: the scroll view's
            // top attaches to the guideline's bottom and its bottom attaches to the pager's top,
            // both with zero margin.
            constraintSet.connect(R.id.nested_layout_video, 3, R.id.guideline_15, 4, 0);
            constraintSet.connect(R.id.nested_layout_video, 4, R.id.ad_viewpager, 3, 0);
            constraintSet.applyTo(constraintLayoutRootVideo);
            if (googleAdHandler == null) {
                googleAdHandler = new Handler();
            }
            if (googleAdRunnable == null) {
                googleAdRunnable = new ReloadTask(this);
            }
            // ReloadTask runs 500 ms after each resume.
            googleAdHandler.postDelayed(googleAdRunnable, 500);
            if (scrollTimer == null) {
                scrollTimer = new Timer();
            }
            if (timerHandler == null) {
                timerHandler = new Handler();
            }

            if (timerRunnable == null) {
                timerRunnable = new AdRotateTask(this);
            }
            // ProgressPollTask first runs 1000 ms after resume and then every 2500 ms on the
            // Timer's own thread until onPause cancels it.
            scrollTimer.schedule(new ProgressPollTask(this), 1000, 2500);
        }
        AppUiHelper.hideKeyboard(this);
        int color = getResources().getColor(R.color.app_background);
        getWindow().setNavigationBarColor(color);
    }

    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int state, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Stores the selected ad page for the other ad tasks; nothing else happens on scroll.
            currentPage = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Requests Google native ads with the AdMob key from preferences and feeds each loaded ad into
     * the pager's list.
     */
    public final void loadAdMobAds() {
        String adId = viewModel8.preferences.sharedPreferences.getString("_ad_mob_video_key", "");
        AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Timber.i("onAdLoaded");
                adViewContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Code to be executed when an ad request fails; retried up to three times.
                Timber.i("adError %s", error.getMessage());
                adViewContainer.setVisibility(View.GONE);
                // First failure makes the count 1 and retries, the second makes 2 and retries, and
                // the third makes 3 and stops, so one call gets at most two retries.
                adErrorCount++;
                if (adErrorCount < 3) loadAdMobAds();
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Timber.i("onAdOpened");
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                Timber.i("onAdClicked");
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the ad is closed.
                Timber.i("onAdClosed");
            }
        };
        com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener loadedListener = new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAdEvent) {
                unifiedNativeAd = unifiedNativeAdEvent;
                Timber.i("unifiedNativeAd %s", unifiedNativeAd);
                // Once three ads are held, the batch is destroyed and cleared before the new one
                // is added; for example, a fourth arrival leaves the list holding just that ad.
                if (unifiedNativeAds.size() == 3) {
                    for (com.google.android.gms.ads.nativead.NativeAd ad : unifiedNativeAds) ad.destroy();
                    unifiedNativeAds.clear();
                }
                unifiedNativeAds.add(unifiedNativeAdEvent);
                // The adapter shares this list, so it has to be told after each change.
                googleAdAdapter.notifyDataSetChanged();
            }
        };
        AdLoader adLoader = new AdLoader.Builder(this, adId).forNativeAd(loadedListener).withAdListener(adListener).build();
        // One request asks for up to three ads, and each ad arrives separately through
        // loadedListener.
        adLoader.loadAds(new AdRequest.Builder().build(), 3);
    }
}
