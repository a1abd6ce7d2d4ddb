/*
 * Builds the home screen: it inflates the layout, binds its views through ButterKnife, fills two
 * horizontal carousels and a banner pager from lists held by an activity-scoped HomeViewModel, and
 * wires symptom search, MotionLayout collapse tracking and the helpline button. The host activity
 * must implement HomeView, and most navigation is handed to it through listener. onResume picks
 * the ad source from the stored ads status and starts banner auto-scrolling with a Timer. onPause
 * and onDestroyView stop those timers, handlers and callbacks again. Listener, observer and
 * runnable objects from app.home.callbacks are each constructed with this fragment.
 */
package com.fenmelia.drmind.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.github.florent37.shapeofview.shapes.DottedEdgesCutCornerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.faqs.FaqsActivity;
import com.fenmelia.drmind.home.adapter.BannerAdapter;
import com.fenmelia.drmind.home.adapter.SymptomAdapter;
import com.fenmelia.drmind.home.adapter.SymptomTestAdapter;
import com.fenmelia.drmind.home.model.HomeViewModel;
import com.fenmelia.drmind.home.model.SymptomModel;
import com.fenmelia.drmind.third_party.custom_auto_serach.CustomAutoCompleteTextView;
import com.fenmelia.drmind.utils.CenterZoomLayoutManager;

import app.api.model.LocationRequest2;
import app.api.model.SymptomTestResponse;
import app.home.callbacks.AdMobLoaderRunnable;
import app.home.callbacks.BackPressObserver;
import app.home.callbacks.BannerAdsObserver;
import app.home.callbacks.BannerAutoScrollRunnable;
import app.home.callbacks.BannerTimerTask;
import app.home.callbacks.FacebookNativeAdListener;
import app.home.callbacks.HelplineFabClickListener;
import app.home.callbacks.HomeCategoryClickListener;
import app.home.callbacks.HomeFragmentHolder;
import app.home.callbacks.HomeStateObserver;
import app.home.callbacks.NavigationEventObserver;
import app.home.callbacks.SearchRunnable;
import app.home.callbacks.SymptomListObserver;
import app.home.callbacks.SymptomSearchItemClickListener;
import app.home.callbacks.SymptomTestClickListener;
import app.home.image.SymptomSearchAdapter;
import app.home.listener.HomeView;
import app.home.model.BannerModel;
import app.home.model.SymptomTestModel;
import app.ui.widget.NoOpPageChangeCallback;
import app.ui.AppUiHelper;

import java.util.ArrayList;
import java.util.Timer;
import timber.log.Timber;

