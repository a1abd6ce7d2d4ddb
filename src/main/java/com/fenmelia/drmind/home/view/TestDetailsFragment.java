/*
 * Shows one symptom test in a MotionLayout screen: a header image, a card of dictionary chips,
 * disorders, facts, videos, an about text, a take-test button and a share button. onAttach picks
 * home or doctor mode from the host activity's type, and that flag decides which activity-scoped
 * view model supplies the selected test, the colours, and where the take-test click goes.
 * onCreateView builds the outer MotionBinding, and onViewCreated adds the content binding,
 * adapters, tab switching and the Glide header load. MotionLayout completions and Glide results
 * both feed applyStatusBarState and setDarkMenu, which share isCollapsed, imageLoadFailed and
 * gradientColor. onDestroyView removes pending runnables and drops the bindings, and onDetach
 * drops the host callbacks.
 */
package com.fenmelia.drmind.home.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.github.florent37.expansionpanel.ExpansionHeader;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.model.DoctorHomeViewModel;
import com.fenmelia.drmind.home.adapter.FactsSymptomAdapter;
import com.fenmelia.drmind.home.adapter.SymptomVideoAdapter;
import com.fenmelia.drmind.home.model.HomeViewModel;
import com.fenmelia.drmind.video.YoutubeActivity;

import app.account.callback.DoctorAccountCallback;
import app.api.model.TestIdRequest;
import app.ui.binding.CustomButtonBinding;
import app.ui.binding.ExpansionScreenBinding;
import app.ui.binding.MotionBinding;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.RecyclerScreenBinding;
import app.ui.binding.TextItemBinding;
import app.chips.ChipAdapter;
import app.home.callbacks.DynamicLinkShareListener;
import app.home.callbacks.TestDetailsBackPressObserver;
import app.home.callbacks.TestDetailsColorRunnable;
import app.home.callbacks.TestDetailsObserver;
import app.home.listener.HomeView;
import app.home.model.SymptomTestModel;
import app.video.listeners.callback.VideoSelectionCallback;
import app.ui.AppUiHelper;


import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Implements VideoSelectionCallback so SymptomVideoAdapter, which is given this fragment, can
 * report a tapped video back through onVideoSelected.
 */
public class TestDetailsFragment extends Fragment implements VideoSelectionCallback {

    public static final int defaultIndex = 0;
    /**
     * Both adapters are created in onViewCreated, and only when testDetails is non-null; otherwise
     * they stay null.
     */
    public SymptomVideoAdapter videoAdapter;
    public ChipAdapter dictionaryAdapter;

    /**
     * onAttach sets exactly one of these two host callbacks and onDetach clears both, so code that
     * uses them checks for null first.
     */
    public HomeView darkMenuListener;
    public DoctorAccountCallback doctorListener;

    /**
     * Read from the activity-scoped view model in onViewCreated. When it is null, the lists, tabs,
     * transitions and image are not wired, and both button listeners return without acting.
     */
    public SymptomTestModel testDetails;
    /**
     * Starts as an empty map so ChipAdapter always receives a map, even when the test has no dict.
     * An empty map hides the card bound as firstCard.
     */
    public HashMap<String, String> dictionaryMap = new HashMap<>();
    public HomeViewModel homeViewModel;
    public DoctorHomeViewModel doctorViewModel;

    /**
     * Shown in labelFour; doctor mode takes it from selectedSymptom, home mode from selectedTitle.
     */
    public String testTitle;
    /**
     * Used as Glide's error drawable, so a failed header load shows the mode's gradient instead of
     * an image.
     */
    public int gradientResId;
    /**
     * Colour string taken from the test, defaulted to "#ffffff" when null or empty. It is passed
     * to Color.parseColor each time the status bar or doctor tab is tinted, and parseColor throws
     * IllegalArgumentException on a string it cannot parse.
     */
    public String gradientColor;

    /**
     * True only when the host implements DoctorAccountCallback and not HomeView, because onAttach
     * tests HomeView first.
     */
    public boolean isDoctorMode;
    /**
     * The same object as fragmentBinding.customButton; the field is kept so updateOverlay and the
     * colour setup can reach it directly.
     */
    public CustomButtonBinding floatingTakeTestBinding;

