/*
 * Builds a doctor's home dashboard: a grid of cards that open other screens through the navigation
 * graph, two counters drawn as styled text, and a header with the user's name and profile picture.
 * onCreateView binds views with ButterKnife, and onViewCreated then styles the cards, fills the
 * counters and observes the repository's user LiveData. That LiveData refreshes the name, loads
 * the picture with Glide and colours its border. Taps either navigate or, when the repository
 * lacks the data they need, hand off to the hosting activity through DoctorAccountCallback. That
 * callback is captured in onAttach, so the host activity must implement it.
 */
package com.fenmelia.drmind.doctor.views;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import timber.log.Timber;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.model.DoctorHomeViewModel;

import app.cache.AppPrefs;
import app.api.model.AboutUsResponse;
import app.account.callback.DoctorAccountCallback;
import app.doctor.callbacks.DoctorHomeLoadRunnable;
import app.doctor.callbacks.DoctorImageListener;
import app.ui.widget.StyledText;
import app.ui.AppUiHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Relies on a host activity implementing DoctorAccountCallback and on a DoctorHomeViewModel whose
 * repository exposes userLiveData, aboutUsData and recentItems; click handlers read those
 * repository fields directly.
 */
public class DoctorHomeFragment extends Fragment {

    public static final int initialPage = 0;

    @BindView(R.id.imgChat)
    public AppCompatImageView imgChat;
    @BindView(R.id.imgAppointment)
    public AppCompatImageView imgAppointment;
    @BindView(R.id.imgCalendar)
    public AppCompatImageView imgCalendar;
    @BindView(R.id.imgPatient)
    public AppCompatImageView imgPatient;
    @BindView(R.id.imgEye)
    public AppCompatImageView imgEye;
    @BindView(R.id.imgDrugInfo)
    public AppCompatImageView imgDrugInfo;
    @BindView(R.id.imgMedNews)
    public AppCompatImageView imgMedNews;

    @BindView(R.id.logoutBtn)
    public MaterialButton logoutBtn;
    @BindView(R.id.callSupportBtn)
    public MaterialButton callSupportBtn;
    @BindView(R.id.bannerViewPager)
    public ViewPager2 bannerViewPager;
    @BindView(R.id.cardProfileViews)
    public MaterialCardView cardProfileViews;
    @BindView(R.id.cardMyCalendar)
    public MaterialCardView cardMyCalendar;
    @BindView(R.id.cardMyPatients)
    public MaterialCardView cardMyPatients;
    @BindView(R.id.cardAppointment)
    public MaterialCardView cardAppointment;
    @BindView(R.id.cardDrugInfo)
    public MaterialCardView cardDrugInfo;
    @BindView(R.id.cardPSYCHNews)
    public MaterialCardView cardPSYCHNews;
    @BindView(R.id.appointmentCountLive)
    public AppCompatTextView appointmentCountLive;
    @BindView(R.id.reviewUserAvg)
    public AppCompatTextView reviewUserAvg;
    @BindView(R.id.userNameTv)
    public AppCompatTextView userNameTv;
    @BindView(R.id.currencyUserTv)
    public AppCompatTextView currencyUserTv;
    @BindView(R.id.totalRevenueTv)
    public AppCompatTextView totalRevenueTv;
    @BindView(R.id.myProfilePic)
    public ShapeableImageView myProfilePic;
    @BindView(R.id.cardTakeTest)
    public MaterialCardView cardTakeTest;
    @BindView(R.id.cardOpenChat)
    public MaterialCardView cardOpenChat;
    /**
     * Resolved by ButterKnife when bind runs in onCreateView, so it is ready before onViewCreated
     * builds the styled counters.
     */
    @BindColor(R.color.colorBlack)
    public int colorBlack;

    /**
     * Created in onViewCreated, scoped to this fragment, so any click handler that reads its
     * repository assumes the view has been created.
     */
    public DoctorHomeViewModel viewModel;
    /**
     * Kept so onDestroyView can release the view references bound in onCreateView.
     */
    public Unbinder unbinder;
    /**
     * Set in onAttach; click handlers call it without a null check, while sendSupportEmail checks
     * it first.
     */
    public DoctorAccountCallback accountCallback;

