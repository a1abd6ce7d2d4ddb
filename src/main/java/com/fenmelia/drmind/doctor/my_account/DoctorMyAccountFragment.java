package com.fenmelia.drmind.doctor.my_account;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.model.DocBasicProfileModel;
import com.fenmelia.drmind.model.FeesModel;
import com.fenmelia.drmind.my_account.model.MyAccountViewModel;
import com.fenmelia.drmind.third_party.FenmeliaGradientTextView;
import com.fenmelia.drmind.utils.CenterZoomLayoutManager;
import com.fenmelia.drmind.walkthrough.doctor.clinic_module.ClinicModel;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.ui.adapters.WidgetAdapter;
import app.account.model.AccountWidgetModel;
import app.account.ui.EmailVerificationListener;
import app.account.ui.MyAccountStateObserver;
import app.account.ui.PhoneVerificationListener;
import app.account.ui.TermsStateObserver;
import app.ui.binding.GradientListBinding;
import app.ui.binding.MotionProfileBinding;
import app.api.model.AboutUsResponse;
import app.cache.AppPrefs;
import app.model.DoctorDetailsModel;
import app.model.UserDetailsModel;
import app.model.UserModel;
import app.ui.widget.DefaultValues;
import app.ui.widget.NetworkRetryDialog;
import app.ui.AppUiHelper;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fragment that is both the widget adapter's WidgetListener and the NetworkRetryDialog's Listener.
 * Its binding fields are valid only between onCreateView and onDestroyView, while its data fields
 * keep their values for the fragment's whole lifetime and are refilled by the LiveData observers
 * registered in onViewCreated.
 */
public class DoctorMyAccountFragment extends Fragment implements WidgetAdapter.WidgetListener, NetworkRetryDialog.Listener {
    /**
     * Set to 0 in the static initializer below; as a final field it can take no other value.
     */
    public static final int defaultUserType;
    /**
     * Restored flag read under stateKey in onViewCreated and again in onViewStateRestored.
     * onSaveInstanceState always writes true, so it is true whenever the Bundle came from this
     * class's own save and false on a first creation; in this class it is only logged.
     */
    public boolean isRestored;
    /**
     * Last non-null UserModel delivered by the repository's user LiveData; each delivery replaces
     * it wholesale and nothing clears it.
     */
    public UserModel accountResponse;
    /**
     * Address handed to EmailVerificationListener when a verification mail is sent. It starts from
     * the optional EmailUpdate argument and is overwritten by the account e-mail on every user
     * update, so the latest delivery wins. Locals of the same name in the e-mail observer and in
     * updateAccountWidgets shadow it without changing it.
     */
    public String emailAddress;
    /**
     * Company details cached in the repository. While this is null, tapping the mail or phone icon
     * only calls refreshAccount instead of contacting support.
     */
    public AboutUsResponse.AboutUsData userAccount;
    /**
     * Dialog built in onViewCreated with this fragment passed in as its listener.
     */
    public NetworkRetryDialog imagePicker;
    /**
     * Picture address used by loadProfileImage, which does nothing while it is null. It is set
     * from the user details' picture string or from the view model's profileImageUri stream,
     * whichever delivered last.
     */
    public Uri profileImageUri;
    /**
     * True only after a user update whose verification status is 2. It decides whether the
     * header's iconView follows the motion transition through its alpha or is held invisible.
     */
    public boolean isVerified;
    /**
     * Header binding created in onCreateView and nulled in onDestroyView. onViewCreated reads its
     * motionRoot first thing, so it must already be set when that method runs.
     */
    public MotionProfileBinding layoutBinding;
    /**
     * Body binding created in onViewCreated and nulled in onDestroyView. bindProfileViews writes
     * through it without a null check, so it must be called only while the view exists;
     * updateAccountWidgets checks it before doing anything.
     */
    public GradientListBinding contentBinding;
    /**
     * Holds the text returned by viewModel.getTcVersion(). The terms card passes it to
     * Integer.parseInt, so it must be decimal digits; null or empty skips the request, and any
     * other non-numeric text throws NumberFormatException on the click.
     */
    public String userId;
    /**
     * Host activity cast in onAttach. It receives error messages, the support phone number and
     * loading state, and bindProfileViews refreshes the e-mail verification views only while it is
     * set.
     */
    public PhoneVerificationListener callbacks;
    /**
     * Scoped to the activity through ViewModelProvider(getActivity()), so every fragment of that
     * activity shares one instance until onDestroyView clears the activity's ViewModelStore.
     */
    public MyAccountViewModel viewModel;
    /**
     * Adapter for the horizontal widget row; each edit of widgetItems in this class is followed by
     * a notify call on it so the RecyclerView stays in step with the list.
     */
    public WidgetAdapter widgetAdapter;
    /**
     * Entries of the widget row, told apart by widgetId, the third constructor argument. It starts
     * as ids 4, 1 and 2; after each updateAccountWidgets call exactly one of ids 3 and 5 is
     * present, depending on whether an e-mail is known.
     */
    public ArrayList<AccountWidgetModel> widgetItems;
    /**
     * Support address copied from userAccount. Null or empty makes the mail icon report an error
     * through callbacks instead of opening a composer.
     */
    public String supportEmail;
    /**
     * Support number copied from userAccount. Null or empty makes the phone icon report an error
     * through callbacks instead of passing the number on.
     */
    public String supportPhone;
    /**
     * E-mail verification state, read from the current Firebase user inside bindProfileViews.
     * While false, both e-mail verification views send a verification mail on click. It keeps its
     * last value when no user is signed in or when callbacks is null.
     */
    public boolean isEmailVerified;
    /**
     * Profile shown by bindProfileViews and updateAccountWidgets. A user update replaces it with a
     * freshly built model, basicProfileData replaces it as delivered, and the e-mail observer
     * either edits its userEmail or creates an otherwise empty model just to hold the address.
     */
    public DocBasicProfileModel profile;
    /**
     * Fees from the doctor details, copied on each user update that carries doctor details and
     * kept otherwise.
     */
    public FeesModel fees;
    /**
     * Clinic from the doctor details, copied together with fees and kept when an update has no
     * doctor details.
     */
    public ClinicModel clinic;
    /**
     * Bundle key under which onSaveInstanceState stores true and from which isRestored is read
     * back.
     */
    public String stateKey = "RecallServer";

    static {
        defaultUserType = 0;
    }

    /**
     * Reloads company details through refreshAccount. It dereferences viewModel, so it relies on
     * onViewCreated having run first.
     */
    @Override
    public void onAccountRefreshRequested() {
        refreshAccount();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate");
        // Reports a screen view named DrAccount with the host activity's simple class name.
        // getActivity() is non-null here because onCreate always follows onAttach.
        FenmeliaApplication.getInstance().trackScreen("DrAccount", getActivity().getClass().getSimpleName());
    }