    /**
     * Non-null from onCreateView until onDestroyView; contentBinding is set only when isAdded()
     * was true in onViewCreated.
     */
    public MotionBinding fragmentBinding;
    public ExpansionScreenBinding contentBinding;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * that thread must have one. Both handlers are nulled in onDestroyView, which is why every use checks for
     * null.
     */
    public Handler mainHandler = new Handler();
    /**
     * Posts delayedDarkTask 100 ms after the header image is ready. onViewCreated creates a new
     * handler if onDestroyView dropped this one.
     */
    public Handler imageHandler = new Handler();
    /**
     * Created at most once per view in onViewCreated and cleared in onDestroyView, so they can be removed
     * from the handlers before those are dropped.
     */
    public Runnable delayedDarkTask, scrollRunnable;

    /**
     * imageLoadFailed is set by the Glide listener and read when the motion reaches the expanded
     * state. isCollapsed keeps the last value passed to applyStatusBarState so onResume can restore it.
     */
    public boolean imageLoadFailed;
    public boolean isCollapsed;

    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the fragment
     * by reflection.
     */
    public TestDetailsFragment() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Only doctor mode reapplies the stored isCollapsed state on resume, restoring the tab and
     * status bar colours chosen by the last transition or image result.
     */
    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume");
        if (isDoctorMode) {
            applyStatusBarState(isCollapsed);
        }
    }

    /**
     * Decides the mode from the host's type. A host implementing both interfaces gets home mode. A
     * host implementing neither makes the attach throw ClassCastException, so the fragment cannot
     * be used from any other activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HomeView) {
            darkMenuListener = (HomeView) context;
            isDoctorMode = false;
        } else if (context instanceof DoctorAccountCallback) {
            doctorListener = (DoctorAccountCallback) context;
            isDoctorMode = true;
        } else {
            throw new ClassCastException("you can access this class");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout and finds every view the MotionBinding needs. Before each lookup, id is
     * set to the view being looked up, so a break out of missingId leaves id naming the first
     * missing view, and the code after the block turns it into a NullPointerException with that
     * resource name. The layout root must be a MotionLayout, or the cast throws
     * ClassCastException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_test_details, container, false);
        // Holds the id of the lookup in progress; the resource-name lookup after the labelled
        // block reads it when a view is missing.
        int id;
        missingId: {
            id = R.id.btn_share_test;
            FloatingActionButton shareButton = rootView.findViewById(id);
            if (shareButton == null) break missingId;
            id = R.id.floating_btn_take_test;
            View takeTestView = rootView.findViewById(id);
            if (takeTestView == null) break missingId;
            // Binds the included take-test layout, whose root is the view just found; this binding
            // becomes floatingTakeTestBinding later.
            CustomButtonBinding takeTestBinding = CustomButtonBinding.bind(takeTestView);
            id = R.id.guideline95;
            Guideline guideline95 = rootView.findViewById(id);
            if (guideline95 == null) break missingId;
            id = R.id.img_symptom_test;
            AppCompatImageView testImage = rootView.findViewById(id);
            if (testImage == null) break missingId;
            id = R.id.scrollable;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) break missingId;
            // The same MotionLayout is passed twice below, once as the binding's root and once as
            // its motionLayout field.
            MotionLayout motionLayout = (MotionLayout) rootView;
            id = R.id.tv_coming_soon;
            AppCompatTextView comingSoonText = rootView.findViewById(id);
            if (comingSoonText == null) break missingId;
            id = R.id.tv_symptom_title;
            AppCompatTextView symptomTitleText = rootView.findViewById(id);
            if (symptomTitleText == null) break missingId;
            id = R.id.view_gradient_bck;
            View gradientView = rootView.findViewById(id);
            if (gradientView == null) break missingId;
            fragmentBinding = new MotionBinding(motionLayout, shareButton, takeTestBinding, guideline95, testImage,
                    scrollView, motionLayout, comingSoonText, symptomTitleText, gradientView);
            // Returning from inside the labelled block skips the throw below, which only runs
            // after a break.
            return motionLayout;
        }
        // id still holds the last id tried, for example R.id.scrollable if the scroll view was the
        // first view not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Binds the content, picks the mode-specific view model and colours, and wires lists, tabs,
     * motion transitions, the header image and both buttons. Everything except the share button
     * listener runs only when isAdded() returns true.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        if (isAdded()) {
            View root = fragmentBinding.root;
            int id;
            // Binds the content views; a missing view ends in a NullPointerException naming its id
            bound: {
                // break missingId jumps to the throw after this block; break bound jumps past that
                // throw once every view is found.
                missingId: {
                    id = R.id.about_test_btn;
                    MaterialButton about = root.findViewById(id);
                    if (about == null) break missingId;
                    id = R.id.card_header;
                    MaterialCardView firstCard = root.findViewById(id);
                    if (firstCard == null) break missingId;
                    id = R.id.card_keywords;
                    MaterialCardView secondCard = root.findViewById(id);
                    if (secondCard == null) break missingId;
                    id = R.id.card_tabs;
                    MaterialCardView thirdCard = root.findViewById(id);
                    if (thirdCard == null) break missingId;
                    id = R.id.card_what_is_test;
                    MaterialCardView fourthCard = root.findViewById(id);
                    if (fourthCard == null) break missingId;
                    id = R.id.chip_dictionary_keys;
                    ChipGroup firstList = root.findViewById(id);
                    if (firstList == null) break missingId;
                    id = R.id.expansionLayout_disorder;
                    ExpansionLayout expansionLayout = root.findViewById(id);
                    if (expansionLayout == null) break missingId;
                    id = R.id.faqs_btn;
                    MaterialButton symptoms = root.findViewById(id);
                    if (symptoms == null) break missingId;
                    id = R.id.guideline10;
                    Guideline guideline10 = root.findViewById(id);
                    if (guideline10 == null) break missingId;
                    id = R.id.guideline2;
                    Guideline guideline2 = root.findViewById(id);
                    if (guideline2 == null) break missingId;
                    id = R.id.guideline22;
                    Guideline guideline22 = root.findViewById(id);
                    if (guideline22 == null) break missingId;
                    id = R.id.guideline25;
                    Guideline guideline25 = root.findViewById(id);
                    if (guideline25 == null) break missingId;
                    id = R.id.guideline82;
                    Guideline guideline = root.findViewById(id);
                    if (guideline == null) break missingId;
                    id = R.id.guideline9;
                    Guideline guideline9 = root.findViewById(id);
                    if (guideline9 == null) break missingId;
                    id = R.id.headerIndicator_disorder;
                    AppCompatImageView headerIndicator = root.findViewById(id);
                    if (headerIndicator == null) break missingId;

                    id = R.id.layoutAbout;
                    View aboutView = root.findViewById(id);
                    if (aboutView == null) break missingId;
                    // Views inside the three included layouts are looked up within their own
                    // roots, and each throws at once with its own id instead of breaking to
                    // missingId.
                    Guideline guideline84 = aboutView.findViewById(R.id.guideline84);
                    if (guideline84 == null) {
                        throw new NullPointerException("Missing required view with ID: "
                                .concat(aboutView.getResources().getResourceName(R.id.guideline84)));
                    }
                    Guideline guideline85 = aboutView.findViewById(R.id.guideline85);
                    if (guideline85 == null) {
                        throw new NullPointerException("Missing required view with ID: "
                                .concat(aboutView.getResources().getResourceName(R.id.guideline85)));
                    }
                    AppCompatTextView aboutText = aboutView.findViewById(R.id.msg_about_test);
                    if (aboutText == null) {
                        throw new NullPointerException("Missing required view with ID: "
                                .concat(aboutView.getResources().getResourceName(R.id.msg_about_test)));
                    }
                    // Casting the included root requires the about layout's root to be a
                    // ConstraintLayout; the faqs and media layouts have the same requirement
                    // below.
                    TextItemBinding aboutBinding = new TextItemBinding((ConstraintLayout) aboutView, guideline84,
                            guideline85, aboutText);

                    id = R.id.layoutFaqs;
                    View faqsView = root.findViewById(id);
                    if (faqsView == null) break missingId;
                    RecyclerView factsList = faqsView.findViewById(R.id.rv_symptom_test_facts);
                    if (factsList == null) {
                        throw new NullPointerException("Missing required view with ID: "
                                .concat(faqsView.getResources().getResourceName(R.id.rv_symptom_test_facts)));
                    }
                    RecyclerScreenBinding faqsBinding = new RecyclerScreenBinding((ConstraintLayout) faqsView, factsList);

                    id = R.id.layoutMedia;
                    View mediaView = root.findViewById(id);
                    if (mediaView == null) break missingId;
                    RecyclerView thirdList = mediaView.findViewById(R.id.rv_symptom_test_video);
                    if (thirdList == null) {
                        throw new NullPointerException("Missing required view with ID: "
                                .concat(mediaView.getResources().getResourceName(R.id.rv_symptom_test_video)));
                    }
                    RecyclerListBinding mediaBinding = new RecyclerListBinding((ConstraintLayout) mediaView, thirdList);

                    id = R.id.layout_symptom_title_view;
                    LinearLayout linearLayout = root.findViewById(id);
                    if (linearLayout == null) break missingId;
                    id = R.id.media_btn;
                    MaterialButton videos = root.findViewById(id);
                    if (videos == null) break missingId;
                    id = R.id.rv_dictionary;
                    RecyclerView fourthList = root.findViewById(id);
                    if (fourthList == null) break missingId;
                    id = R.id.rv_symptom_test_disease;
                    RecyclerView secondList = root.findViewById(id);
                    if (secondList == null) break missingId;
                    id = R.id.tab_layout_extra_info;
                    MaterialButtonToggleGroup toggleGroup = root.findViewById(id);
                    if (toggleGroup == null) break missingId;
                    id = R.id.tv_symptom_test_title;
                    AppCompatTextView labelView = root.findViewById(id);
                    if (labelView == null) break missingId;
                    id = R.id.tv_symptom_test_what_is_title;
                    AppCompatTextView labelTwo = root.findViewById(id);
                    if (labelTwo == null) break missingId;
                    id = R.id.tv_symptom_title_inside;
                    AppCompatTextView labelThree = root.findViewById(id);
                    if (labelThree == null) break missingId;
                    id = R.id.tv_test_description;
                    AppCompatTextView testDescription = root.findViewById(id);
                    if (testDescription == null) break missingId;
                    id = R.id.view_header;
                    ExpansionHeader header = root.findViewById(id);
                    if (header == null) break missingId;

                    // The constructor takes the views in this fixed positional order; which
                    // argument becomes which binding field is decided by ExpansionScreenBinding,
                    // so reordering here changes what firstCard, firstList and the other fields
                    // refer to.
                    contentBinding = new ExpansionScreenBinding(root, about, firstCard, secondCard, thirdCard, fourthCard,
                            firstList, expansionLayout, symptoms, guideline10, guideline2, guideline22, guideline25,
                            guideline, guideline9, headerIndicator, aboutBinding, faqsBinding, mediaBinding, linearLayout,
                            videos, fourthList, secondList, toggleGroup, labelView, labelTwo, labelThree,
                            testDescription, header);
                    break bound;
                }
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(id)));
            }

            // Uses the take-test button binding made in onCreateView, whose root is the button
            // view itself.
            floatingTakeTestBinding = fragmentBinding.customButton;

            // Doctor mode reads the activity-scoped DoctorHomeViewModel, so the symptom and item
            // chosen on an earlier screen are visible here. selectedSymptom must be non-null, or
            // getTitle throws NullPointerException.
            if (isDoctorMode) {
                doctorViewModel = new ViewModelProvider(getActivity()).get(DoctorHomeViewModel.class);

                testTitle = doctorViewModel.repository.selectedSymptom.getTitle();
                testDetails = doctorViewModel.repository.selectedItem;

                // Doctor mode uses the same drawable for the divider and for the Glide error
                // image.
                fragmentBinding.divider.setBackgroundResource(R.drawable.bck_gradient_doc_two);
                gradientResId = R.drawable.bck_gradient_doc_two;

                fragmentBinding.motionLayout.setBackgroundColor(getContext().getResources().getColor(R.color.grey_lightest));
                fragmentBinding.subtitleText.setTextColor(Color.WHITE);
                contentBinding.labelOne.setTextColor(getContext().getResources().getColor(R.color.doc_grad_end_color));

                // Tints the take-test button: pink label, a divider tinted with the doctor
                // gradient end colour, and a white background.
                floatingTakeTestBinding.label.setTextColor(getContext().getResources().getColor(R.color.accentPinkColor));
                floatingTakeTestBinding.divider.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.doc_grad_end_color)));
                floatingTakeTestBinding.root.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_white)));

            } else {
                // Home mode reads the activity-scoped HomeViewModel for the selected title and
                // test.
                homeViewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);

                testTitle = homeViewModel.selectedTitle;
                testDetails = homeViewModel.selectedTest;

                // Home mode gives the divider and the Glide error image different drawables.
                fragmentBinding.divider.setBackgroundResource(R.drawable.bck_gradient_two);
                gradientResId = R.drawable.bck_primary_gradient;

                fragmentBinding.motionLayout.setBackgroundColor(getContext().getResources().getColor(R.color.app_background));
                fragmentBinding.subtitleText.setTextColor(getContext().getResources().getColor(R.color.primaryMidColor));
                contentBinding.labelOne.setTextColor(getContext().getResources().getColor(R.color.primaryDarkColor));

                // Home mode gives the take-test button a dark label, a primary-colour divider and
                // a lightest-primary background.
                floatingTakeTestBinding.label.setTextColor(getContext().getResources().getColor(R.color.primaryDarkColor));
                floatingTakeTestBinding.divider.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryColor)));
                floatingTakeTestBinding.root.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryLightestColor)));

            }

            Timber.d("onCreateView");

            // Selecting these text views lets a marquee ellipsize start scrolling, if the layout
            // sets one.
            fragmentBinding.subtitleText.setSelected(true);
            contentBinding.labelOne.setSelected(true);
            contentBinding.labelFour.setText(testTitle);

            // Everything up to the end of this block depends on a selected test; without one the
            // screen keeps its layout defaults.
            if (testDetails != null) {
                String shortTitle = testDetails.getShortTitle();

                if (testDetails.getDict() != null) {
                    dictionaryMap = testDetails.getDict();
                }

                // The map is either the initial empty map or the test's dict, so this check never
                // sees null.
                if (dictionaryMap.size() == 0) {
                    contentBinding.firstCard.setVisibility(View.GONE);
                }

                // The chip adapter gets the whole map and scrolls horizontally.
                dictionaryAdapter = new ChipAdapter(getActivity(), dictionaryMap);
                contentBinding.firstList.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
                contentBinding.firstList.setAdapter(dictionaryAdapter);

                ArrayList<String> disorderList = new ArrayList<>();

                if (testDetails.getDisorders() != null) {
                    disorderList.addAll(testDetails.getDisorders());
                }

                // The disorder card shows only when the list has entries. For example, a
                // shortTitle of "Sleep" gives the label "What is Sleep ?".
                if (disorderList.size() > 0) {
                    String string = "What is " + shortTitle + " ?";
                    contentBinding.labelTwo.setText(string);
                    contentBinding.secondCard.setVisibility(View.VISIBLE);
                } else {
                    contentBinding.secondCard.setVisibility(View.GONE);
                }

                // An adapter is attached even when the list is empty and its card is hidden.
                FactsSymptomAdapter adapter = new FactsSymptomAdapter(getContext(), disorderList);
                contentBinding.secondList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                contentBinding.secondList.setAdapter(adapter);

                // Videos go to the media layout (thirdItem) and facts go to the faqs layout
                // (secondItem); a null source list leaves that adapter with an empty list.
                ArrayList<String> thirdListData = new ArrayList<>();
                if (testDetails.getVideos() != null) {
                    thirdListData.addAll(testDetails.getVideos());
                }

                ArrayList<String> fourthData = new ArrayList<>();
                if (testDetails.getFacts() != null) {
                    fourthData.addAll(testDetails.getFacts());
                }
                FactsSymptomAdapter adapter_2 = new FactsSymptomAdapter(getContext(), fourthData);
                contentBinding.secondItem.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                contentBinding.secondItem.recyclerView.setAdapter(adapter_2);

                // Passing this as the callback routes taps on a video to onVideoSelected.
                videoAdapter = new SymptomVideoAdapter(getActivity().getBaseContext(), thirdListData, this);
                contentBinding.thirdItem.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                contentBinding.thirdItem.recyclerView.setAdapter(videoAdapter);

                // The about text is set only when present; otherwise the layout's own text stays.
                if (testDetails.getAbout() != null) {
                    contentBinding.firstItem.textView.setText(testDetails.getAbout());
                }

                // Acts only on the check event, not the matching uncheck. faqs_btn shows
                // secondItem, about_test_btn shows firstItem, and any other checked id shows
                // thirdItem. The other two panels are hidden at once, and the chosen one fades in
                // over 750 ms, turning visible when the animation starts.
                contentBinding.toggleGroup.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
                    @Override
                    public void onButtonChecked(MaterialButtonToggleGroup toggleGroup, int checkedId, boolean isChecked) {
                        if (isChecked) {
                            int i = checkedId;
                            if (i == R.id.faqs_btn) {
                                contentBinding.firstItem.root.setVisibility(View.GONE);
                                contentBinding.thirdItem.root.setVisibility(View.GONE);
                                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
                                animation.setDuration(750L);
                                contentBinding.secondItem.root.startAnimation(animation);
                                animation.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                        contentBinding.secondItem.root.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });


                            } else if (i == R.id.about_test_btn) {
                                contentBinding.secondItem.root.setVisibility(View.GONE);
                                contentBinding.thirdItem.root.setVisibility(View.GONE);
                                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
                                animation.setDuration(750L);
                                contentBinding.firstItem.root.startAnimation(animation);
                                animation.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                        contentBinding.firstItem.root.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                            } else {
                                contentBinding.secondItem.root.setVisibility(View.GONE);
                                contentBinding.firstItem.root.setVisibility(View.GONE);
                                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
                                animation.setDuration(750L);
                                contentBinding.thirdItem.root.startAnimation(animation);
                                animation.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                        contentBinding.thirdItem.root.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                            }
                        }
                    }
                });

                // The short title appears both in the motion header and in the content label.
                fragmentBinding.subtitleText.setText(shortTitle);
                contentBinding.labelOne.setText(shortTitle);
                contentBinding.descriptionLabel.setText(testDetails.getDescription());

                // With the default, parseColor and isLightColor always get a value even when the
                // test has no colour.
                gradientColor = testDetails.getColor();
                if (gradientColor == null || gradientColor.isEmpty()) {
                    gradientColor = "#ffffff";
                }

                // Only onTransitionCompleted reacts; the other three callbacks are empty.
                fragmentBinding.motionLayout.setTransitionListener(new MotionLayout.TransitionListener() {

                    @Override
                    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {

                    }

                    @Override
                    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
                    }

                    @Override
                    public void onTransitionTrigger(MotionLayout motionLayout, int currentId, boolean completed, float progress) {
                    }

                    @Override
                    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                        switch (currentId) {
                            // The intro animation has finished. It applies the expanded colours,
                            // gives the scroll view a fall-down layout animation, switches the
                            // layout to the expanded-to-collapsed transition at progress 0 so
                            // later scrolling drives that transition, and updates the overlay from
                            // the test's status.
                            case R.id.endTestAnimate:
                                Timber.d("endTestAnimate");
                                applyStatusBarState(false);

                                LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_fall_down);
                                fragmentBinding.scrollView.setLayoutAnimation(controller);

                                fragmentBinding.motionLayout.setTransition(R.id.expanded, R.id.collapsed);
                                fragmentBinding.motionLayout.setProgress(0.0f);

                                updateOverlay(TestDetailsFragment.this);

                                break;
                            // Back at the expanded state: after a failed image load, the status
                            // bar gets the collapsed colours and isCollapsed ends true. Otherwise
                            // the dark menu follows the lightness of gradientColor. Progress is
                            // reset to 0 and the overlay is refreshed.
                            case R.id.expanded:
                                Timber.d("swipe_scroll_animate expanded");

                                applyStatusBarState(false);
                                if(imageLoadFailed) {
                                    applyStatusBarState(true);
                                }
                                else {
                                    setDarkMenu(AppUiHelper.isLightColor(Color.parseColor(gradientColor)));
                                }
                                fragmentBinding.motionLayout.setProgress(0.0f);
                                updateOverlay(TestDetailsFragment.this);
                                break;
                            // The collapsed state always uses the collapsed status bar colours and
                            // a dark menu, whatever the header colour.
                            case R.id.collapsed:
                                Timber.d("swipe_scroll_animate collapsed");
                                applyStatusBarState(true);
                                setDarkMenu(true);
                                break;
                            // startTestAnimate and any other state only log.
                            case R.id.startTestAnimate:
                                Timber.d("startTestAnimate");
                                break;
                            default:
                                Timber.d("default");
                                break;
                        }
                    }
                });

                // The colour task is created once per view, after imageHandler is recreated if
                // onDestroyView dropped it.
                if (imageHandler == null) {
                    imageHandler = new Handler();
                }
                if (delayedDarkTask == null && imageHandler != null) {
                    delayedDarkTask = new TestDetailsColorRunnable(TestDetailsFragment.this);
                }

                // The header loads with a 300 ms cross-fade. DATA disk caching keeps the original
                // downloaded bytes, and skipMemoryCache makes each load decode again instead of
                // reusing a memory copy. A white placeholder shows while loading and gradientResId
                // shows on error. Using the application context ties the request to the
                // application lifecycle rather than this fragment's.
                DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
                RequestBuilder<Drawable> request = Glide.with(getActivity().getApplicationContext()).load(testDetails.getImage());
                DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade(factory);
                request.transition(transitionOptions);

                RequestBuilder<Drawable> request2 = request
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .skipMemoryCache(true)
                        .placeholder(R.color.color_white)
                        .error(gradientResId);

                // On failure, the listener sets imageLoadFailed, resets the status bar and turns
                // the dark menu on. On success, it colours the status bar and menu from
                // gradientColor, then posts the colour task 100 ms later. Returning false in both
                // cases lets Glide put the error drawable or the image into the target itself.
                request2.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        imageLoadFailed = true;
                        AppUiHelper.setDefaultStatusBarColor(getActivity());
                        setDarkMenu(true);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        setDarkMenu(AppUiHelper.isLightColor(Color.parseColor(gradientColor)));
                        AppUiHelper.setStatusBarColor(Color.parseColor(gradientColor), getActivity());

                        if (imageHandler != null && delayedDarkTask != null) {
                            imageHandler.postDelayed(delayedDarkTask, 100);
                        }
                        imageLoadFailed = false;
                        return false;
                    }
                });

                // Starts the load; the listener callbacks may run after this method returns.
                request2.into(fragmentBinding.image);

                // Kept as a field so onDestroyView can remove it from mainHandler.
                if (scrollRunnable == null) {
                    // When run, it scrolls the content to a y offset of 100 pixels.
                    scrollRunnable = new Runnable() {
                        @Override
                        public void run() {
                            fragmentBinding.scrollView.scrollTo(0, 100);
                        }
                    };
                }

                // Only home mode observes back presses. The owner is the view lifecycle, so the
                // observer is removed when the view is destroyed.
                if (!isDoctorMode) {
                    // Observes the repository's inputState so TestDetailsBackPressObserver can
                    // respond to input changes while this view exists.
                    homeViewModel.repository.inputState.observe(getViewLifecycleOwner(), new TestDetailsBackPressObserver(TestDetailsFragment.this));
                }
            }

            // Registered whenever the fragment was added, but it does nothing until a test is
            // selected.
            fragmentBinding.customButton.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (testDetails == null) {
                        return;
                    }

                    // Home mode moves the host to page index 5, then fetches results for this
                    // test's id and observes them with the fragment as lifecycle owner. Each click
                    // replaces symptomResultResponse with a new LiveData and adds a new observer.
                    if (!isDoctorMode) {
                        if (darkMenuListener != null) {
                            darkMenuListener.setPageIndex(5);
                            if(homeViewModel != null) {
                                homeViewModel.symptomResultResponse = homeViewModel.repository.fetchData(new TestIdRequest(testDetails.getSymptomTestId()));
                                homeViewModel.symptomResultResponse.observe(TestDetailsFragment.this, new TestDetailsObserver(TestDetailsFragment.this));
                            }
                        }
                    } else {
                        // Doctor mode hands the test id to the host activity instead of fetching
                        // here.
                        if (doctorListener != null) {
                            doctorListener.onItemSelected(testDetails.getSymptomTestId());
                        }
                    }
                }
            });
        }

        // Registered whether or not the fragment was added, so fragmentBinding must already exist;
        // the click does nothing without a selected test.
        fragmentBinding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (testDetails != null) {
                    // Builds the short share link with the dynamic link builder's parameter bundles
                    DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();
                    // The deep link carries the test id as its test query parameter; the domain
                    // prefix sets the host of the short link.
                    Uri link = Uri.parse("https://share.example/?test=" + testDetails.getSymptomTestId());
                    builder.setLink(link);
                    builder.setDomainUriPrefix("https://links.example");

                    FirebaseApp firebaseApp = FirebaseApp.getInstance();
                    // The Android parameters name this app's package, read from the default
                    // FirebaseApp's context.
                    builder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder(firebaseApp.getApplicationContext().getPackageName()).build());

                    // The campaign is the short title passed through String.valueOf, so a null
                    // short title is sent as the text "null".
                    builder.setGoogleAnalyticsParameters(new DynamicLink.GoogleAnalyticsParameters.Builder()
                            .setSource("Test Details")
                            .setMedium("social")
                            .setCampaign(String.valueOf(testDetails.getShortTitle()))
                            .build());

                    // These fields set the preview image, title and description shown when the
                    // link is shared.
                    builder.setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                            .setImageUrl(Uri.parse(testDetails.getImage()))
                            .setTitle(testDetails.getTitle())
                            .setDescription(testDetails.getDescription())
                            .build());

                    // SHORT asks for a short path suffix. The listener is bound to the activity,
                    // so the Tasks API drops it when the activity stops, and
                    // DynamicLinkShareListener handles the result.
                    builder.buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
                            .addOnCompleteListener(getActivity(), new DynamicLinkShareListener(TestDetailsFragment.this));
                }
            }
        });
    }

    /**
     * Static, so it can be called from callbacks that hold the fragment. testDetails and both
     * bindings must be non-null. When getStatus() returns 0 it shows titleText and makes the
     * take-test button unclickable, grey and half transparent. Any other status only hides
     * titleText and leaves the button's styling as it was.
     */
    public static void updateOverlay(TestDetailsFragment fragment) {
        if (fragment.testDetails.getStatus() == 0) {
            fragment.fragmentBinding.titleText.setVisibility(View.VISIBLE);
            fragment.fragmentBinding.customButton.root.setClickable(false);
            // SRC_OVER with opaque grey draws grey over the divider background's own colour.
            fragment.floatingTakeTestBinding.divider.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_OVER);
            fragment.floatingTakeTestBinding.label.setTextColor(fragment.getContext().getResources().getColor(R.color.grey_lighter));
            fragment.floatingTakeTestBinding.image.setAlpha(0.5f);
        } else {
            fragment.fragmentBinding.titleText.setVisibility(View.GONE);
        }
    }


    /**
     * Called by SymptomVideoAdapter with the tapped link, which is passed to YoutubeActivity under
     * the "FeatureName" extra.
     */
    @Override
    public void onVideoSelected(String videoLink) {
        Intent intent = new Intent(getContext(), YoutubeActivity.class);
        intent.putExtra("FeatureName", videoLink);
        startActivity(intent);
    }

    /**
     * Forwards the flag to the home host's setEmptyState. In doctor mode darkMenuListener is null,
     * so this only logs.
     */
    public void setDarkMenu(boolean value) {
        Timber.d("darkMenu %s", value);
        if (darkMenuListener != null) {
            darkMenuListener.setEmptyState(value);
        }
    }

    /**
     * Records the state in isCollapsed for onResume. In doctor mode, true gives the status bar and
     * tab the fixed doctor colour, and false gives both gradientColor once it is set. In home
     * mode, true restores the default status bar colour and false tints it with gradientColor.
     */
    public final void applyStatusBarState(boolean value) {
        isCollapsed = value;
        if (isDoctorMode) {
            if (value) {
                AppUiHelper.setStatusBarColor(getResources().getColor(R.color.doctor_home_top_view), getActivity());
                doctorListener.showTab(getResources().getColor(R.color.doctor_home_top_view));
            } else {
                if (doctorListener != null && gradientColor != null) {
                    doctorListener.showTab(Color.parseColor(gradientColor));
                    AppUiHelper.setStatusBarColor(Color.parseColor(gradientColor), getActivity());
                }
            }
        } else {
            if (value) {
                AppUiHelper.setDefaultStatusBarColor(getActivity());
            } else
                AppUiHelper.setStatusBarColor(Color.parseColor(gradientColor), getActivity());
        }
    }

    /**
     * Removes pending runnables before dropping the handlers, so a delayed post cannot run against
     * the bindings nulled here. imageHandler is recreated in onViewCreated; mainHandler is not.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mainHandler != null)
            mainHandler.removeCallbacks(scrollRunnable);
        if (imageHandler != null && delayedDarkTask != null)
            imageHandler.removeCallbacks(delayedDarkTask);
        imageHandler = null;
        delayedDarkTask = null;
        scrollRunnable = null;
        mainHandler = null;
        floatingTakeTestBinding=null;
        fragmentBinding=null;
        contentBinding=null;
    }

    /**
     * Drops both host callbacks, so setDarkMenu becomes a no-op and the take-test click skips the
     * host calls until the fragment is attached again.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        darkMenuListener = null;
        doctorListener = null;
    }


}