    /**
     * Kept in a final field so the same instance is registered in onResume and unregistered in
     * onPause; ViewPager2 removes callbacks by identity, so a new instance each time could not be
     * removed. Every method body is empty.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails fast at attach time rather than letting a click handler hit a missing callback
        // later.
        if (context instanceof DoctorAccountCallback) {
            accountCallback = (DoctorAccountCallback) context;
        } else {
            throw new ClassCastException("you can access this class");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.doctor_home_fragment, container, false);
        // Binding here, before onViewCreated runs, is what makes every @BindView field non-null
        // when that method touches the views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with removal in onPause, so each resume adds the callback once.
        if (bannerViewPager != null) {
            bannerViewPager.registerOnPageChangeCallback(pageChangeListener);
        }
        AppUiHelper.setStatusBarColor(getResources().getColor(R.color.doctor_home_top_view), getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (getActivity() != null) {
            FenmeliaApplication.getInstance().trackScreen("PELVOTRO", getActivity().getClass().getSimpleName());
        }
        viewModel = new ViewModelProvider(this).get(DoctorHomeViewModel.class);
        // The banner is hidden before any data arrives; nothing in this class shows it again.
        bannerViewPager.setVisibility(View.GONE);
        // Indices 1 to 7 each map to one card in setCardSelected, so these seven calls put every
        // card into the state setCardState gives for true: not clickable, focusable or checkable,
        // with 0.5 elevation.
        setCardSelected(3, true);
        setCardSelected(2, true);
        setCardSelected(1, true);
        setCardSelected(4, true);
        setCardSelected(5, true);
        setCardSelected(7, true);
        setCardSelected(6, true);
        // DecimalFormat("00") pads to two digits, so formatting 0 gives "00" and the first piece
        // is "00/"; with the second piece "00" the counter reads "00/00".
        String text = new DecimalFormat("00").format(Integer.parseInt("0")) + "/";
        String style1 = "00";
        String[] textArray = new String[]{text, style1};
        ArrayList<StyledText> textList = new ArrayList<>();
        // This instance carries no style; it is only used to call buildSpannedText, with the
        // strings and styles passed in matching order: the first piece bold at 30sp, the second
        // light at 16sp.
        StyledText styledText = new StyledText();
        StyledText styledText1 = new StyledText(colorBlack, ResourcesCompat.getFont(requireContext(), R.font.roboto_bold), requireContext().getResources().getDimensionPixelSize(R.dimen.dimen_30sp));
        textList.add(styledText1);
        StyledText styledText2 = new StyledText(colorBlack, ResourcesCompat.getFont(requireContext(), R.font.roboto_light), requireContext().getResources().getDimensionPixelSize(R.dimen.dimen_16sp));
        textList.add(styledText2);
        CharSequence charSequence = styledText.buildSpannedText(textArray, textList);
        appointmentCountLive.setText(charSequence);

        // Same construction as above, but the second piece is "05", so the review counter reads
        // "00/05".
        String text1 = new DecimalFormat("00").format(Integer.parseInt("0")) + "/";
        String style2 = "05";
        String[] textArray1 = new String[]{text1, style2};
        ArrayList<StyledText> textList1 = new ArrayList<>();
        StyledText styledText3 = new StyledText();
        StyledText styledText4 = new StyledText(colorBlack, ResourcesCompat.getFont(requireContext(), R.font.roboto_bold), requireContext().getResources().getDimensionPixelSize(R.dimen.dimen_30sp));
        textList1.add(styledText4);
        StyledText styledText5 = new StyledText(colorBlack, ResourcesCompat.getFont(requireContext(), R.font.roboto_light), requireContext().getResources().getDimensionPixelSize(R.dimen.dimen_16sp));
        textList1.add(styledText5);
        CharSequence charSequence1 = styledText3.buildSpannedText(textArray1, textList1);
        reviewUserAvg.setText(charSequence1);
        String honorific = viewModel.getHonorific(getContext());
        // Shows the name stored in AppPrefs right away; the observer below writes it again once
        // user data arrives.
        setUserNameText(honorific, AppPrefs.getInstance().getUserName());
        // Observing with the view lifecycle owner stops updates after onDestroyView, when unbind
        // has released the views this lambda writes to.
        viewModel.repository.userLiveData.observe(getViewLifecycleOwner(), userModel -> {
            if (userModel != null) {
                Timber.i("User Account Response %s", userModel);
                if (userModel.getUser() != null) {
                    String honorific1 = viewModel.getHonorific(getContext());
                    setUserNameText(honorific1, AppPrefs.getInstance().getUserName());
                    String profileUrl = userModel.getUser().getProfilePicUri();
                    if (profileUrl != null && !profileUrl.isEmpty()) {
                        // Loads with the application context. Both caches are turned off below, so
                        // each emission fetches the picture again. The same drawable resource
                        // serves as placeholder and error image, and DoctorImageListener receives
                        // this fragment to react to the load result.
                        RequestBuilder request = (RequestBuilder) Glide.with(getActivity().getApplicationContext()).load(Uri.parse(profileUrl))
                                .placeholder(2131231414);
                        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) request.diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true);
                        requestBuilder.listener(new DoctorImageListener(DoctorHomeFragment.this));
                        ((RequestBuilder) requestBuilder.error(2131231414)).into(myProfilePic);
                    }
                    // The border of the profile picture shows the account's verification status
                    Integer status = userModel.getUser().getVerificationStatus();
                    // A null status leaves the current border colour unchanged; codes 1 to 5 each
                    // pick a status colour and any other code picks white.
                    if (status != null) {
                        switch (status) {
                            case 1:
                                myProfilePic.setStrokeColorResource(R.color.pending_color);
                                break;
                            case 2:
                                myProfilePic.setStrokeColorResource(R.color.verified_color);
                                break;
                            case 3:
                                myProfilePic.setStrokeColorResource(R.color.inprogress_color);
                                break;
                            case 4:
                                myProfilePic.setStrokeColorResource(R.color.verification_fail_color);
                                break;
                            case 5:
                                myProfilePic.setStrokeColorResource(R.color.block);
                                break;
                            default:
                                myProfilePic.setStrokeColorResource(R.color.color_white);
                                break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerViewPager != null) {
            // Removes the callback added in onResume, keeping registrations balanced across pause
            // and resume cycles.
            bannerViewPager.unregisterOnPageChangeCallback(pageChangeListener);
        }
    }

    /**
     * Maps an index to a card and its icon: 1 appointments, 2 calendar, 3 profile views, 4
     * patients, 5 chat, 6 drug info, 7 news. When isSelected is true the icon gets the drawable
     * whose name ends in "unselected", otherwise the one ending in "selected". Any index outside 1
     * to 7 does nothing.
     */
    public final void setCardSelected(int cardIndex, boolean isSelected) {
        switch (cardIndex) {
            case 1:
                setCardState(isSelected, cardAppointment);
                if (isSelected)
                    imgAppointment.setImageResource(R.drawable.appointment_unselected);
                else
                    imgAppointment.setImageResource(R.drawable.appointment_selected);
                break;
            case 2:
                setCardState(isSelected, cardMyCalendar);
                if (isSelected)
                    imgCalendar.setImageResource(R.drawable.calendar_unselected);
                else
                    imgCalendar.setImageResource(R.drawable.calendar_selected);
                break;
            case 3:
                setCardState(isSelected, cardProfileViews);
                if (isSelected)
                    imgEye.setImageResource(R.drawable.eye_unselected);
                else
                    imgEye.setImageResource(R.drawable.eye_selected);
                break;
            case 4:
                setCardState(isSelected, cardMyPatients);
                if (isSelected)
                    imgPatient.setImageResource(R.drawable.patient_unselected);
                else
                    imgPatient.setImageResource(R.drawable.patient_selected);
                break;
            case 5:
                setCardState(isSelected, cardOpenChat);
                if (isSelected)
                    imgChat.setImageResource(R.drawable.chat_msg__unselected);
                else
                    imgChat.setImageResource(R.drawable.chat_msg_selected);
                break;
            case 6:
                setCardState(isSelected, cardDrugInfo);
                if (isSelected)
                    imgDrugInfo.setImageResource(R.drawable.drug_info_unselected);
                else
                    imgDrugInfo.setImageResource(R.drawable.drug_info_selected);
                break;
            case 7:
                setCardState(isSelected, cardPSYCHNews);
                if (isSelected)
                    imgMedNews.setImageResource(R.drawable.med_news_unselected);
                else
                    imgMedNews.setImageResource(R.drawable.med_news_selected);
                break;
        }
    }