    /**
     * Inflates the account layout and builds the header binding. Each lookup sits inside the
     * previous one's null check, and id always holds the ID currently being looked up, so on the
     * first miss control falls out of every if to the throw, whose message names exactly that
     * missing view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.i("onCreateView");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching it here as well would fail, since a view that already has a parent
        // cannot be added again.
        View view = inflater.inflate(R.layout.fragment_doctor_my_account, container, false);
        // id is reassigned before every lookup; that reuse is what lets the single throw at the
        // end name the right view.
        int id = R.id.guideline114;
        Guideline view114 = view.findViewById(id);
        if (view114 != null) {
            id = R.id.guideline278;
            Guideline view278 = view.findViewById(id);
            if (view278 != null) {
                id = R.id.guideline279;
                Guideline view279 = view.findViewById(id);
                if (view279 != null) {
                    id = R.id.guideline284;
                    Guideline view284 = view.findViewById(id);
                    if (view284 != null) {
                        id = R.id.guideline288;
                        Guideline view288 = view.findViewById(id);
                        if (view288 != null) {
                            id = R.id.guideline289;
                            Guideline view289 = view.findViewById(id);
                            if (view289 != null) {
                                id = R.id.guideline299;
                                Guideline view299 = view.findViewById(id);
                                if (view299 != null) {
                                    id = R.id.guideline368;
                                    Guideline view368 = view.findViewById(id);
                                    if (view368 != null) {
                                        id = R.id.guideline369;
                                        Guideline view369 = view.findViewById(id);
                                        if (view369 != null) {
                                            id = R.id.guideline370;
                                            Guideline view370 = view.findViewById(id);
                                            if (view370 != null) {
                                                id = R.id.img_verified_account;
                                                AppCompatImageView imgVerified = view.findViewById(id);
                                                if (imgVerified != null) {
                                                    id = R.id.my_profile;
                                                    CircularImageView imgProfile = view.findViewById(id);
                                                    if (imgProfile != null) {
                                                        id = R.id.nested_layout_account;
                                                        NestedScrollView nestedScrollView = view.findViewById(id);
                                                        if (nestedScrollView != null) {
                                                            id = R.id.view10;
                                                            View view10 = view.findViewById(id);
                                                            if (view10 != null) {
                                                                // The root is cast to MotionLayout, so the layout's
                                                                // root element must be a MotionLayout or this cast
                                                                // throws ClassCastException. Returning here is the
                                                                // only way out of the method without an exception.
                                                                layoutBinding = new MotionProfileBinding((MotionLayout) view, view114, view278, view279, view284, view288,
                                                                        view289, view299, view368, view369, view370, imgVerified, imgProfile, nestedScrollView, view10);
                                                                return view;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the numeric id into
        // its package:type/name form, so a missing avatar yields a message ending in
        // :id/my_profile.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Runs after onCreateView. Inside the labelled block, only while the fragment is added, it
     * reads the restored flag, binds the body views, wires click handlers and registers the
     * observers for the e-mail, basic profile and picture streams. After the block, the header
     * transition listener and the main user observer are set up for the view's lifetime.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binds the account content views; any missing view aborts with an exception.
        bindContent:
        if (isAdded()) {
            // savedInstanceState is null on a first creation, so isRestored keeps its default of
            // false then.
            if (savedInstanceState != null) {
                isRestored = savedInstanceState.getBoolean(stateKey);
            }
            Timber.i("onViewCreated %s", isRestored);
            imagePicker = NetworkRetryDialog.create(view.getContext(), this);
            // Body views are searched under the header's MotionLayout root, so the binding from
            // onCreateView must still be set; adding a new body view means it has to live under
            // that root.
            MotionLayout motionLayout = layoutBinding.motionRoot;
            // Same pattern as onCreateView: id tracks the current lookup, so the throw after this
            // chain names the first view that is missing.
            int id = R.id.appCompatImageView6;
            AppCompatImageView imgPencil = motionLayout.findViewById(id);
            if (imgPencil != null) {
                id = R.id.appCompatImageView7;
                AppCompatImageView imgFiles = motionLayout.findViewById(id);
                if (imgFiles != null) {
                    id = R.id.appCompatImageView8;
                    AppCompatImageView arrowTwo = motionLayout.findViewById(id);
                    if (arrowTwo != null) {
                        id = R.id.appCompatTextView5;
                        AppCompatTextView labelOne = motionLayout.findViewById(id);
                        if (labelOne != null) {
                            id = R.id.appCompatTextView7;
                            AppCompatTextView labelTwo = motionLayout.findViewById(id);
                            if (labelTwo != null) {
                                id = R.id.basic_profile_Card;
                                CardView cardOne = motionLayout.findViewById(id);
                                if (cardOne != null) {
                                    id = R.id.card_about_us;
                                    CardView cardTwo = motionLayout.findViewById(id);
                                    if (cardTwo != null) {
                                        id = R.id.card_osl;
                                        CardView cardThree = motionLayout.findViewById(id);
                                        if (cardThree != null) {
                                            id = R.id.card_terms_of_service;
                                            CardView cardFour = motionLayout.findViewById(id);
                                            if (cardFour != null) {
                                                id = R.id.edit_pencil;
                                                AppCompatImageView imageOne = motionLayout.findViewById(id);
                                                if (imageOne != null) {
                                                    id = R.id.guideline120;
                                                    Guideline guidelineOne = motionLayout.findViewById(id);
                                                    if (guidelineOne != null) {
                                                        id = R.id.guideline121;
                                                        Guideline guideline121 = motionLayout.findViewById(id);
                                                        if (guideline121 != null) {
                                                            id = R.id.guideline213;
                                                            Guideline guidelineTwo = motionLayout.findViewById(id);
                                                            if (guidelineTwo != null) {
                                                                id = R.id.img_email_status_verification;
                                                                AppCompatImageView imageTwo = motionLayout.findViewById(id);
                                                                if (imageTwo != null) {
                                                                    id = R.id.img_info;
                                                                    AppCompatImageView imgArrow = motionLayout.findViewById(id);
                                                                    if (imgArrow != null) {
                                                                        id = R.id.img_mail;
                                                                        AppCompatImageView imgTwo = motionLayout.findViewById(id);
                                                                        if (imgTwo != null) {
                                                                            id = R.id.img_mobile_status_verification;
                                                                            AppCompatImageView imgThree = motionLayout.findViewById(id);
                                                                            if (imgThree != null) {
                                                                                id = R.id.img_osl;
                                                                                AppCompatImageView iconOne = motionLayout.findViewById(id);
                                                                                if (iconOne != null) {
                                                                                    id = R.id.img_phone;
                                                                                    AppCompatImageView iconTwo = motionLayout.findViewById(id);
                                                                                    if (iconTwo != null) {
                                                                                        id = R.id.img_terms;
                                                                                        AppCompatImageView iconThree = motionLayout.findViewById(id);
                                                                                        if (iconThree != null) {
                                                                                            id = R.id.msg_account_status;
                                                                                            CardView msgCard = motionLayout.findViewById(id);
                                                                                            if (msgCard != null) {
                                                                                                id = R.id.msg_alert_account;
                                                                                                AppCompatTextView titleText = motionLayout.findViewById(id);
                                                                                                if (titleText != null) {
                                                                                                    id = R.id.rv_account_widgets;
                                                                                                    RecyclerView recyclerView = motionLayout.findViewById(id);
                                                                                                    if (recyclerView != null) {
                                                                                                        id = R.id.terms;
                                                                                                        AppCompatTextView gradientTextOne = motionLayout.findViewById(id);
                                                                                                        if (gradientTextOne != null) {
                                                                                                            id = R.id.tv_app_version;
                                                                                                            AppCompatTextView gradientTextTwo = motionLayout.findViewById(id);
                                                                                                            if (gradientTextTwo != null) {
                                                                                                                id = R.id.tv_contact;
                                                                                                                AppCompatTextView gradientTextThree = motionLayout.findViewById(id);
                                                                                                                if (gradientTextThree != null) {
                                                                                                                    id = R.id.tv_email;
                                                                                                                    AppCompatTextView labelThree = motionLayout.findViewById(id);
                                                                                                                    if (labelThree != null) {
                                                                                                                        id = R.id.tv_experience;
                                                                                                                        AppCompatTextView labelFour = motionLayout.findViewById(id);
                                                                                                                        if (labelFour != null) {
                                                                                                                            id = R.id.tv_from_fenmelia;
                                                                                                                            AppCompatTextView labelFive = motionLayout.findViewById(id);
                                                                                                                            if (labelFive != null) {
                                                                                                                                id = R.id.tv_more_details;
                                                                                                                                FenmeliaGradientTextView labelSix = motionLayout.findViewById(id);
                                                                                                                                if (labelSix != null) {
                                                                                                                                    id = R.id.tv_name;
                                                                                                                                    AppCompatTextView labelSeven = motionLayout.findViewById(id);
                                                                                                                                    if (labelSeven != null) {
                                                                                                                                        id = R.id.tv_title_user_name;
                                                                                                                                        AppCompatTextView gradientTextFour = motionLayout.findViewById(id);
                                                                                                                                        if (gradientTextFour != null) {
                                                                                                                                            id = R.id.tv_user_email;
                                                                                                                                            AppCompatTextView gradientTextFive = motionLayout.findViewById(id);
                                                                                                                                            if (gradientTextFive != null) {
                                                                                                                                                id = R.id.tv_user_exp;
                                                                                                                                                AppCompatTextView gradientTextSix = motionLayout.findViewById(id);
                                                                                                                                                if (gradientTextSix != null) {
                                                                                                                                                    id = R.id.tv_user_mobile;
                                                                                                                                                    AppCompatTextView labelEight = motionLayout.findViewById(id);
                                                                                                                                                    if (labelEight != null) {
                                                                                                                                                        id = R.id.tv_user_name;
                                                                                                                                                        AppCompatTextView labelNine = motionLayout.findViewById(id);
                                                                                                                                                        if (labelNine != null) {
                                                                                                                                                            id = R.id.tv_verify_email;
                                                                                                                                                            FenmeliaGradientTextView gradientTextSeven = motionLayout.findViewById(id);
                                                                                                                                                            if (gradientTextSeven != null) {
                                                                                                                                                                id = R.id.view_bottom_contact_divider;
                                                                                                                                                                View separator1 = motionLayout.findViewById(id);
                                                                                                                                                                if (separator1 != null) {
                                                                                                                                                                    id = R.id.view_bottom_email_divider;
                                                                                                                                                                    View separator2 = motionLayout.findViewById(id);
                                                                                                                                                                    if (separator2 != null) {
                                                                                                                                                                        id = R.id.view_bottom_user_divider;
                                                                                                                                                                        View separator3 = motionLayout.findViewById(id);
                                                                                                                                                                        if (separator3 != null) {
                                                                                                                                                                            // Every lookup succeeded. The views are passed in
                                                                                                                                                                            // the constructor's parameter order, so adding a
                                                                                                                                                                            // body view means adding both a nested lookup above
                                                                                                                                                                            // and a constructor argument in the matching
                                                                                                                                                                            // position.
                                                                                                                                                                            contentBinding = new GradientListBinding(motionLayout,
                                                                                                                                                                                    imgPencil,
                                                                                                                                                                                    imgFiles,
                                                                                                                                                                                    arrowTwo,
                                                                                                                                                                                    labelOne,
                                                                                                                                                                                    labelTwo,
                                                                                                                                                                                    cardOne,
                                                                                                                                                                                    cardTwo,
                                                                                                                                                                                    cardThree,
                                                                                                                                                                                    cardFour,
                                                                                                                                                                                    imageOne,
                                                                                                                                                                                    guidelineOne,
                                                                                                                                                                                    guideline121,
                                                                                                                                                                                    guidelineTwo,
                                                                                                                                                                                    imageTwo,
                                                                                                                                                                                    imgArrow,
                                                                                                                                                                                    imgTwo,
                                                                                                                                                                                    imgThree,
                                                                                                                                                                                    iconOne,
                                                                                                                                                                                    iconTwo,
                                                                                                                                                                                    iconThree,
                                                                                                                                                                                    msgCard,
                                                                                                                                                                                    titleText,
                                                                                                                                                                                    recyclerView,
                                                                                                                                                                                    gradientTextOne,
                                                                                                                                                                                    gradientTextTwo,
                                                                                                                                                                                    gradientTextThree,
                                                                                                                                                                                    labelThree,
                                                                                                                                                                                    labelFour,
                                                                                                                                                                                    labelFive,
                                                                                                                                                                                    labelSix,
                                                                                                                                                                                    labelSeven,
                                                                                                                                                                                    gradientTextFour,
                                                                                                                                                                                    gradientTextFive,
                                                                                                                                                                                    gradientTextSix,
                                                                                                                                                                                    labelEight,
                                                                                                                                                                                    labelNine,
                                                                                                                                                                                    gradientTextSeven,
                                                                                                                                                                                    separator1,
                                                                                                                                                                                    separator2,
                                                                                                                                                                                    separator3);
                                                                                                                                                                            // Activity-scoped view model. Because onDestroyView
                                                                                                                                                                            // clears the activity's store, this call builds a
                                                                                                                                                                            // fresh instance each time a new view is created
                                                                                                                                                                            // after that.
                                                                                                                                                                            viewModel = new ViewModelProvider(getActivity()).get(MyAccountViewModel.class);
                                                                                                                                                                            // userId gets whatever getTcVersion returns; only
                                                                                                                                                                            // the terms card handler reads it.
                                                                                                                                                                            userId = viewModel.getTcVersion();
                                                                                                                                                                            // The label keeps its fixed prefix and appends the
                                                                                                                                                                            // application's appVersion in parentheses, so an
                                                                                                                                                                            // appVersion of 42 makes the label end in (42).
                                                                                                                                                                            String version = "v1.0.9(" + FenmeliaApplication.appVersion + ")";
                                                                                                                                                                            contentBinding.tvAppVersion.setText(version);
                                                                                                                                                                            // The more-details text and the pencil icon both go
                                                                                                                                                                            // to the document edit destination with no arguments
                                                                                                                                                                            // and default navigation options; the two handlers
                                                                                                                                                                            // are separate copies.
                                                                                                                                                                            contentBinding.tvMoreDetails.setOnClickListener(new View.OnClickListener() {
                                                                                                                                                                                @Override
                                                                                                                                                                                public void onClick(View v) {
                                                                                                                                                                                    NavHostFragment.findNavController(DoctorMyAccountFragment.this).navigate(R.id.action_doctorMyAccountFragment_to_documentEditFragment,
                                                                                                                                                                                            null,
                                                                                                                                                                                            null);
                                                                                                                                                                                }
                                                                                                                                                                            });
                                                                                                                                                                            // Same destination as the more-details text, so a
                                                                                                                                                                            // change of target must be made in both handlers to
                                                                                                                                                                            // keep them alike.
                                                                                                                                                                            contentBinding.editPencil.setOnClickListener(new View.OnClickListener() {
                                                                                                                                                                                @Override
                                                                                                                                                                                public void onClick(View v) {
                                                                                                                                                                                    NavHostFragment.findNavController(DoctorMyAccountFragment.this).navigate(R.id.action_doctorMyAccountFragment_to_documentEditFragment,
                                                                                                                                                                                            null,
                                                                                                                                                                                            null);
                                                                                                                                                                                }
                                                                                                                                                                            });
                                                                                                                                                                            // The about-us card passes the stored user type to
                                                                                                                                                                            // its destination as an int argument named UserType.
                                                                                                                                                                            contentBinding.cardAboutUs.setOnClickListener(new View.OnClickListener() {
                                                                                                                                                                                @Override
                                                                                                                                                                                public void onClick(View v) {
                                                                                                                                                                                    // Raw HashMap: the value is stored as an Object and
                                                                                                                                                                                    // unboxed through the Integer cast below, so
                                                                                                                                                                                    // getUserType's result must box to an Integer or
                                                                                                                                                                                    // that cast throws ClassCastException.
                                                                                                                                                                                    HashMap map = new HashMap<>();
                                                                                                                                                                                    map.put("UserType", AppPrefs.getInstance().getUserType());
                                                                                                                                                                                    NavController controller = NavHostFragment.findNavController(DoctorMyAccountFragment.this);
                                                                                                                                                                                    Bundle bundle = new Bundle();
                                                                                                                                                                                    if (map.containsKey("UserType")) {
                                                                                                                                                                                        bundle.putInt("UserType", (Integer) map.get("UserType"));
                                                                                                                                                                                    } else {
                                                                                                                                                                                        bundle.putInt("UserType", 0);
                                                                                                                                                                                    }
                                                                                                                                                                                    // Navigates with the bundle built above and default
                                                                                                                                                                                    // navigation options.
                                                                                                                                                                                    controller.navigate(R.id.action_doctorMyAccountFragment_to_aboutUsFragment, bundle, null);
                                                                                                                                                                                }
                                                                                                                                                                            });
                                                                                                                                                                            // The osl card navigates with no arguments and
                                                                                                                                                                            // default options.
                                                                                                                                                                            contentBinding.cardOsl.setOnClickListener(new View.OnClickListener() {
                                                                                                                                                                                @Override
                                                                                                                                                                                public void onClick(View v) {
                                                                                                                                                                                    NavHostFragment.findNavController(DoctorMyAccountFragment.this).navigate(R.id.action_doctorMyAccountFragment_to_oslFragment,
                                                                                                                                                                                            null,
                                                                                                                                                                                            null);
                                                                                                                                                                                }
                                                                                                                                                                            });
                                                                                                                                                                            // Terms card: asks the view model for consent data
                                                                                                                                                                            // under the numeric userId and hands the LiveData
                                                                                                                                                                            // result to a TermsStateObserver that holds this
                                                                                                                                                                            // fragment.
                                                                                                                                                                            contentBinding.cardTermsOfService.setOnClickListener(new View.OnClickListener() {
                                                                                                                                                                                @Override
                                                                                                                                                                                public void onClick(View v) {
                                                                                                                                                                                    if (userId != null && !userId.isEmpty()) {
                                                                                                                                                                                        // Observed with the view lifecycle owner, so this
                                                                                                                                                                                        // observer is removed when the view is destroyed and
                                                                                                                                                                                        // never writes into a view that is gone.
                                                                                                                                                                                        viewModel.getConsent(Integer.parseInt(userId)).observe(getViewLifecycleOwner(), new TermsStateObserver(DoctorMyAccountFragment.this));
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            });
                                                                                                                                                                            // Cached company data may still be null when the
                                                                                                                                                                            // screen first opens; the mail and phone icons check
                                                                                                                                                                            // for that before using the support fields.
                                                                                                                                                                            userAccount = viewModel.repository.aboutUsData;
                                                                                                                                                                            // Company details loaded earlier also give the support e-mail and phone, as
                                                                                                                                                                            // MyAccountStateObserver sets them when it loads them.
                                                                                                                                                                            if (userAccount != null) {
                                                                                                                                                                                supportEmail = userAccount.getMailId();
                                                                                                                                                                                supportPhone = userAccount.getContact();
                                                                                                                                                                            }
                                                                                                                                                                            // EmailUpdate is optional: getString returns null
                                                                                                                                                                            // when the key is absent, and the user observer
                                                                                                                                                                            // later overwrites emailAddress with the account
                                                                                                                                                                            // e-mail in any case.
                                                                                                                                                                            Bundle bundle = getArguments();
                                                                                                                                                                            if (bundle != null) {
                                                                                                                                                                                emailAddress = bundle.getString("EmailUpdate");
                                                                                                                                                                                Timber.i("EmailUpdate %s", emailAddress);
                                                                                                                                                                            }
                                                                                                                                                                            // A fresh list on every view creation, so widgets
                                                                                                                                                                            // added by updateAccountWidgets for an earlier view
                                                                                                                                                                            // do not carry over. Ids here are 4, 1 and 2; ids 3
                                                                                                                                                                            // and 5 are the e-mail dependent entries managed by
                                                                                                                                                                            // updateAccountWidgets.
                                                                                                                                                                            widgetItems = new ArrayList<>();
                                                                                                                                                                            widgetItems.add(new AccountWidgetModel("Consultation", R.drawable.ic_money, 4));
                                                                                                                                                                            widgetItems.add(new AccountWidgetModel("ClinicDetails", R.drawable.ic_clinic, 1));
                                                                                                                                                                            widgetItems.add(new AccountWidgetModel("Documents", R.drawable.ic_file, 2));
                                                                                                                                                                            // The adapter is given this list and this fragment
                                                                                                                                                                            // as listener; later edits change widgetItems in
                                                                                                                                                                            // place, so the adapter sees them once it is
                                                                                                                                                                            // notified.
                                                                                                                                                                            widgetAdapter = new WidgetAdapter(view.getContext(), widgetItems, this);
                                                                                                                                                                            // Horizontal and not reversed; items scroll sideways
                                                                                                                                                                            // under CenterZoomLayoutManager.
                                                                                                                                                                            RecyclerView.LayoutManager layoutManager = new CenterZoomLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                                                                                                                                                                            contentBinding.rvAccountWidgets.setLayoutManager(layoutManager);
                                                                                                                                                                            contentBinding.rvAccountWidgets.setAdapter(widgetAdapter);
                                                                                                                                                                            // Tapping the e-mail status icon sends a Firebase
                                                                                                                                                                            // verification mail only while isEmailVerified is
                                                                                                                                                                            // false and a user is signed in; otherwise the tap
                                                                                                                                                                            // does nothing. EmailVerificationListener receives
                                                                                                                                                                            // this fragment and the value emailAddress has at
                                                                                                                                                                            // tap time.
                                                                                                                                                                            contentBinding.imgEmailStatusVerification.setOnClickListener(new View.OnClickListener() {
                                                                                                                                                                                @Override
                                                                                                                                                                                public void onClick(View v) {
                                                                                                                                                                                    if (
                                                                                                                                                                                            !isEmailVerified && FirebaseAuth.getInstance().getCurrentUser() != null) {
                                                                                                                                                                                        // sendEmailVerification returns a Task, and the
                                                                                                                                                                                        // listener runs when it finishes, whether it
                                                                                                                                                                                        // succeeded or failed.
                                                                                                                                                                                        FirebaseAuth.getInstance().getCurrentUser().sendEmailVerification().addOnCompleteListener(new EmailVerificationListener(DoctorMyAccountFragment.this, emailAddress));
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            });
                                                                                                                                                                            // Same behaviour as the status icon above, so both
                                                                                                                                                                            // e-mail verification views have to be changed
                                                                                                                                                                            // together.
                                                                                                                                                                            contentBinding.tvVerifyEmail.setOnClickListener(new View.OnClickListener() {
                                                                                                                                                                                @Override
                                                                                                                                                                                public void onClick(View v) {
                                                                                                                                                                                    if (
                                                                                                                                                                                            !isEmailVerified && FirebaseAuth.getInstance().getCurrentUser() != null) {
                                                                                                                                                                                        FirebaseAuth.getInstance().getCurrentUser().sendEmailVerification().addOnCompleteListener(new EmailVerificationListener(DoctorMyAccountFragment.this, emailAddress));
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            });
                                                                                                                                                                            contentBinding.imgMobileStatusVerification.setOnClickListener(new View.OnClickListener() {
                                                                                                                                                                                @Override
                                                                                                                                                                                public void onClick(View v) {
                                                                                                                                                                                    // The mobile verification icon has no action.
                                                                                                                                                                                }
                                                                                                                                                                            });
                                                                                                                                                                            // iconView starts hidden; a user update with status
                                                                                                                                                                            // 2 is what makes it visible.
                                                                                                                                                                            layoutBinding.iconView.setVisibility(View.GONE);
                                                                                                                                                                            layoutBinding.iconView.setVisibility(View.GONE);
                                                                                                                                                                            // Owned by the activity rather than the view, so
                                                                                                                                                                            // this observer outlives onDestroyView; the
                                                                                                                                                                            // contentBinding check keeps it from writing into a
                                                                                                                                                                            // destroyed view. Null or empty updates leave the
                                                                                                                                                                            // e-mail text as it is.
                                                                                                                                                                            viewModel.updateEmailAddressLiveData.observe(getActivity(), new Observer() {
                                                                                                                                                                                @Override
                                                                                                                                                                                public void onChanged(Object o) {
                                                                                                                                                                                    String emailUpdateStatus = (String) o;
                                                                                                                                                                                    if (contentBinding != null && emailUpdateStatus != null && !emailUpdateStatus.isEmpty()) {
                                                                                                                                                                                        contentBinding.tvUserEmail.setText(emailUpdateStatus);
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            });
                                                                                                                                                                            // A delivered basic profile replaces the whole
                                                                                                                                                                            // profile field and is rendered at once through
                                                                                                                                                                            // bindProfileViews; null deliveries are ignored. The
                                                                                                                                                                            // observer is owned by the activity, not the view.
                                                                                                                                                                            viewModel.basicProfileData.observe(getActivity(), new Observer() {
                                                                                                                                                                                @Override
                                                                                                                                                                                public void onChanged(Object o) {
                                                                                                                                                                                    DocBasicProfileModel updField = (DocBasicProfileModel) o;
                                                                                                                                                                                    if (updField != null) {
                                                                                                                                                                                        profile = updField;
                                                                                                                                                                                        bindProfileViews();
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            });
                                                                                                                                                                            // A new picture address replaces profileImageUri and
                                                                                                                                                                            // reloads the avatar; null is ignored, so the
                                                                                                                                                                            // current picture stays.
                                                                                                                                                                            viewModel.profileImageUri.observe(
                                                                                                                                                                                    getActivity(), new Observer() {
                                                                                                                                                                                        @Override
                                                                                                                                                                                        public void onChanged(Object o) {
                                                                                                                                                                                            Uri uri = (Uri) o;
                                                                                                                                                                                            if (uri != null) {
                                                                                                                                                                                                profileImageUri = uri;
                                                                                                                                                                                                loadProfileImage();
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    });
                                                                                                                                                                            // Second observer on the same e-mail stream: it
                                                                                                                                                                            // keeps profile.userEmail in step and redraws the
                                                                                                                                                                            // widget row. An empty string counts as no e-mail in
                                                                                                                                                                            // updateAccountWidgets, which adds Link Email Id and
                                                                                                                                                                            // drops Change Password; only null is ignored here.
                                                                                                                                                                            viewModel.updateEmailAddressLiveData.observe(getActivity(), new Observer() {
                                                                                                                                                                                @Override
                                                                                                                                                                                public void onChanged(Object o) {
                                                                                                                                                                                    // This local shadows the emailAddress field, so the
                                                                                                                                                                                    // field is not changed by this observer.
                                                                                                                                                                                    String emailAddress = (String) o;
                                                                                                                                                                                    if (emailAddress != null) {
                                                                                                                                                                                        if (profile != null) {
                                                                                                                                                                                            profile.userEmail = emailAddress;
                                                                                                                                                                                        } else {
                                                                                                                                                                                            // With no profile yet, a bare model is created just
                                                                                                                                                                                            // to carry the address; its other fields keep their
                                                                                                                                                                                            // defaults until a user update replaces the model.
                                                                                                                                                                                            profile = new DocBasicProfileModel();
                                                                                                                                                                                            profile.userEmail = emailAddress;
                                                                                                                                                                                        }
                                                                                                                                                                                        updateAccountWidgets();
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            });
                                                                                                                                                                            // Mail icon, three outcomes: with no company data it
                                                                                                                                                                            // only starts a refresh; with a non-empty support
                                                                                                                                                                            // address it opens an e-mail composer; with company
                                                                                                                                                                            // data but no address it reports an error through
                                                                                                                                                                            // callbacks, or does nothing when callbacks is null.
                                                                                                                                                                            contentBinding.imgMail.setOnClickListener(new View.OnClickListener() {
                                                                                                                                                                                @Override
                                                                                                                                                                                public void onClick(View v) {
                                                                                                                                                                                    if (userAccount == null) {
                                                                                                                                                                                        refreshAccount();
                                                                                                                                                                                    } else if (supportEmail != null && !supportEmail.equals("")) {
                                                                                                                                                                                        // ACTION_SENDTO with a bare mailto: URI limits the
                                                                                                                                                                                        // choice to apps that handle e-mail; the recipient
                                                                                                                                                                                        // goes into EXTRA_EMAIL as a one-element array,
                                                                                                                                                                                        // because that extra expects a String array.
                                                                                                                                                                                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                                                                                                                                                                                        intent.setData(Uri.parse("mailto:"));
                                                                                                                                                                                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{supportEmail});
                                                                                                                                                                                        intent.putExtra(Intent.EXTRA_SUBJECT, "Customer Support");
                                                                                                                                                                                        // createChooser shows the app picker on each tap
                                                                                                                                                                                        // instead of going straight to a saved default.
                                                                                                                                                                                        startActivity(Intent.createChooser(intent, "Choose an Email client"));
                                                                                                                                                                                    } else if (callbacks != null) {
                                                                                                                                                                                        callbacks.showError("No Email Id Found!!");
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            });
                                                                                                                                                                            // Phone icon: with no company data it starts a
                                                                                                                                                                            // refresh; otherwise, if callbacks is set, a
                                                                                                                                                                            // non-empty support number goes to
                                                                                                                                                                            // callbacks.onVerificationIdReceived and a missing
                                                                                                                                                                            // one to callbacks.showError. With callbacks null
                                                                                                                                                                            // nothing happens.
                                                                                                                                                                            contentBinding.imgPhone.setOnClickListener(new View.OnClickListener() {
                                                                                                                                                                                @Override
                                                                                                                                                                                public void onClick(View v) {
                                                                                                                                                                                    if (userAccount == null) {
                                                                                                                                                                                        refreshAccount();
                                                                                                                                                                                    } else if (callbacks != null) {
                                                                                                                                                                                        if (
                                                                                                                                                                                                supportPhone != null && !supportPhone.equals("")) {
                                                                                                                                                                                            callbacks.onVerificationIdReceived(supportPhone);
                                                                                                                                                                                        } else {
                                                                                                                                                                                            callbacks.showError("No Phone Number Added Yet!!");
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            });
                                                                                                                                                                            // Leaves the labelled block and skips the throw
                                                                                                                                                                            // below; every body view was found and all handlers
                                                                                                                                                                            // and observers above are in place.
                                                                                                                                                                            break bindContent;
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup above returned null; the message carries that view's
            // resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(motionLayout.getResources().getResourceName(id)));
        }
        // The header icon follows the collapse animation: for a verified account it fades out as
        // the header collapses and back in as it expands, and for any other account it is held
        // invisible throughout.
        layoutBinding.motionRoot.setTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
                // startId is the state the transition leaves. Leaving expandedAccount shows the
                // icon only when verified; leaving collapsedAccount hides it for every account,
                // verified or not.
                switch (startId) {
                    case R.id.expandedAccount:
                        Timber.i(" onTransitionStarted strartId expandedAccount");
                        if (isVerified) {
                            layoutBinding.iconView.setVisibility(View.VISIBLE);
                        } else {
                            layoutBinding.iconView.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case R.id.collapsedAccount:
                        Timber.i(" onTransitionStarted strartId collapsedAccount");
                        layoutBinding.iconView.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        Timber.i("default");
                        break;
                }
            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
                // progress runs from 0 at the transition's start state to 1 at its end state and
                // is logged on every frame.
                Timber.i("onTransitionChange %s", progress);
                if (isVerified) {
                    // Alpha is 1 minus progress: at progress 0.25 the icon is at 0.75, and at 1 it
                    // is fully transparent. Visibility is not touched here, so an icon hidden when
                    // the transition started stays hidden.
                    layoutBinding.iconView.setAlpha(1 - progress);
                } else {
                    layoutBinding.iconView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {

            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                // currentId is the state the transition settled in. A verified icon ends at alpha
                // 1 when expanded and alpha 0 when collapsed; an unverified icon is kept invisible
                // in both.
                switch (currentId) {
                    case R.id.expandedAccount:
                        Timber.i("onTransitionCompleted expandedAccount");
                        if (isVerified) {
                            layoutBinding.iconView.setAlpha(1);
                        } else {
                            layoutBinding.iconView.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case R.id.collapsedAccount:
                        Timber.i("onTransitionCompleted collapsedAccount");
                        if (isVerified) {
                            layoutBinding.iconView.setAlpha(0);
                        } else {
                            layoutBinding.iconView.setVisibility(View.INVISIBLE);
                        }
                        break;
                    default:
                        Timber.i("default");
                }
            }
        });
        // Main data source: each non-null UserModel rebuilds profile from scratch, applies the
        // verification colour and status message, copies the doctor details, then reloads the
        // picture and redraws the views. It is observed with the view lifecycle owner, so it stops
        // with the view. getUser() must return non-null details, since they are used without a
        // check.
        viewModel.repository.userLiveData.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                UserModel userModel = (UserModel) o;
                if (userModel != null) {
                    Timber.i("User Account Response %s", userModel.toString());
                    accountResponse = userModel;
                    Timber.i("INIT MODEL ");
                    UserDetailsModel userDetails = accountResponse.getUser();
                    DoctorDetailsModel doctorDetails = accountResponse.getDoctorDetails();
                    // The account e-mail replaces whatever came from the EmailUpdate argument.
                    emailAddress = userDetails.getUserEmail();
                    // The shown name comes from the view model's getUserName, not from the user
                    // details.
                    String userName = viewModel.getUserName();
                    // A new model on each update, so a field this update does not fill (experience
                    // without doctor details) falls back to null instead of keeping an older
                    // value.
                    DocBasicProfileModel model = new DocBasicProfileModel();
                    profile = model;
                    model.userName = userName;
                    model.title = userDetails.getTitle();
                    profile.mobileNumber = userDetails.getMobileNumber();
                    profile.userEmail = emailAddress;
                    // A null status skips both the border colour and the status message card,
                    // leaving them as the previous update set them.
                    if (userDetails.getVerificationStatus() != null) {
                        // 1 pending, 2 verified, 3 in progress, 4 failed, 5 blocked
                        int status = userDetails.getVerificationStatus();
                        // Only status 2 sets isVerified and shows iconView. A status outside 1 to
                        // 5 matches no branch and keeps the previous border colour and the
                        // previous isVerified.
                        if (status == 1) {
                            layoutBinding.avatarImage.setBorderColor(getResources().getColor(R.color.pending_color, null));
                            layoutBinding.iconView.setVisibility(View.INVISIBLE);
                            isVerified = false;
                        } else if (status == 2) {
                            layoutBinding.avatarImage.setBorderColor(getResources().getColor(R.color.verified_color, null));
                            layoutBinding.iconView.setVisibility(View.VISIBLE);
                            isVerified = true;
                        } else if (status == 3) {
                            layoutBinding.avatarImage.setBorderColor(getResources().getColor(R.color.inprogress_color, null));
                            layoutBinding.iconView.setVisibility(View.INVISIBLE);
                            isVerified = false;
                        } else if (status == 4) {
                            layoutBinding.avatarImage.setBorderColor(getResources().getColor(R.color.verification_fail_color, null));
                            layoutBinding.iconView.setVisibility(View.INVISIBLE);
                            isVerified = false;
                        } else if (status == 5) {
                            layoutBinding.avatarImage.setBorderColor(getResources().getColor(R.color.block, null));
                            layoutBinding.iconView.setVisibility(View.INVISIBLE);
                            isVerified = false;
                        }
                        // The status message card appears only for a non-empty message; null or
                        // empty hides it.
                        String statusMessage = userDetails.getStatusMessage();
                        if (statusMessage != null && !statusMessage.isEmpty()) {
                            contentBinding.msgAccountStatus.setVisibility(View.VISIBLE);
                            contentBinding.msgAlertAccount.setText(statusMessage);
                        } else {
                            contentBinding.msgAccountStatus.setVisibility(View.GONE);
                        }
                    }
                    // Doctor details are optional; without them fees and clinic keep their earlier
                    // values, while profile.experience stays null on the new model.
                    if (doctorDetails != null) {
                        fees = doctorDetails.fees;
                        profile.experience = doctorDetails.experience;
                        clinic = doctorDetails.clinic;
                    }
                    // A missing picture string leaves profileImageUri unchanged, so the last known
                    // picture is loaded again below.
                    if (userDetails.getProfilePicUri() != null) {
                        profileImageUri = Uri.parse(userDetails.getProfilePicUri());
                    }
                    // Picture first, then text; bindProfileViews also redraws the widget row
                    // through updateAccountWidgets.
                    loadProfileImage();
                    bindProfileViews();
                }
            }
        });
    }

    /**
     * Stores true under stateKey so a recreated instance reads isRestored as true. No other field
     * is saved, so after recreation all data reaches the screen again through the observers.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        Timber.i("onSaveInstanceState");
        if (outState != null) {
            outState.putBoolean(stateKey, true);
        }
    }

    /**
     * Runs after onViewCreated on a restore and reads the same key again, so isRestored ends with
     * the same value either way.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Timber.i("onViewStateRestored");
        if (savedInstanceState != null) {
            isRestored = savedInstanceState.getBoolean(stateKey);
        }
    }

    /**
     * Asks the view model to fetch company details, then observes the result with this fragment as
     * lifecycle owner; MyAccountStateObserver receives the fragment so it can write the loaded
     * details back. As with any LiveData, the observer also receives the latest value already held
     * once it becomes active. It stays registered until onDestroy, not onDestroyView.
     */
    public void refreshAccount() {
        viewModel.fetchCompanyDetails();

        viewModel.companyDetailsResult.observe(this, new MyAccountStateObserver(this));

    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Re-applies the doctor home status bar colour each time the screen returns to the
            // foreground; skipped while the fragment has no activity.
            AppUiHelper.setStatusBarColor(getResources().getColor(R.color.doctor_home_top_view), getActivity());
        }
    }

    /**
     * Nulls both bindings so activity-owned observers and updateAccountWidgets can tell the view
     * is gone. Clearing the activity's ViewModelStore clears every view model of that activity,
     * not only this fragment's, and the next ViewModelProvider call builds new ones.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.i("onDestroyView");
        if (contentBinding != null) {
            contentBinding = null;
        }
        if (layoutBinding != null) {
            layoutBinding = null;
        }

        getActivity().getViewModelStore().clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only logs; the view state was already released in onDestroyView.
        Timber.i("onDestroy");
    }


    /**
     * Writes profile into the body views: name, title word, mobile, e-mail line and widgets,
     * experience and, when callbacks is set, the e-mail verification state. It needs
     * contentBinding and profile set and profile.title non-null, since the title is unboxed with
     * intValue().
     */
    public final void bindProfileViews() {
        contentBinding.tvUserName.setText(profile.userName);
        // Title code 1, 2 and 3 select txt_dr, txt_mr and txt_mrs; every other value selects
        // txt_mx.
        if (profile.title.intValue() == 1) {
            contentBinding.tvTitleUserName.setText(getString(R.string.txt_dr));
        } else if (profile.title.intValue() == 2) {
            contentBinding.tvTitleUserName.setText(getString(R.string.txt_mr));
        } else if (profile.title.intValue() == 3) {
            contentBinding.tvTitleUserName.setText(getString(R.string.txt_mrs));
        } else {
            contentBinding.tvTitleUserName.setText(getString(R.string.txt_mx));
        }
        String mobileNumber = profile.mobileNumber;
        // With no mobile number the line shows txt_na and the mobile verification icon is hidden;
        // a number is shown exactly as stored.
        if (mobileNumber == null || mobileNumber.isEmpty()) {
            contentBinding.tvUserMobile.setText(getContext().getString(R.string.txt_na));
            contentBinding.imgMobileStatusVerification.setVisibility(View.INVISIBLE);
        } else {
            contentBinding.tvUserMobile.setText(mobileNumber);
        }
        // Redraws the e-mail line and swaps the e-mail dependent widget before the experience line
        // is written.
        updateAccountWidgets();
        Integer experience;
        if (profile != null && (experience = profile.experience) != null) {
            // experience counts months: 27 gives 27 / 12 = 2 and 27 % 12 = 3, shown as 2yr 3mos;
            // 11 gives 0yr 11mos.
            int modYear = experience / 12;
            int modMonth = experience % 12;
            String fracText = modYear + "yr " + modMonth + "mos";
            contentBinding.tvUserExp.setText(fracText);
        } else {
            // A null experience, as after a user update without doctor details, shows txt_na.
            contentBinding.tvUserExp.setText(getString(R.string.txt_na));
        }
        // Verification views are refreshed only while a host is attached through callbacks.
        if (callbacks != null) {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null) {
                // With no signed-in user, isEmailVerified keeps its last value.
                isEmailVerified = user.isEmailVerified();
            }
            // A verified address shows the verified icon and text and stops the text from taking
            // clicks or focus; an unverified one shows the pending icon and the verify text.
            if (isEmailVerified) {
                contentBinding.imgEmailStatusVerification.setImageResource(R.drawable.ic_verified);
                contentBinding.tvVerifyEmail.setText(R.string.txt_verified);
                contentBinding.tvVerifyEmail.setClickable(false);
                contentBinding.tvVerifyEmail.setFocusable(false);
            } else {
                contentBinding.imgEmailStatusVerification.setImageResource(R.drawable.ic_verification_pending);
                contentBinding.tvVerifyEmail.setText(R.string.text_verify);
            }
        }
    }

    /**
     * Keeps the e-mail line and the widget row in step with profile.userEmail. With an address,
     * Change Password (id 3) replaces Link Email Id (id 5); without one, the reverse. From ids [4,
     * 1, 2], a known e-mail gives [4, 1, 2, 3], and a later empty e-mail appends 5 and drops 3,
     * giving [4, 1, 2, 5].
     */
    public final void updateAccountWidgets() {
        // The e-mail observers outlive the view (their owner is the activity); with no view there
        // is nothing to update.
        if (contentBinding == null) {
            return;
        }
        // profile must be set; each caller assigns it before calling. This local shadows the
        // emailAddress field without changing it.
        String emailAddress = profile.userEmail;
        if (emailAddress != null && !emailAddress.isEmpty()) {
            if (contentBinding != null) {
                contentBinding.tvUserEmail.setText(profile.userEmail);
                // With an email present, the email views are shown, Change Password is added if
                // missing, and the first Link Email Id entry is removed.
                if (!hasWidget(3)) {
                    widgetItems.add(new AccountWidgetModel("Change Password", R.drawable.ic_simple_password, 3));
                    // Appended at the end, so its adapter position is the new size minus one.
                    widgetAdapter.notifyItemInserted(widgetItems.size() - 1);
                }
                contentBinding.imgEmailStatusVerification.setVisibility(View.VISIBLE);
                contentBinding.tvVerifyEmail.setVisibility(View.VISIBLE);
                // The removal inside the for-each is followed at once by break, so the iterator
                // never advances over the changed list and no ConcurrentModificationException
                // arises; only the first entry with id 5 is removed.
                for (AccountWidgetModel model : widgetItems) {
                    if (model.widgetId == 5) {
                        widgetItems.remove(model);
                        // The loop does not track the position of the removed entry, so the whole
                        // adapter is refreshed.
                        widgetAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                return;
            }
        }
        // A null or empty email shows N/A, hides the email verification views, adds Link Email Id
        // if missing, and removes the first Change Password entry.
        contentBinding.tvUserEmail.setText(getContext().getString(R.string.txt_na));
        // With no address there is nothing to verify, so both e-mail verification views are
        // hidden.
        contentBinding.imgEmailStatusVerification.setVisibility(View.INVISIBLE);
        contentBinding.tvVerifyEmail.setVisibility(View.INVISIBLE);
        // hasWidget keeps Link Email Id from being added a second time on repeated calls.
        if (!hasWidget(5)) {
            widgetItems.add(new AccountWidgetModel("Link Email Id", R.drawable.ic_add, 5));
            widgetAdapter.notifyItemInserted(widgetItems.size() - 1);
        }
        // Same remove-then-break pattern as above, here dropping the first Change Password entry.
        for (AccountWidgetModel model : widgetItems) {
            if (model.widgetId == 3) {
                widgetItems.remove(model);
                widgetAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Linear scan of widgetItems for an entry with this widgetId; it returns on the first match
     * and gives false for an empty list.
     */
    private boolean hasWidget(int widgetId) {
        for (AccountWidgetModel model : widgetItems) {
            if (model.widgetId == widgetId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads profileImageUri into the header avatar with Glide; nothing happens while the address
     * is null. It needs an attached activity and a live layoutBinding.
     */
    public final void loadProfileImage() {
        if (profileImageUri != null) {
            // Glide is given the application context, so the request follows the application's
            // lifetime rather than this fragment's. ic_user shows while loading.
            BaseRequestOptions builder = (RequestBuilder) Glide.with(getActivity().getApplicationContext())
                    .load(profileImageUri)
                    .placeholder(R.drawable.ic_user);
            int defaultImageValue = DefaultValues.DEFAULT_IMAGE_VALUE;
            // Disk cache off and memory cache skipped, so each call fetches the image again and a
            // new picture stored at the same address shows up.
            RequestBuilder imageRequest = (RequestBuilder) ((RequestBuilder) builder
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .skipMemoryCache(true);
            // Both callbacks return false, which lets Glide carry on with its normal handling:
            // setting the loaded image, or the ic_user error drawable on failure.
            imageRequest.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }
            });
            ((RequestBuilder) imageRequest.error(R.drawable.ic_user)).into(layoutBinding.avatarImage);
        }
    }


    /**
     * The host activity must implement PhoneVerificationListener; any other host makes attachment
     * throw ClassCastException, so callbacks is set from here on.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PhoneVerificationListener) {
            callbacks = (PhoneVerificationListener) context;
        } else {
            throw new ClassCastException("you can access this class");
        }
    }

    @Override
    public void onRetry() {
        // A retry from the dialog repeats the company details request.
        refreshAccount();
    }

    @Override
    public void onClose() {
        if (callbacks != null) {
            // Closing the dialog turns the host's loading state off; without a host nothing
            // happens.
            callbacks.setLoading(false);
        }
    }
}
