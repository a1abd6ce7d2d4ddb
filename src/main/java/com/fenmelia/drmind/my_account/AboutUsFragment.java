/*
 * Shows the about-us screen and sends user feedback from it. onCreateView binds every view of the
 * layout into one binding. onViewCreated wires the click handlers, starts the entry animation and
 * fills the text from company data. The host is captured in onAttach as either a ProgressView or a
 * PhoneVerificationListener, and the loading indicator is switched off through whichever one was
 * set. Company data comes from the repository cache of the activity-scoped MyAccountViewModel when
 * a PhoneVerificationListener host has it; otherwise a runnable loads it after 200 ms. The action
 * field records the last request so the retry dialog can repeat it.
 */
package com.fenmelia.drmind.my_account;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.my_account.model.MyAccountViewModel;

import app.account.ui2.AboutUsBackClickListener;
import app.account.ui2.AboutUsDataObserver;
import app.account.ui2.AboutUsFragmentArgs;
import app.account.ui2.AboutUsLoadRunnable;
import app.account.ui2.AboutUsResponseObserver;
import app.account.ui2.EmailSupportClickListener;
import app.account.ui2.FacebookClickListener;
import app.account.ui2.InstagramClickListener;
import app.account.ui2.ProgressView;
import app.account.ui2.RateAppClickListener;
import app.main.core.aboutus.SelectableItem;
import app.account.ui2.WebsiteClickListener;
import app.account.ui.PhoneVerificationListener;
import app.api.model.AboutUsResponse;
import app.api.model.FeedbackRequest;
import app.ui.binding.ButtonCardFormBinding;
import app.ui.widget.NetworkRetryDialog;

import timber.log.Timber;

/**
 * Acts as its own NetworkRetryDialog listener, so the dialog created in onViewCreated calls
 * onRetry and onClose on this fragment.
 */