    public final void setCardState(boolean isSelected, MaterialCardView card) {
        if (isSelected) {
            card.setCheckable(false);
            card.setFocusable(false);
            card.setClickable(false);
            card.setCardElevation(0.5f);
        } else {
            card.setCheckable(true);
            card.setFocusable(true);
            card.setClickable(true);
            card.setCardElevation(5.0f);
        }
    }

    /**
     * Joins with one space, so honorific "Dr." and name "A" give "Dr. A"; Java string
     * concatenation renders a null part as "null".
     */
    public final void setUserNameText(String honorific, String userName) {
        String name = honorific + " " + userName;
        userNameTv.setText(name);
    }

    @OnClick(R.id.cardTakeTest)
    public void onClickTakeTest() {
        // Only passes false to the host's setLoading; no navigation happens from this card.
        accountCallback.setLoading(false);
    }

    @OnClick(R.id.cardOpenChat)
    public void onClickVideo() {
        NavHostFragment.findNavController(this).navigate(R.id.action_pelvoTroHomeFragment_to_videoActivity, null, null);
    }

    @OnClick(R.id.cardAppointment)
    public void onClickAppointmentToday() {
        NavHostFragment.findNavController(this).navigate(R.id.action_pelvoTroHomeFragment_to_appointmentFragment, null, null);
    }