public class HomeFragment
        extends Fragment {
    /**
     * Used as a size threshold by updateSectionVisibility, so a section shows only when its list
     * holds more than zero items.
     */
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView scrollViewHome;
    @BindView(R.id.recyclerView_symptom)
    public RecyclerView recyclerViewSymptom;
    @BindView(R.id.recyclerView_popular_test)
    public RecyclerView recyclerViewSymptomPopularTest;
    @BindView(R.id.viewpager_banner)
    public ViewPager2 bannerViewPager;
    @BindView(R.id.search_symptom)
    public CustomAutoCompleteTextView searchSymptom;
    @BindView(R.id.txt_show_all_category)
    public MaterialButton showAllCategory;
    @BindView(R.id.txt_show_popular_all)
    public MaterialButton showAllPopular;
    @BindView(R.id.txt_category)
    public TextView categoryText;
    @BindView(R.id.txt_popular)
    public TextView popularText;
    @BindView(R.id.layout_show_all_gradient_bck)
    public View gradientBckView;
    @BindView(R.id.home_motion_layout)
    public MotionLayout motionLayoutHome;
    @BindView(R.id.img_footer)
    public DottedEdgesCutCornerView footerEdgeView;
    @BindView(R.id.btn_call_helpline)
    public ExtendedFloatingActionButton btnCallHelplineExtended;
    /**
     * Facebook native ad, created on the first resume whose ads status is "6" and reused by later
     * resumes.
     */
    public NativeAd nativeAd;
    public HomeViewModel viewModel;
    /**
     * Set only by the MotionLayout transition listener: true once the collapsed state is reached
     * and false once the expanded state is reached. resetMotionLayout reads it.
     */
    public boolean isCollapsed;
    /**
     * Read from shared preferences in onViewCreated, with "0" as the default. onResume branches on
     * it, so it must be set before the first resume, which the fragment lifecycle ensures.
     */
    public String adsHomeStatus;
    // Adapters
    public SymptomAdapter symptomAdapter;
    public SymptomTestAdapter popularTestAdapter;
    public BannerAdapter bannerAdapter;
    public CenterZoomLayoutManager symptomLayoutManager;
    public CenterZoomLayoutManager popularTestLayoutManager;
    /**
     * Host activity, cast to HomeView in onAttach and cleared in onDetach. Callers check it for
     * null before use.
     */
    public HomeView listener;
    /**
     * Index of the banner page last selected, kept current by bannerPageListener.
     */
    public int currentBannerPage;
    /**
     * Built again in onResume after onPause cancels and nulls it, because a cancelled Timer cannot
     * schedule new tasks.
     */
    public Timer autoScrollTimer;
    public Runnable autoScrollRunnable;
    public Handler autoScrollHandler;
    public Unbinder unbinder;
    /**
     * Created lazily by scheduleGoogleAd and reset to null by clearGoogleAd, so the next schedule
     * starts with new instances.
     */
    public Handler googleAdHandler;
    public Runnable googleAdRunnable;
    // Data Sources
    public ArrayList<SymptomModel> categorySymptoms;
    /**
     * popularTests backs the carousel, while allPopularTests is handed to the host by the show-all
     * button. Both refer to the repository's own list objects.
     */
    public ArrayList<SymptomTestModel> popularTests;
    public ArrayList<SymptomTestModel> allPopularTests;
    public ArrayList<BannerModel> bannerList;
    public SymptomSearchAdapter searchAdapter;
    /**
     * Final, so the list passed to searchAdapter stays the one this field refers to.
     */
    public final ArrayList<SymptomTestResponse.SymptomTestData> searchSuggestions = new ArrayList<>();
    public Animation fadeInAnimation;
    public int lightColor;
    public int darkColor;
    /**
     * Google native ad, destroyed in onDestroyView when set.
     */
    public com.google.android.gms.ads.nativead.NativeAd adLoader;
    /**
     * Only onPageSelected does work, by storing the position. It is registered in onResume and
     * unregistered in onPause and onDestroyView, so it is attached only while the fragment is
     * resumed.
     */
    public final ViewPager2.OnPageChangeCallback bannerPageListener =
            new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    currentBannerPage = position;
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };

    public HomeFragment() {
    }

    /**
     * Base class for the search watcher. It exposes the enclosing fragment as a field, so the
     * watcher handed to SearchRunnable carries the fragment with it.
     */
    public abstract class SearchTextWatcher implements TextWatcher {
        public final HomeFragment fragment = HomeFragment.this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate");
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        // Binds the @BindView fields and @OnClick methods to this view tree. The returned Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        Timber.i("onCreateView");
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (getActivity() != null) {
            FenmeliaApplication.getInstance()
                    .trackScreen(
                            "PatientHomePage",
                            getActivity().getClass().getSimpleName());
        }
        // Scoped to the activity, so the same HomeViewModel instance is shared with other
        // fragments of that activity and outlives this fragment's view.
        viewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
        Animation bottomTopAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_to_top);

        // Load the fade-in animation
        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);

        // These assignments share the repository's list objects rather than copying them, so the
        // adapters below show whatever the repository holds in them.
        categorySymptoms = viewModel.repository.symptoms;
        allPopularTests = viewModel.repository.recentItems;
        popularTests = viewModel.repository.selectedItems;

        // Category carousel, built with two resource colours and a click listener constructed with
        // this fragment.
        symptomAdapter =
                new SymptomAdapter(
                        view.getContext(),
                        categorySymptoms,
                        false,
                        getContext().getResources().getColor(R.color.app_background_light),
                        getContext().getResources().getColor(R.color.primaryDarkColor),
                        new HomeCategoryClickListener(this));
        lightColor = getContext().getResources().getColor(R.color.primaryLightestColor);
        darkColor = getContext().getResources().getColor(R.color.primaryDarkColor);
        popularTestAdapter =
                new SymptomTestAdapter(
                        view.getContext(),
                        popularTests,
                        false,
                        lightColor,
                        darkColor,
                        new SymptomTestClickListener(this));

        // Each RecyclerView gets its own layout manager instance, because a LayoutManager can be
        // attached to only one RecyclerView.
        symptomLayoutManager = new CenterZoomLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);

        recyclerViewSymptom.setLayoutManager(symptomLayoutManager);

        recyclerViewSymptom.setAdapter(symptomAdapter);

        popularTestLayoutManager = new CenterZoomLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerViewSymptomPopularTest.setLayoutManager(popularTestLayoutManager);

        recyclerViewSymptomPopularTest.setAdapter(popularTestAdapter);

        // bannerList is a new list, so adding to or removing from it leaves the collection
        // returned by the helper unchanged.
        bannerList = new ArrayList<>(AppUiHelper.getBannerItems());
        bannerAdapter = new BannerAdapter(getContext(), bannerList, new HomeFragmentHolder(this));

        bannerViewPager.setAdapter(bannerAdapter);

        // Keeps one page built on each side. The 40 px side padding, with clipping to padding
        // turned off, leaves the neighbouring banners visible at the edges.
        bannerViewPager.setOffscreenPageLimit(1);
        bannerViewPager.setClipToPadding(false);
        bannerViewPager.setPadding(40, 0, 40, 0);
        bannerViewPager.setPageTransformer(new NoOpPageChangeCallback());

        searchSymptom.addTextChangedListener(
                new SearchTextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Each edit posts its own SearchRunnable, with the current Editable, to
                        // run 1500 ms later. The no-argument Handler binds to the calling thread's
                        // looper, which is the main thread for text callbacks.
                        new Handler().postDelayed(new SearchRunnable(this, editable), 1500);
                    }
                });
        searchAdapter = new SymptomSearchAdapter(getContext(), searchSuggestions);
        // With fewer than 3 typed characters, no suggestion dropdown is shown.
        searchSymptom.setThreshold(3); // Minimum character to search
        searchSymptom.setAdapter(searchAdapter);
        searchSymptom.setOnItemClickListener(new SymptomSearchItemClickListener(HomeFragment.this));

        updateSectionVisibility(); // Update section visibility based on dataset size

        // Observables
        viewModel.isLoading.observe(getViewLifecycleOwner(), new SymptomListObserver(this));

        viewModel.selectedSymptom.observe(getViewLifecycleOwner(), new NavigationEventObserver(this));

        motionLayoutHome.setTransitionListener(
                new MotionLayout.TransitionListener() {
                    @Override
                    public void onTransitionStarted(MotionLayout motionLayout, int i, int i1) {}

                    @Override
                    public void onTransitionChange(
                            @NonNull MotionLayout motionLayout, int i, int i1, float v) {
                    }

                    @Override
                    public void onTransitionCompleted(@NonNull MotionLayout motionLayout, int i) {
                        Timber.i("onTransitionCompleted");
                        // i is the id of the state just reached. For example, finishing at
                        // endHomeLaunch switches to the expanded-to-collapsed transition at
                        // progress 0, then sets isError to true and shows the footer.
                        switch (i) {
                            case R.id.expanded:
                                isCollapsed = false;
                                break;
                            case R.id.collapsed:
                                isCollapsed = true;
                                break;
                            case R.id.endHomeLaunch:
                                motionLayout.setTransition(R.id.expanded, R.id.collapsed);
                                motionLayout.setProgress(0);

                                viewModel.isError.setValue(true);

                                footerEdgeView.setVisibility(View.VISIBLE);

                                break;
                        }
                    }

                    @Override
                    public void onTransitionTrigger(
                            MotionLayout motionLayout, int i, boolean b, float v) {}
                });

        viewModel.repository.inputState.observe(getViewLifecycleOwner(), new BackPressObserver(this));
        adsHomeStatus = viewModel.preferences.sharedPreferences.getString("_ads_home_status", "0");
        // Shows the helpline button with its label here, and onResume shrinks it back to its icon
        // form.
        btnCallHelplineExtended.extend();
        btnCallHelplineExtended.setOnClickListener(new HelplineFabClickListener(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attachment fails with a ClassCastException unless the host context implements HomeView.
        if (context instanceof HomeView) {
            listener = (HomeView) context;

        } else {
            throw new ClassCastException("you can access this class");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.i("onResume");

        if (bannerViewPager != null) {
            bannerViewPager.registerOnPageChangeCallback(bannerPageListener);
        }

        Timber.i("loadAdsAfterConfig %s", adsHomeStatus.equals("6"));

        // Status routing: "6" loads a Facebook native ad, "2" or "3" request banner ads from the
        // server, "5" does that and also schedules the Google ad, and "4" only schedules the
        // Google ad. Any other value loads no ad.
        if (adsHomeStatus.equals("6")) {
            // isAdded guards requireContext, which throws when the fragment is not attached.
            if (isAdded()) {
                if (nativeAd == null) {
                    nativeAd = new NativeAd(requireContext(), viewModel.preferences.sharedPreferences.getString("_ad_fb_home_key", ""));
                }
                FacebookNativeAdListener nativeAdListener = new FacebookNativeAdListener(this);
                // Any exception from building or loading the ad is printed and dropped, so the
                // rest of onResume still runs.
                try {
                    // Load a new ad.
                    nativeAd.loadAd(
                            nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());

                } catch (Exception e) {e.printStackTrace();}
            }
        } else {
            final boolean adsServer = adsHomeStatus.equals("3") || adsHomeStatus.equals("2"); // ADS from server
            if (adsServer) {
                loadBannerAds();
            } else if (adsHomeStatus.equals("5")) {
                loadBannerAds();
                scheduleGoogleAd();
            } else if (adsHomeStatus.equals("4") || adsHomeStatus.equals("5") || adsHomeStatus.equals("2")) {
                scheduleGoogleAd();
            }
        }

        btnCallHelplineExtended.shrink();

        // Builds a new timer, handler and runnable if onPause nulled them. The task first runs
        // after 1000 ms and then every 2500 ms.
        if (autoScrollTimer == null) autoScrollTimer = new Timer();
        if (autoScrollHandler == null) autoScrollHandler = new Handler();
        if (autoScrollRunnable == null) autoScrollRunnable = new BannerAutoScrollRunnable(this);

        autoScrollTimer.schedule(
                new BannerTimerTask(this), 1000, 2500);
    }

    /**
     * Requests banner advertisements from the server.
     * <p>
     * Builds a LocationRequest2 from the repository's latitude and longitude (0.0 when missing)
     * and whether adsHomeStatus equals "2", stores the resulting LiveData in the view model
     * and observes it.
     */
    public final void loadBannerAds() {
        // Returns without making a request while the fragment is detached from its host.
        if (listener == null) return;
        final LocationRequest2 locationRequest = new LocationRequest2(
                viewModel.repository.latitude == null ? 0.0 : viewModel.repository.latitude,
                viewModel.repository.longitude == null ? 0.0 : viewModel.repository.longitude,
                adsHomeStatus.equals("2"));
        // Each call replaces the LiveData. Observers this view added to the earlier instance are
        // removed first, and the new one is bound to the view lifecycle.
        if (viewModel.symptomTestResponse != null) {
            viewModel.symptomTestResponse.removeObservers(getViewLifecycleOwner());
        }
        viewModel.symptomTestResponse = viewModel.repository.getBannerAdsServer(locationRequest);
        Timber.i("getBannerAdsServer");
        viewModel.symptomTestResponse.observe(getViewLifecycleOwner(), new BannerAdsObserver(this));
    }

    public final void loadSymptoms() {
        Timber.i("callSymptomRequest");

        if (listener == null) return;

        listener.setPageIndex(1);

        // Each call replaces symptomListResponse. Its observer is bound to the activity lifecycle,
        // not the view lifecycle.
        viewModel.symptomListResponse = viewModel.repository.getSymptoms();

        // observe the api response
        viewModel.symptomListResponse.observe(getActivity(), new HomeStateObserver(this));
    }

    public final void reloadData() {
        loadSymptoms();
    }

    public final void closeSearch() {
        // The text is cleared first, then the dropdown is closed and focus dropped, which leaves
        // the field empty and idle.
        searchSymptom.setText("");
        searchSymptom.dismissDropDown();
        searchSymptom.clearFocus();
    }

    public final void clearGoogleAd() {
        Timber.i("clearGoogleAd");
        // Acts only when both the handler and the runnable exist. Nulling them lets
        // scheduleGoogleAd build new ones later.
        if (googleAdHandler != null && googleAdRunnable != null) {
            googleAdHandler.removeCallbacks(googleAdRunnable);

            googleAdHandler = null;
            googleAdRunnable = null;
        }
    }

    /**
     * Schedules the execution of the Google Ad Runnable.
     * <p>
     * This method checks if the google ad handler and runnable
     * instances are null. If they are null, it initializes
     * them.
     * <p>
     * The google ad runnable is then posted with a delay of 1500 ms.
     */
    public final void scheduleGoogleAd() {
        if (googleAdHandler == null) {
            googleAdHandler = new Handler();
        }
        if (googleAdRunnable == null) {
            googleAdRunnable = new AdMobLoaderRunnable((this));
        }

        // Repeated calls without clearGoogleAd post the same runnable again, so it can run once
        // for each call.
        googleAdHandler.postDelayed(googleAdRunnable, 1500);
    }

    /**
     * Resets the state of the home motion layout. When the layout is collapsed, it runs
     * the expanded-to-collapsed transition back to its expanded start and scrolls the content
     * back to the top; otherwise it only logs the expand state.
     */
    public void resetMotionLayout() {
        Timber.i("resetMotionLayout %s", false);
        if (isCollapsed) {
            // setProgress(0) on the expanded-to-collapsed transition returns the layout to its
            // expanded start. isCollapsed is not changed here.
            motionLayoutHome.setTransition(R.id.expanded, R.id.collapsed);
            motionLayoutHome.setTransitionDuration(100);
            motionLayoutHome.setProgress(0);
            scrollViewHome.fullScroll(View.FOCUS_UP);
            // Scrolls by the negative of the current offsets over 250 ms. For example, at scrollY
            // 600 the vertical delta is -600, which ends at the top.
            scrollViewHome.smoothScrollBy(0 - scrollViewHome.getScrollX(), 0 - scrollViewHome.getScrollY(), 250);
        } else Timber.i("Expand state ");
    }

    /**
     * Update the visibility of sections based on the content of data sources.
     * It checks the size of popularTests and categorySymptoms and sets the visibility of
     * the corresponding UI elements accordingly.
     */
    public final void updateSectionVisibility() {
        // Example: an empty popularTests hides the popular title and its show-all button with
        // GONE, so they take no layout space.
        if (popularTests.size() > DEFAULT_INDEX) {
            popularText.setVisibility(View.VISIBLE);
            showAllPopular.setVisibility(View.VISIBLE);
        } else {
            popularText.setVisibility(View.GONE);
            showAllPopular.setVisibility(View.GONE);
        }

        if (categorySymptoms.size() > DEFAULT_INDEX) {
            categoryText.setVisibility(View.VISIBLE);
            showAllCategory.setVisibility(View.VISIBLE);
        } else {
            categoryText.setVisibility(View.GONE);
            showAllCategory.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        Timber.i("onPause");

        // Removes a pending Google ad load so it cannot run while the fragment is paused.
        clearGoogleAd();

        if (bannerViewPager != null) {
            bannerViewPager.unregisterOnPageChangeCallback(bannerPageListener);
        }

        // cancel stops future runs and purge drops the cancelled tasks. Setting the fields to null
        // makes onResume build new instances.
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
            autoScrollTimer.purge();
            autoScrollTimer = null;
            autoScrollRunnable = null;
            autoScrollHandler = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the click handlers and loaders skip the host once the fragment is detached.
        listener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.i("Destroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the Google native ad's resources.
        if (adLoader != null) {
            adLoader.destroy();
        }

        clearGoogleAd();

        if (bannerViewPager != null) {
            bannerViewPager.unregisterOnPageChangeCallback(bannerPageListener);
        }

        if (autoScrollRunnable != null) {
            autoScrollRunnable = null;
        }
        if (autoScrollHandler != null) {
            autoScrollHandler = null;
        }
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
            autoScrollTimer.purge();
            autoScrollTimer = null;
            autoScrollRunnable = null;
            autoScrollHandler = null;
        }
        // Unbinding comes last because it sets the bound view fields to null, and the steps above
        // still read bannerViewPager.
        if (unbinder != null) {
            unbinder.unbind();
        }
        Timber.i("onDestroyView");
    }

    @OnClick(R.id.txt_show_all_category)
    public void onClickShowAllSymptom() {
        // Expands the header before the host shows the full category list.
        resetMotionLayout();
        if (listener != null) listener.showSymptomList(categorySymptoms);
    }

    @OnClick(R.id.txt_show_popular_all)
    public void onClickShowAllSymptomTestPopular() {
        resetMotionLayout();
        if (listener != null) listener.showSymptomTests(allPopularTests);
    }

    /*
     * Opens the FAQ section
     * */

    @OnClick(R.id.btn_faqs)
    public void onClickFaqs() {
        // Opens the FAQ activity with the navigation enter and exit animations.
        Intent intent = new Intent(requireActivity(), FaqsActivity.class);
        startActivity(intent);
        requireActivity().overridePendingTransition(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim);
    }

    @OnClick(R.id.img_menu)
    public void onClickFloatingMenu() {
        if (listener != null) {
            listener.showSearchLoading();
        }
    }

    @OnClick(R.id.img_book_doc)
    public void onClickBookDco() {
        if (listener != null) listener.showEmpty();
    }
}