public class AboutUsFragment extends Fragment implements NetworkRetryDialog.Listener {
    /**
     * Kind of the last request, read by onRetry: 8 means a feedback submit (set in submitFeedback)
     * and 9 means an about-us data load. Any other value, including the initial 0, makes a retry
     * do nothing.
     */
    public int action;
    /**
     * Receives AboutUsData.getMailId() when onViewCreated copies the cached data.
     */
    public String companyEmail;
    /**
     * Receives AboutUsData.getInstagramId() when onViewCreated copies the cached data.
     */
    public String companyName;
    /**
     * Receives AboutUsData.getFacebookId() when onViewCreated copies the cached data.
     */
    public String companyPhone;
    /**
     * Text for the about card; populateViews hides the card when this is null or empty.
     */
    public String description;
    /**
     * Set in onAttach when the host context is a ProgressView, and then preferred over parent for
     * the loading indicator.
     */
    public ProgressView host;
    public MyAccountViewModel myAccountViewModel;
    /**
     * Set in onAttach only when the context is not a ProgressView, so host and parent are never
     * both set. A non-null parent also makes onViewCreated try the cached data first.
     */
    public PhoneVerificationListener parent;
    /**
     * Retry dialog created in onViewCreated with this fragment as its listener.
     */
    public NetworkRetryDialog progressDialog;
    /**
     * Built in onCreateView; onViewCreated, submitFeedback and populateViews all read views
     * through it, so they rely on onCreateView having run first.
     */
    public ButtonCardFormBinding screenBinding;
    /**
     * Shown as the text of the website button by populateViews when non-null.
     */
    public String webLink;

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that implements both interfaces is stored only as host. Any context
        // implementing neither throws ClassCastException, so after onAttach returns, exactly one
        // of host and parent is non-null.
        if (context instanceof ProgressView) {
            this.host = (ProgressView) context;
        } else if (context instanceof PhoneVerificationListener) {
            this.parent = (PhoneVerificationListener) context;
        } else {
            throw new ClassCastException("you can access this class");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        // Skips all setup when the fragment is no longer attached to its activity.
        if (!isAdded()) {
            return;
        }
        // Without arguments the subtitle keeps whatever visibility the layout gives it.
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            int userType = AboutUsFragmentArgs.fromBundle(bundle2).getUserType();
            Timber.i("userTpe %s", Integer.valueOf(userType));
            // User type 1 hides the subtitle; any other value, such as 2, shows it.
            if (userType == 1) {
                this.screenBinding.subtitleText.setVisibility(View.GONE);
            } else {
                this.screenBinding.subtitleText.setVisibility(View.VISIBLE);
            }
        }
        FenmeliaApplication.getInstance().trackScreen("AboutUsPage", getClass().getSimpleName());
        this.progressDialog = NetworkRetryDialog.create(requireContext(), this);
        // Scoped to the activity, so this view model and its repository cache are shared with
        // other fragments of the same activity.
        this.myAccountViewModel = new ViewModelProvider(getActivity()).get(MyAccountViewModel.class);
        Animation loadAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.item_animation_fall_down);
        AnimationUtils.loadAnimation(view.getContext(), R.anim.fade_in).setDuration(1500L);
        // Plays the fall-down animation over the whole root layout as the screen appears.
        this.screenBinding.root.startAnimation(loadAnimation);
        // A ConstraintLayout Group only lists view ids, so each referenced view gets its own
        // listener and the whole group acts as one tap target for the same action.
        for (int i2 : this.screenBinding.groupThree.getReferencedIds()) {
            view.findViewById(i2).setOnClickListener(new EmailSupportClickListener(this));
        }
        for (int i3 : this.screenBinding.groupOne.getReferencedIds()) {
            view.findViewById(i3).setOnClickListener(new FacebookClickListener(this));
        }
        for (int i4 : this.screenBinding.groupTwo.getReferencedIds()) {
            view.findViewById(i4).setOnClickListener(new InstagramClickListener(this));
        }
        for (int i5 : this.screenBinding.groupFour.getReferencedIds()) {
            view.findViewById(i5).setOnClickListener(new RateAppClickListener(this));
        }
        for (int i6 : this.screenBinding.groupFive.getReferencedIds()) {
            view.findViewById(i6).setOnClickListener(new SelectableItem(this));
        }
        // cancelButton is the button that populateViews labels with the web link, so it gets the
        // website listener.
        this.screenBinding.cancelButton.setOnClickListener(new WebsiteClickListener(this));
        this.screenBinding.submitButton.setOnClickListener(new AboutUsBackClickListener(this));
        // Only a PhoneVerificationListener host reads the cached data here; a ProgressView host
        // always goes through the delayed load below.
        if (this.parent != null) {
            AboutUsResponse.AboutUsData aboutUsData = this.myAccountViewModel.repository.aboutUsData;
            if (aboutUsData == null) {
                // Cache still empty: defer the load by 200 ms on a Handler bound to the current
                // (main) thread, and leave the fields unset for now.
                new Handler().postDelayed(new AboutUsLoadRunnable(this), 200L);
                return;
            }
            // Copies the cached values into the fields, so populateViews can show the description
            // and web link right away without a delay.
            this.companyName = aboutUsData.getMailId();
            this.companyEmail = aboutUsData.getInstagramId();
            this.companyPhone = aboutUsData.getFacebookId();
            this.webLink = aboutUsData.getWebLink();
            this.description = aboutUsData.getGeneral();
            populateViews();
            return;
        }
        // ProgressView host: always load after 200 ms, even when the repository cache already
        // holds data.
        new Handler().postDelayed(new AboutUsLoadRunnable(this), 200L);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_about_us, viewGroup, false);
        int id;
        // Binds every view of the layout; the first missing one aborts with its resource name
        missingId: {
            // Each id is stored before its lookup, so after a break the id still names the view
            // that was missing.
            id = R.id.appCompatTextView2;
            AppCompatTextView appCompatTextView2 = view.findViewById(id);
            if (appCompatTextView2 == null) {
                break missingId;
            }
            id = R.id.appCompatTextView3;
            AppCompatTextView appCompatTextView3 = view.findViewById(id);
            if (appCompatTextView3 == null) {
                break missingId;
            }
            id = R.id.appCompatTextView4;
            AppCompatTextView appCompatTextView4 = view.findViewById(id);
            if (appCompatTextView4 == null) {
                break missingId;
            }
            id = R.id.appCompatTextView5;
            AppCompatTextView appCompatTextView5 = view.findViewById(id);
            if (appCompatTextView5 == null) {
                break missingId;
            }
            id = R.id.appCompatTextView6;
            AppCompatTextView appCompatTextView6 = view.findViewById(id);
            if (appCompatTextView6 == null) {
                break missingId;
            }
            id = R.id.btn_submit_feedback;
            MaterialButton btnSubmitFeedback = view.findViewById(id);
            if (btnSubmitFeedback == null) {
                break missingId;
            }
            id = R.id.card_about;
            MaterialCardView cardAbout = view.findViewById(id);
            if (cardAbout == null) {
                break missingId;
            }
            id = R.id.card_company_info;
            MaterialCardView cardCompanyInfo = view.findViewById(id);
            if (cardCompanyInfo == null) {
                break missingId;
            }
            id = R.id.card_feedback;
            MaterialCardView cardFeedback = view.findViewById(id);
            if (cardFeedback == null) {
                break missingId;
            }
            id = R.id.et_feedback;
            AppCompatEditText etFeedback = view.findViewById(id);
            if (etFeedback == null) {
                break missingId;
            }
            id = R.id.group3;
            Group group3 = view.findViewById(id);
            if (group3 == null) {
                break missingId;
            }
            id = R.id.group_fb;
            Group groupFb = view.findViewById(id);
            if (groupFb == null) {
                break missingId;
            }
            id = R.id.group_instagram;
            Group groupInstagram = view.findViewById(id);
            if (groupInstagram == null) {
                break missingId;
            }
            id = R.id.group_mail;
            Group groupMail = view.findViewById(id);
            if (groupMail == null) {
                break missingId;
            }
            id = R.id.group_rate;
            Group groupRate = view.findViewById(id);
            if (groupRate == null) {
                break missingId;
            }
            id = R.id.group_share;
            Group groupShare = view.findViewById(id);
            if (groupShare == null) {
                break missingId;
            }
            id = R.id.guideline212;
            Guideline guideline212 = view.findViewById(id);
            if (guideline212 == null) {
                break missingId;
            }
            id = R.id.guideline214;
            Guideline guideline214 = view.findViewById(id);
            if (guideline214 == null) {
                break missingId;
            }
            id = R.id.guideline215;
            Guideline guideline215 = view.findViewById(id);
            if (guideline215 == null) {
                break missingId;
            }
            id = R.id.guideline222;
            Guideline guideline222 = view.findViewById(id);
            if (guideline222 == null) {
                break missingId;
            }
            id = R.id.guideline223;
            Guideline guideline223 = view.findViewById(id);
            if (guideline223 == null) {
                break missingId;
            }
            id = R.id.guideline224;
            Guideline guideline224 = view.findViewById(id);
            if (guideline224 == null) {
                break missingId;
            }
            id = R.id.guideline245;
            Guideline guideline245 = view.findViewById(id);
            if (guideline245 == null) {
                break missingId;
            }
            id = R.id.guideline246;
            Guideline guideline246 = view.findViewById(id);
            if (guideline246 == null) {
                break missingId;
            }
            id = R.id.guideline57;
            Guideline guideline57 = view.findViewById(id);
            if (guideline57 == null) {
                break missingId;
            }
            id = R.id.guideline59;
            Guideline guideline59 = view.findViewById(id);
            if (guideline59 == null) {
                break missingId;
            }
            id = R.id.guideline63;
            Guideline guideline63 = view.findViewById(id);
            if (guideline63 == null) {
                break missingId;
            }
            id = R.id.guideline64;
            Guideline guideline64 = view.findViewById(id);
            if (guideline64 == null) {
                break missingId;
            }
            id = R.id.guideline65;
            Guideline guideline65 = view.findViewById(id);
            if (guideline65 == null) {
                break missingId;
            }
            id = R.id.guideline66;
            Guideline guideline66 = view.findViewById(id);
            if (guideline66 == null) {
                break missingId;
            }
            id = R.id.guideline67;
            Guideline guideline67 = view.findViewById(id);
            if (guideline67 == null) {
                break missingId;
            }
            id = R.id.guideline68;
            Guideline guideline68 = view.findViewById(id);
            if (guideline68 == null) {
                break missingId;
            }
            id = R.id.guideline69;
            Guideline guideline69 = view.findViewById(id);
            if (guideline69 == null) {
                break missingId;
            }
            id = R.id.guideline70;
            Guideline guideline70 = view.findViewById(id);
            if (guideline70 == null) {
                break missingId;
            }
            id = R.id.guideline71;
            Guideline guideline71 = view.findViewById(id);
            if (guideline71 == null) {
                break missingId;
            }
            id = R.id.guideline72;
            Guideline guideline72 = view.findViewById(id);
            if (guideline72 == null) {
                break missingId;
            }
            id = R.id.guideline74;
            Guideline guideline74 = view.findViewById(id);
            if (guideline74 == null) {
                break missingId;
            }
            id = R.id.guideline75;
            Guideline guideline75 = view.findViewById(id);
            if (guideline75 == null) {
                break missingId;
            }
            id = R.id.guideline77;
            Guideline guideline77 = view.findViewById(id);
            if (guideline77 == null) {
                break missingId;
            }
            id = R.id.guideline78;
            Guideline guideline78 = view.findViewById(id);
            if (guideline78 == null) {
                break missingId;
            }
            id = R.id.guideline79;
            Guideline guideline79 = view.findViewById(id);
            if (guideline79 == null) {
                break missingId;
            }
            id = R.id.guideline80;
            Guideline guideline80 = view.findViewById(id);
            if (guideline80 == null) {
                break missingId;
            }
            id = R.id.guideline81;
            Guideline guideline81 = view.findViewById(id);
            if (guideline81 == null) {
                break missingId;
            }
            id = R.id.guideline86;
            Guideline guideline86 = view.findViewById(id);
            if (guideline86 == null) {
                break missingId;
            }
            id = R.id.img_facebook;
            AppCompatImageView imgFacebook = view.findViewById(id);
            if (imgFacebook == null) {
                break missingId;
            }
            id = R.id.img_instagram;
            AppCompatImageView imgInstagram = view.findViewById(id);
            if (imgInstagram == null) {
                break missingId;
            }
            id = R.id.img_mail_us;
            AppCompatImageView imgMailUs = view.findViewById(id);
            if (imgMailUs == null) {
                break missingId;
            }
            id = R.id.img_rate_us;
            AppCompatImageView imgRateUs = view.findViewById(id);
            if (imgRateUs == null) {
                break missingId;
            }
            id = R.id.img_share;
            AppCompatImageView imgShare = view.findViewById(id);
            if (imgShare == null) {
                break missingId;
            }
            id = R.id.msg_company_about_us;
            AppCompatTextView msgCompanyAboutUs = view.findViewById(id);
            if (msgCompanyAboutUs == null) {
                break missingId;
            }
            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = view.findViewById(id);
            if (nestedScrollView == null) {
                break missingId;
            }
            id = R.id.textView;
            TextView textView = view.findViewById(id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.tv_about_us;
            AppCompatTextView tvAboutUs = view.findViewById(id);
            if (tvAboutUs == null) {
                break missingId;
            }
            id = R.id.tv_feedback;
            TextView tvFeedback = view.findViewById(id);
            if (tvFeedback == null) {
                break missingId;
            }
            id = R.id.tv_or_visit_us;
            AppCompatTextView tvOrVisitUs = view.findViewById(id);
            if (tvOrVisitUs == null) {
                break missingId;
            }
            id = R.id.tv_web_link;
            MaterialButton tvWebLink = view.findViewById(id);
            if (tvWebLink == null) {
                break missingId;
            }
            // The layout root must be a ConstraintLayout; any other root type throws
            // ClassCastException at this cast.
            ConstraintLayout root = (ConstraintLayout) view;
            // Reached only when every lookup succeeded. The binding keeps all these views for the
            // rest of the fragment's view lifetime.
            this.screenBinding = new ButtonCardFormBinding(root, appCompatTextView2, appCompatTextView3,
                    appCompatTextView4, appCompatTextView5, appCompatTextView6, btnSubmitFeedback, cardAbout,
                    cardCompanyInfo, cardFeedback, etFeedback, group3, groupFb, groupInstagram, groupMail,
                    groupRate, groupShare, guideline212, guideline214, guideline215, guideline222, guideline223,
                    guideline224, guideline245, guideline246, guideline57, guideline59, guideline63, guideline64,
                    guideline65, guideline66, guideline67, guideline68, guideline69, guideline70, guideline71,
                    guideline72, guideline74, guideline75, guideline77, guideline78, guideline79, guideline80,
                    guideline81, guideline86, imgFacebook, imgInstagram, imgMailUs, imgRateUs, imgShare,
                    msgCompanyAboutUs, nestedScrollView, textView, tvAboutUs, tvFeedback, tvOrVisitUs, tvWebLink);
            return root;
        }
        // getResourceName returns the full form package:id/name, for example ending in
        // id/et_feedback, so the message names exactly which view is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Closing the retry dialog neither reloads data nor resends feedback.
     */
    @Override // app.ui.widget.NetworkRetryDialog.Listener
    public void onClose() {
    }

    @Override // app.ui.widget.NetworkRetryDialog.Listener
    public void onRetry() {
        // Repeats the request that was last attempted: 9 reloads the about-us data, 8 resends the feedback
        int action = this.action;
        // Only 9 and 8 are handled; for any other action value a retry does nothing.
        if (action == 9) {
            this.action = 9;
            this.myAccountViewModel.fetchCompanyDetails();
            // Each retry observes the new LiveData that fetchCompanyDetails made, scoped to this
            // fragment's lifecycle.
            this.myAccountViewModel.companyDetailsResult.observe(this, new AboutUsDataObserver(this));
        } else if (action == 8) {
            // Reads the input field again, so the resend uses whatever text the field holds at
            // retry time.
            submitFeedback();
        }
    }

    /**
     * Turns the loading indicator off through the host captured in onAttach. It must not run
     * before onAttach, because when host is null the parent is used without a null check.
     */
    public final void hideProgress() {
        ProgressView progressView = this.host;
        if (progressView != null) {
            progressView.setLoading2(false);
        } else {
            this.parent.setLoading(false);
        }
    }

    /**
     * Same steps as hideProgress: setLoading2(false) on a ProgressView host, otherwise
     * setLoading(false) on the parent.
     */
    public final void hideLoading() {
        ProgressView progressView = this.host;
        if (progressView != null) {
            progressView.setLoading2(false);
        } else {
            this.parent.setLoading(false);
        }
    }

    /**
     * Sends the typed feedback through the view model's repository and observes the reply. The
     * AboutUsResponseObserver handles the result, and a failed send can be repeated from onRetry
     * because action is set to 8.
     */
    public final void submitFeedback() {
        String obj = this.screenBinding.inputField.getEditableText().toString();
        // Set before the empty check, so a retry after an empty submit calls this method again and
        // still sends nothing.
        this.action = 8;
        // Empty text sends no request and registers no observer.
        if (!(obj == null || obj.length() == 0)) {
            MyAccountViewModel myAccountViewModel = this.myAccountViewModel;
            // The login id comes from the stored _user_email preference; a missing entry gives an
            // empty string, not null.
            String loginId = myAccountViewModel.preferences.sharedPreferences.getString("_user_email", "");
            String userToken = this.myAccountViewModel.getUserToken();
            // The third and fourth request fields are passed as null; only the login id, the
            // feedback text and the user token are filled.
            FeedbackRequest feedbackRequest = new FeedbackRequest(loginId, obj, null, null, userToken);
            // Each submit replaces the view model's feedbackResponse with a new LiveData returned
            // by the repository.
            myAccountViewModel.feedbackResponse = myAccountViewModel.repository.sendFeedback(feedbackRequest);
            // Observed with the view lifecycle, so the observer is removed when this fragment's
            // view is destroyed. Each submit adds one observer to its own new LiveData.
            this.myAccountViewModel.feedbackResponse.observe(getViewLifecycleOwner(), new AboutUsResponseObserver(this));
        }
    }

    public final void populateViews() {
        String description = this.description;
        // Example: description "" hides cardView, while "We build apps" shows cardView with that
        // text in titleText.
        if (description != null && !description.isEmpty()) {
            this.screenBinding.cardView.setVisibility(View.VISIBLE);
            this.screenBinding.titleText.setText(this.description);
        } else {
            this.screenBinding.cardView.setVisibility(View.GONE);
        }
        // A null web link leaves the website button with the text from the layout.
        String str = this.webLink;
        if (str != null) {
            this.screenBinding.cancelButton.setText(str);
        }
    }
}