    @OnClick(R.id.callSupportBtn)
    public void onClickCallSupport() {
        // The support address comes from repository data that may not be loaded yet when the
        // button is tapped.
        AboutUsResponse.AboutUsData aboutUsData = viewModel.repository.aboutUsData;
        if (aboutUsData == null) {
            // The Handler is created on the click thread, so the DoctorHomeLoadRunnable given this
            // fragment runs on that same thread after 200 ms instead of sending an email now.
            Handler handler = new Handler();
            handler.postDelayed(new DoctorHomeLoadRunnable(this), 200);
        } else {
            sendSupportEmail(aboutUsData.getMailId());
        }
    }

    @OnClick(R.id.cardPSYCHNews)
    public void onClickMedicalHistory() {
        // Navigates only when the repository already holds recent items; when the list is empty it
        // only calls setLoading(true) on the host.
        if (viewModel.repository.recentItems.size() > 0) {
            NavHostFragment.findNavController(this).navigate(R.id.action_pelvoTroHomeFragment_to_historyActivity, null, null);
        } else {
            accountCallback.setLoading(true);
        }
    }

    @OnClick(R.id.cardProfileViews)
    public void onClickReview() {
        NavHostFragment.findNavController(this).navigate(R.id.action_pelvoTroHomeFragment_to_reviewDashboardFragment, null, null);
    }

    @OnClick(R.id.cardMyCalendar)
    public void onClickEarning() {
        NavHostFragment.findNavController(this).navigate(R.id.action_pelvoTroHomeFragment_to_earninigFragment, null, null);
    }

    @OnClick(R.id.logoutBtn)
    public void onClickLogout() {
        NavHostFragment.findNavController(this).navigate(R.id.action_pelvoTroHomeFragment_to_logoutFragment, null, null);
    }

    @OnClick(R.id.cardDrugInfo)
    public void onClickMyProfile() {
        // Opens the account screen only once user data has been emitted; otherwise it asks the
        // host to fetch account details, and the user has to tap again after they load.
        if (viewModel.repository.userLiveData.getValue() != null) {
            NavHostFragment.findNavController(this).navigate(R.id.action_pelvoTroHomeFragment_to_my_account, null, null);
        } else {
            accountCallback.getAccountDetails();
        }
    }

    @OnClick({R.id.cardMyPatients})
    public void onClickNotification() {
        NavHostFragment.findNavController(this).navigate(R.id.action_pelvoTroHomeFragment_to_notificationFragment, null, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen is also tracked in onViewCreated, under "PELVOTRO". That call checks getActivity()
        // for null, but this one does not.
        FenmeliaApplication.getInstance().trackScreen("DrHomePage", getActivity().getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that was never created, since unbinder is only assigned in
        // onCreateView.
        if (unbinder != null)
            unbinder.unbind();
    }

    public final void sendSupportEmail(String email) {
        // A null or empty address produces a message through the host, if one is attached, instead
        // of an intent with no recipient.
        if (email == null || email.equals("")) {
            if (accountCallback != null) {
                accountCallback.showMessage("No Email Id Found!!");
            }
        } else {
            // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to apps that handle
            // email; the recipient and subject travel as extras.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Customer Support");
            Intent chooser = Intent.createChooser(intent, "Choose an Email client");
            startActivity(chooser);
        }
    }
}
