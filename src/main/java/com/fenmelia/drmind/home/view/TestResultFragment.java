/*
 * Shows the outcome of a symptom test and lets the user download, mail or share a PDF report of
 * it. onAttach picks one of three hosts (home, history or doctor) from the interfaces the hosting
 * Context implements and stores that choice in sourceType. Nearly every later branch uses
 * sourceType to pick the matching view model and listener. onViewCreated reads the test data,
 * applies one of two colour schemes by user type, fills the three lists behind the recycler
 * adapters and draws the score. A download first passes a storage-permission check before
 * fetchTestResult asks the view model for the report. writeResponseBodyToDisk saves a response
 * body into Downloads and records the file as the repository's draft, which mail and share need
 * before they can build a FileProvider URI.
 */
package com.fenmelia.drmind.home.view;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;


import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.request.TestResultResponse;
import com.fenmelia.drmind.doctor.model.DoctorHomeViewModel;
import com.fenmelia.drmind.history.model.HistoryViewModel;
import com.fenmelia.drmind.history.model.ScoreModel;
import com.fenmelia.drmind.home.adapter.ReferenceAdapter;
import com.fenmelia.drmind.home.adapter.ScaleScoreAdapter;
import com.fenmelia.drmind.home.adapter.ScaleScorePopupAdapter;
import com.fenmelia.drmind.home.adapter.SymptomTestAdapter;
import com.fenmelia.drmind.home.model.HomeViewModel;
import com.fenmelia.drmind.model.ScaleScoreModel;
import com.fenmelia.drmind.third_party.FenmeliaGradientTextView;
import com.fenmelia.drmind.third_party.circular_progress_indicator.CircularProgressIndicator;

import app.account.callback.DoctorAccountCallback;
import app.cache.AppPrefs;
import app.ui.dialogs.AlertCancelClickListener;
import history.callbacks.HistoryDetailsCallback;
import app.home.callbacks.CancelDialogClickListener;
import app.home.callbacks.ProgressTextFormatter;
import app.home.callbacks.ReportDialogClickListener;
import app.home.callbacks.StoragePermissionCallback;
import app.home.callbacks.TestResultDialogObserver;
import app.home.callbacks.TestResultSnackbarObserver;
import app.home.callbacks.TestResultToastObserver;
import app.home.listener.HomeView;
import app.home.listener.OnCategoryClickListener;
import app.home.model.SymptomTestModel;
import app.model.SingleValueModel;
import app.ui.widget.NetworkRetryDialog;
import app.ui.widget.SpacingItemDecoration;
import app.ui.widget.StyledText;
import app.ui.AppUiHelper;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import timber.log.Timber;

/**
 * Implements OnCategoryClickListener so that rows in the suggested-tests list report clicks back
 * here, and NetworkRetryDialog.Listener so that the retry dialog created in onViewCreated can call
 * onRetry and onClose.
 */
public class TestResultFragment extends Fragment implements OnCategoryClickListener, NetworkRetryDialog.Listener {
    public static final int TYPE_UNSET = 0;
    /**
     * These three lists are handed by reference to the adapters built in onViewCreated, so they
     * are refilled in place with clear and addAll followed by a notify call; replacing a list
     * object would leave its adapter showing the old one.
     */
    public final ArrayList<ScaleScoreModel> scaleScores = new ArrayList<>();
    public final ArrayList<String> references = new ArrayList<>();
    public final ArrayList<SymptomTestModel> otherTests = new ArrayList<>();
    /**
     * Both storage permissions are requested together through storagePermissionLauncher;
     * downloadReport treats the absence of either one as not granted.
     */
    public final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The formatter receives this fragment and is installed on scoreProgressIndicator in
     * onViewCreated.
     */
    public final CircularProgressIndicator.ProgressTextAdapter progressTextAdapter = new ProgressTextFormatter(this);
    //ui
    @BindView(R.id.symptom_title)
    public AppCompatTextView symptomTitle;
    @BindView(R.id.symptom_test_title)
    public AppCompatTextView symptomTestTitle;
    @BindView(R.id.symptom_test_shortTitle_tv)
    public AppCompatTextView symptomTestShortTitleTv;
    @BindView(R.id.symptom_test_result_risk)
    public AppCompatTextView symptomTestRisk;
    @BindView(R.id.symptom_test_result_details)
    public AppCompatTextView symptomTestResultDetails;
    @BindView(R.id.test_result_msg_view)
    public CardView msgNoTestIsAccurateCard;
    @BindView(R.id.score_scale_tv)
    public AppCompatTextView scoreScaleTv;
    @BindView(R.id.reference_tv)
    public AppCompatTextView referenceTv;
    /**
     * ButterKnife injects these colours when onCreateView binds, so showScore can only use
     * primaryDarkColor and blackColor after the view exists.
     */
    @BindColor(R.color.black)
    public int blackColor;
    @BindColor(R.color.primaryDarkColor)
    public int primaryDarkColor;
    @BindColor(R.color.primaryMidColor)
    public int colorPrimaryMid;
    @BindView(R.id.recyclerScale_score)
    public RecyclerView recyclerViewScaleScore;
    @BindView(R.id.recyclerView_reference)
    public RecyclerView recyclerViewReference;
    @BindView(R.id.recyclerView_other_suggestions)
    public RecyclerView recyclerViewOtherSuggestions;
    @BindView(R.id.score_progressIndicator)
    public CircularProgressIndicator scoreProgressIndicator;
    @BindView(R.id.result_view)
    public NestedScrollView resultView;
    @BindView(R.id.scale_info_img)
    public AppCompatImageView scaleInfoImg;
    @BindView(R.id.btn_retest_test)
    public FenmeliaGradientTextView btnRetestTest;
    @BindView(R.id.tv_result)
    public AppCompatTextView resultTv;
    @BindView(R.id.result_date_tv)
    public AppCompatTextView resultDateTv;
    @BindView(R.id.download_share_layout)
    public ConstraintLayout downloadShareLaoyut;
    @BindView(R.id.text_other_suggestions)
    public AppCompatTextView textOtherSuggestions;
    @BindView(R.id.group_other_test)
    public Group group_other_test;
    @BindView(R.id.group_reference)
    public Group group_reference;
    @BindView(R.id.group_retest)
    public Group group_retest;
    @BindView(R.id.space_retest)
    public Space spaceRetest;
    @BindView(R.id.other_text_view)
    public AppCompatTextView otherTextView;
    @BindView(R.id.age_label)
    public AppCompatTextView ageLabel;
    @BindView(R.id.gender_label)
    public AppCompatTextView genderLabel;
    @BindView(R.id.date_label)
    public AppCompatTextView dateLabel;
    @BindView(R.id.view_dashes_l)
    public View viewDashesL;
    @BindView(R.id.view_dashes_r)
    public View viewDashesR;
    @BindView(R.id.gender_text_view)
    public AppCompatTextView genderTextView;
    @BindView(R.id.age_text_view)
    public AppCompatTextView ageTextView;
    //data
    // 3: home flow, 2: history flow, 1: doctor flow
    public int sourceType;
    /**
     * The home and doctor flows fill these in onViewCreated from the selected item, using empty
     * strings when nothing is selected; the history branch there does not assign them.
     */
    public String testTitle, shortTitle, genderText, ageText, symptomName;
    // 4 once a report download has been requested
    public int loadState;
    /**
     * onViewCreated sets both colours according to the theme before it builds SymptomTestAdapter,
     * which receives them as values at construction.
     */
    public int lightColor, darkColor;
    /**
     * The home and doctor flows set this to the current time, and it is then formatted into
     * resultDateTv.
     */
    public Date resultDate;
    /**
     * Holds testResponse.getPdfUrl(); fetchTestResult passes it to getSymptomTestReport and does
     * nothing while it is null.
     */
    public String reportId;
    /**
     * Created with this fragment as its listener, so a retry from the dialog reaches onRetry.
     */
    public NetworkRetryDialog permissionHelper;
    /**
     * In the doctor flow this is read from the "QuestionTestResult" argument; if it is still null
     * when the view is created, none of the result fields, lists or score are filled.
     */
    public TestResultResponse.ResponseData testResponse;
    /**
     * isDarkTheme is computed in onViewCreated and read again by onResume. While isDownloading is
     * true, the download, mail and share buttons do nothing.
     */
    public boolean isDarkTheme, isDownloading;
    /**
     * onAttach sets only the listener that matches the host and clears the rest in onDetach, so
     * the null checks elsewhere select the current host.
     */
    public HomeView homeListener;
    //listeners
    public DoctorAccountCallback doctorHomeListener;
    public HistoryDetailsCallback historyListener;
    //adapters and view models
    public ReferenceAdapter referenceAdapter;
    public ScaleScoreAdapter scaleScoreAdapter;
    public SymptomTestAdapter symptomTestAdapter;
    public HomeViewModel homeViewModel;
    public HistoryViewModel historyViewModel;
    public DoctorHomeViewModel doctorViewModel;
    /**
     * When non-null, its score and maximum are shown instead of the values in testResponse.
     */
    public ScoreModel scoreModel;
    /**
     * Obtained in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;

    /**
     * Registered in onCreate because Fragment.registerForActivityResult throws once the fragment
     * has moved past CREATED.
     */
    public ActivityResultLauncher<String[]> storagePermissionLauncher;

    @Override
    public void onRetry() {
        if (loadState == 4) {
            fetchTestResult();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        Timber.i("onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.i("onResume");
        if (isDarkTheme) {
            AppUiHelper.setNavigationBarColor2(getContext().getResources().getColor(R.color.doctor_home_top_view), getActivity());
            if (doctorHomeListener != null) {
                doctorHomeListener.showTab(getContext().getResources().getColor(R.color.doctor_home_top_view));
            }
            AppUiHelper.setStatusBarColor(getContext().getResources().getColor(R.color.doctor_home_top_view), getActivity());
        } else {
            if (historyListener != null) {
                historyListener.showTab(getContext().getResources().getColor(R.color.doctor_home_top_view));
            }
            if (homeListener != null){
                homeListener.showTab(getContext().getResources().getColor(R.color.doctor_home_top_view));
            }
            AppUiHelper.setNavigationBarColor2(getContext().getResources().getColor(R.color.primaryMidColor), getActivity());
            AppUiHelper.setStatusBarColor(getContext().getResources().getColor(R.color.primaryMidColor), getActivity());
        }
    }



    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        // When isAdded() is false, the view is left without data or theming.
        if (!isAdded()) {
            return;
        }
        if (getActivity() != null) {
            FenmeliaApplication.getInstance().trackScreen("ResultPage", getActivity().getClass().getSimpleName());
        }
        final Context context = view.getContext();
        // The home flow reads the selection from the activity-scoped HomeViewModel it shares with
        // other screens. The test count is incremented every time a view is created, and titles
        // fall back to "" when no item is selected.
        if (sourceType == 3) {
            homeViewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
            homeViewModel.incrementSymptomTestCount();
            symptomName = homeViewModel.getSelectedSymptomName();
            testTitle = homeViewModel.repository.selectedItem == null ? "" : homeViewModel.repository.selectedItem.getTitle();
            shortTitle = homeViewModel.repository.selectedItem == null ? "" : homeViewModel.repository.selectedItem.getShortTitle();
            genderText = AppUiHelper.getGenderLabel(homeViewModel.selectedGender, getContext());
            ageText = String.valueOf(homeViewModel.selectedAge);
            if (homeViewModel.repository.selectedItem != null){
                FenmeliaApplication.getInstance().trackSymptomTest(homeViewModel.repository.selectedItem.getSymptomTestId(),testTitle);
            }
        } else if (sourceType == 1) {
            // Mirrors the home flow against DoctorHomeViewModel. This is the only flow that reads
            // testResponse from the fragment arguments.
            doctorViewModel = new ViewModelProvider(getActivity()).get(DoctorHomeViewModel.class);
            if (getArguments() != null) {
                testResponse = (TestResultResponse.ResponseData) getArguments().getSerializable("QuestionTestResult");
            }
            doctorViewModel.incrementSymptomTestCount();
            symptomName = doctorViewModel.getSelectedSymptomName();
            testTitle = doctorViewModel.repository.selectedItem == null ? "" : doctorViewModel.repository.selectedItem.getTitle();
            shortTitle = doctorViewModel.repository.selectedItem == null ? "" : doctorViewModel.repository.selectedItem.getShortTitle();
            genderText = AppUiHelper.getGenderLabel(doctorViewModel.selectedGender, getContext());
            ageText = String.valueOf(doctorViewModel.selectedAge);
            if (doctorViewModel.repository.selectedItem != null){
                FenmeliaApplication.getInstance().trackSymptomTest(doctorViewModel.repository.selectedItem.getSymptomTestId(),testTitle);
            }
        } else {
            // The history flow only obtains its view model here; its suggestions come from
            // historyViewModel.symptomTests further down.
            historyViewModel = new ViewModelProvider(getActivity()).get(HistoryViewModel.class);
        }

        // user type 1 gets the doctor colour scheme
        isDarkTheme = AppPrefs.getInstance().getUserType() == 1;
        // User type 1 gets white and the doctor gradient colour as lightColor and darkColor; other
        // users get the light and dark primary colours. Those two values drive the text colours
        // below and the suggestion rows.
        if (isDarkTheme) {
            lightColor = getContext().getResources().getColor(R.color.color_white);
            darkColor = getContext().getResources().getColor(R.color.doc_grad_end_color);

            if (doctorHomeListener != null) {
                doctorHomeListener.showTab(getContext().getResources().getColor(R.color.doctor_home_top_view));
            }
            AppUiHelper.setStatusBarColor(getContext().getResources().getColor(R.color.doctor_home_top_view), getActivity());
            AppUiHelper.setNavigationBarColor2(context.getResources().getColor(R.color.doctor_home_top_view), getActivity());
            resultTv.setBackgroundColor(context.getResources().getColor(R.color.doctor_home_top_view));
            resultView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey_lightest)));
            scaleInfoImg.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.doc_grad_end_color)));
            downloadShareLaoyut.setBackgroundColor(context.getResources().getColor(R.color.doctor_home_top_view));
            symptomTestTitle.setTextColor(context.getResources().getColor(R.color.doc_grad_end_color));
            symptomTestShortTitleTv.setTextColor(context.getResources().getColor(R.color.doc_grad_end_color));
            viewDashesL.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.doc_grad_end_color)));
            viewDashesR.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.doc_grad_end_color)));
            btnRetestTest.setStartColor(ContextCompat.getColor(requireContext(), R.color.doc_grad_end_color));
            btnRetestTest.setEndColor(ContextCompat.getColor(requireContext(), R.color.doctor_home_top_view));
            btnRetestTest.updateGradient();
        } else {
            lightColor = getContext().getResources().getColor(R.color.primaryLightestColor);
            darkColor = getContext().getResources().getColor(R.color.primaryDarkColor);
            resultTv.setBackgroundColor(context.getResources().getColor(R.color.primaryMidColor));
            AppUiHelper.setStatusBarColor(getContext().getResources().getColor(R.color.primaryMidColor), getActivity());
            AppUiHelper.setNavigationBarColor2(context.getResources().getColor(R.color.primaryMidColor), getActivity());
            resultView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryMidColor)));
            scaleInfoImg.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryColor)));
            downloadShareLaoyut.setBackgroundColor(context.getResources().getColor(R.color.primaryMidColor));
            symptomTestTitle.setTextColor(context.getResources().getColor(R.color.primaryDarkColor));
            symptomTestShortTitleTv.setTextColor(context.getResources().getColor(R.color.primaryDarkColor));
            viewDashesL.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryMidColor)));
            viewDashesR.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.primaryMidColor)));
            btnRetestTest.setStartColor(ContextCompat.getColor(requireContext(), R.color.primaryDarkColor));
            btnRetestTest.setEndColor(ContextCompat.getColor(requireContext(), R.color.primaryMidColor));
            btnRetestTest.updateGradient();
        }
        // These labels take darkColor whichever scheme was chosen above.
        scoreProgressIndicator.setTextColor(darkColor);
        scoreScaleTv.setTextColor(darkColor);
        referenceTv.setTextColor(darkColor);
        otherTextView.setTextColor(darkColor);
        ageLabel.setTextColor(darkColor);
        genderLabel.setTextColor(darkColor);
        dateLabel.setTextColor(darkColor);

        permissionHelper = NetworkRetryDialog.create(getContext(), this);
        scoreProgressIndicator.setProgressTextAdapter(progressTextAdapter);

        //recyclers
        recyclerViewReference.setLayoutManager(new LinearLayoutManager(context));
        referenceAdapter = new ReferenceAdapter(context, references);
        recyclerViewReference.setAdapter(referenceAdapter);

        // The scale scores use a two-column grid with 5dp spacing. The decoration is added to the
        // RecyclerView of the freshly inflated view, so it is added once per view.
        recyclerViewScaleScore.setLayoutManager(new GridLayoutManager(context, 2));
        int spacing = context.getResources().getDimensionPixelSize(R.dimen._5dp);
        recyclerViewScaleScore.addItemDecoration(new SpacingItemDecoration(spacing, 0));
        scaleScoreAdapter = new ScaleScoreAdapter(context, scaleScores);
        recyclerViewScaleScore.setAdapter(scaleScoreAdapter);

        recyclerViewOtherSuggestions.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Passing this as the listener routes row taps to onCategoryClick, whose position indexes
        // the same otherTests list.
        symptomTestAdapter = new SymptomTestAdapter(context, otherTests, true, lightColor, darkColor, this);
        recyclerViewOtherSuggestions.setAdapter(symptomTestAdapter);

        symptomTitle.setText(symptomName);
        symptomTestTitle.setText(testTitle);
        symptomTestShortTitleTv.setText(shortTitle);
        genderTextView.setText(genderText);
        ageTextView.setText(ageText);
        // This first call reflects whatever the lists held before they are refilled; the call at
        // the end of the block runs again once they hold the new data.
        updateSectionVisibility();
        if (testResponse != null) {
            String severity = testResponse.getSeverity();
            symptomTestRisk.setText(severity);
            // A non-null scoreModel takes precedence over the score carried in the response.
            if (scoreModel == null) {
                showScore(testResponse.getTestScore(), testResponse.getMaxScore());
            } else {
                showScore(scoreModel.currentScore, scoreModel.maxScore);
            }

            // The details view is hidden when the text is null or empty, rather than being shown
            // blank.
            if (testResponse.getDetails() != null && !testResponse.getDetails().isEmpty()) {
                symptomTestResultDetails.setText(testResponse.getDetails());
            } else {
                symptomTestResultDetails.setVisibility(View.GONE);
            }

            // Cleared before each fill because the lists are fields that live as long as the
            // fragment, so recreating the view would otherwise append duplicates.
            scaleScores.clear();
            scaleScores.addAll(testResponse.getScale());
            scaleScoreAdapter.notifyDataSetChanged();

            references.clear();
            references.addAll(testResponse.getReferences());
            referenceAdapter.notifyDataSetChanged();
            otherTests.clear();
            // The suggestion ids are matched against recentItems, and the inner break adds each
            // recent item at most once. The order therefore follows recentItems: with recent items
            // A(id 5), B(7), C(9) and suggestions [9, 5], otherTests becomes [A, C].
            if (sourceType == 3) {
                for (SymptomTestModel test : homeViewModel.repository.recentItems) {
                    for (Integer testId : testResponse.getSuggestions()) {
                        if (testId == test.getSymptomTestId()) {
                            otherTests.add(test);
                            break;
                        }
                    }
                }
                resultDate = new Date();
                resultDate.setTime(System.currentTimeMillis());

            } else if (sourceType == 1) {
                for (SymptomTestModel test : doctorViewModel.repository.recentItems) {
                    for (Integer testId : testResponse.getSuggestions()) {
                        if (testId == test.getSymptomTestId()) {
                            otherTests.add(test);
                            break;
                        }
                    }
                }
                resultDate = new Date();
                resultDate.setTime(System.currentTimeMillis());
            } else {
                // The history flow hides the retest button and its spacer, and draws suggestions
                // from the tests held by its view model.
                group_retest.setVisibility(View.GONE);
                spaceRetest.setVisibility(View.GONE);
                for (SymptomTestModel test : historyViewModel.symptomTests) {
                    for (Integer testId : testResponse.getSuggestions()) {
                        if (testId == test.getSymptomTestId()) {
                            otherTests.add(test);
                            break;
                        }
                    }
                }
            }
            // Produces day, month and four-digit year separated by slashes, using English digits
            // in the device's default time zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            dateFormat.setTimeZone(TimeZone.getDefault());
            resultDateTv.setText(dateFormat.format(resultDate));
            symptomTestAdapter.notifyDataSetChanged();
            updateSectionVisibility();
            // This id is what fetchTestResult requests once the user asks for the report.
            reportId = testResponse.getPdfUrl();
            textOtherSuggestions.setText(testResponse.getSuggestionsTitle());
        }
    }


    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Timber.i("onViewStateRestored");
    }


    @Override
    public void onCategoryClick(final OnCategoryClickListener.CategoryClick category) {
        if (sourceType == 3) {
            homeViewModel.selectSymptom(otherTests.get(category.position));
            homeListener.openCategory(null, null, null);
        } else if (sourceType == 1) {
            doctorViewModel.selectSymptom(otherTests.get(category.position));
            doctorHomeListener.openFragment(null, null, null);
        } else {
            historyViewModel.selectSymptom(otherTests.get(category.position));
            historyListener.scrollToPosition(otherTests.get(category.position).getSymptomTestId());
        }
    }

    @OnClick({R.id.btn_helpline, R.id.tv_helpline, R.id.icon_helpline})
    public void btnCallHelpline() {
        if (homeListener != null) {
            homeListener.resetList();
        }
        if (historyListener != null) {
            historyListener.openHelpline();
        }
        if (sourceType == 1) {
            NavHostFragment.findNavController(this).navigate(R.id.action_testResultFragment2_to_helplineActivity2, null, null);
        }
    }


    @OnClick(R.id.btn_download_report)
    public void btnDownloadReport() {
        if (!isDownloading) {
            downloadReport();
        }
    }

    @OnClick(R.id.btn_mail_report)
    public void btnMailReport() {
        if (!isDownloading) {
            if (sourceType == 3) {
                if (homeViewModel.repository.draft == null) {
                    downloadReport();
                } else {
                    try {
                        sendReportViaMail();
                    } catch (final MalformedURLException e) {
                        e.printStackTrace();
                    }
                }
            } else if (sourceType == 1) {
                if (doctorViewModel.repository.draft == null) {
                    downloadReport();
                } else {
                    try {
                        sendReportViaMail();
                    } catch (final MalformedURLException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (historyViewModel.repository.draft == null) {
                    downloadReport();
                } else {
                    try {
                        sendReportViaMail();
                    } catch (final MalformedURLException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @OnClick(R.id.btn_retest_test)
    public void btnRetestSymptom() {
        if (sourceType == 3) {
            homeViewModel.termsAccepted = true;
            if (testResponse != null) {
                homeViewModel.deleteSymptom(testResponse.getResultId());
                homeViewModel.selectedIndex = testResponse.getResultId();
            }
            if (homeListener != null) {
                homeListener.hideEmptyView();
            }
        } else if (sourceType == 1) {
            doctorViewModel.termsAccepted = true;
            if (testResponse != null) {
                doctorViewModel.deleteSymptom(testResponse.getResultId());
                doctorViewModel.selectedIndex = testResponse.getResultId();
            }
            if (doctorHomeListener != null) {
                doctorHomeListener.showProgress();
            }
        }
    }

    @OnClick(R.id.scale_info_img)
    public void btnScaleScore() {
        Context context = getContext();
        ArrayList<ScaleScoreModel> scaleScores = this.scaleScores;
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater li = LayoutInflater.from(context);
        View promptsView = li.inflate(R.layout.dialog_score_scale, null);
        alertDialogBuilder.setView(promptsView);
        alertDialogBuilder.setCancelable(false);
        AlertDialog alertDialog = alertDialogBuilder.create();
        AppCompatImageView img_close = promptsView.findViewById(R.id.img_close_score_scale);
        RecyclerView recyclerView = promptsView.findViewById(R.id.rv_pop_up_scale_score);
        ScaleScorePopupAdapter scaleScoreAdapter1 = new ScaleScorePopupAdapter(context, scaleScores);
        recyclerView.setAdapter(scaleScoreAdapter1);
        img_close.setOnClickListener(new AlertCancelClickListener(alertDialog));
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setDimAmount(0.85f);
        alertDialog.show();
    }

    @OnClick(R.id.btn_share_report)
    public void btnShareReport() {
        if (!isDownloading) {
            if (sourceType == 3) {
                if (homeViewModel.repository.draft == null) {
                    downloadReport();
                } else {
                    shareReport();
                }
            } else if (sourceType == 1) {
                if (doctorViewModel.repository.draft == null) {
                    downloadReport();
                } else {
                    shareReport();
                }
            } else {
                if (historyViewModel.repository.draft == null) {
                    downloadReport();
                } else {
                    shareReport();
                }
            }
        }
    }
    /**
     * Sets loadState to 4 before the null check, so onRetry will try again even when reportId was
     * null. Each flow observes the report with its own observer class, and the observers are tied
     * to this fragment's lifecycle.
     */
    public final void fetchTestResult() {
        loadState = 4;
        if (reportId == null) {
            return;
        }
        if (sourceType == 3) {
            homeViewModel.getSymptomTestReport(reportId).observe(this, new TestResultToastObserver(this));
        } else if (sourceType == 1) {
            doctorViewModel.getSymptomTestReport(reportId).observe(this, new TestResultSnackbarObserver(this));
        } else {
            historyViewModel.getSymptomTestReport(reportId).observe(this, new TestResultDialogObserver(this));
        }
    }

    /**
     * If either storage permission is missing, the explanatory dialog appears only when the
     * rationale flags for both are true; otherwise the system request is launched and
     * StoragePermissionCallback receives the outcome. Only when both permissions are granted does
     * the fetch start directly.
     */
    public final void downloadReport() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
                alertDialog.setTitle("Storage Permission");
                alertDialog.setMessage("We Need Storage permission to be able to download the report to your phone");
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Enable", new ReportDialogClickListener(this, alertDialog));
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Decline", new CancelDialogClickListener(alertDialog));
                alertDialog.show();
            } else {
                storagePermissionLauncher.launch(storagePermissions, null);
            }
        } else {
            fetchTestResult();
        }
    }
    /**
     * Takes at most the first 20 characters of testTitle, trims them, appends an underscore and a
     * timestamp, strips every space and adds "_report". For example, "Generalized Anxiety Disorder
     * Test" is cut to "Generalized Anxiety " and becomes "GeneralizedAnxiety_<tag>_report". The
     * tag's day has no padding, and hh is the 12-hour clock with no AM/PM marker.
     */
    public final String buildReportFileName() {
        Date today = Calendar.getInstance().getTime();
        Calendar.getInstance().setTime(today);
        String tag = new SimpleDateFormat("dMMyyyy_hhmmss", Locale.ENGLISH).format(today);
        String fileName = (testTitle.substring(0, Math.min(20, testTitle.length())).trim() + "_" + tag.trim()).replaceAll(" ", "");
        Timber.i(fileName + "_report");
        return fileName + "_report";
    }


    /**
     * Parses the draft's value, which writeResponseBodyToDisk stores as the saved file's URI
     * string, into a URL. Returns null if it is malformed. Callers reach this only after checking
     * that the current flow's draft is non-null.
     */
    public final URL getReportUrl() {
        if (sourceType == 3) {
            try {
                return new URL(homeViewModel.repository.draft.value);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        } else if (sourceType == 1) {
            try {
                return new URL(doctorViewModel.repository.draft.value);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        } else {
            try {
                return new URL(historyViewModel.repository.draft.value);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof HomeView) {
            homeListener = (HomeView) context;
            sourceType = 3;
        } else if (context instanceof HistoryDetailsCallback) {
            historyListener = (HistoryDetailsCallback) context;
            sourceType = 2;
        } else if (context instanceof DoctorAccountCallback) {
            doctorHomeListener = (DoctorAccountCallback) context;
            sourceType = 1;
        } else {
            throw new ClassCastException("you can access this class");
        }
    }

    /*helper methods*/
    public final void updateSectionVisibility() {
        if (otherTests.size() == 0) {
            group_other_test.setVisibility(View.GONE);
            spaceRetest.setVisibility(View.VISIBLE);
        } else {
            group_other_test.setVisibility(View.VISIBLE);
            spaceRetest.setVisibility(View.GONE);
        }
        if (references.size() == 0) {
            group_reference.setVisibility(View.GONE);
        } else {
            group_reference.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Whole scores print without decimals, and fractional ones use the "00.00" pattern. For
     * example, 12.0 out of 27 shows "12/" and "27", while 7.5 out of 27 shows "07.50/" and "27".
     * The first piece is bold 20sp in the dark primary colour and the second is light 14sp in
     * black.
     */
    public final void showScore(double score, int maxScore) {
        DecimalFormat df = new DecimalFormat("00.00");
        scoreProgressIndicator.setProgress(score, maxScore);
        String currentDays;
        if (score % 1 == 0) {
            currentDays = Math.round(score) + "/";
        } else {
            currentDays = df.format(score) + "/";
        }

        String token = String.valueOf(maxScore);
        StyledText builder = new StyledText();
        String[] txt = new String[]{
                currentDays,
                token,
        };
        ArrayList<StyledText> futuras = new ArrayList<>();

        futuras.add(new StyledText(primaryDarkColor, ResourcesCompat.getFont(getContext(), R.font.roboto_bold), getContext().getResources().getDimensionPixelSize(R.dimen.dimen_20sp)));
        futuras.add(new StyledText(blackColor, ResourcesCompat.getFont(getContext(), R.font.roboto_light), getContext().getResources().getDimensionPixelSize(R.dimen.dimen_14sp)));

        CharSequence countdown = builder.buildSpannedText(txt, futuras);
        scoreProgressIndicator.setTextCharSequence(countdown);
    }

    /**
     * Turns the draft file's path into a content URI. The authority string must match the
     * FileProvider declared in the manifest, or getUriForFile throws. The mail intent carries that
     * URI as its stream, with a read grant, plus fixed text and subject, and goes through a
     * chooser. Nothing is sent when getReportUrl returns null.
     */
    public final void sendReportViaMail() throws MalformedURLException {
        Timber.i("sendReportViaMail");
        Intent intent = new Intent(Intent.ACTION_SEND);
        URL urlvalue = getReportUrl();
        if (urlvalue != null) {
            File file = new File(urlvalue.getFile());
            Uri uri = FileProvider.getUriForFile(getContext(),
                    "com.fenmelia.drmind.provider", file);
            Timber.i("uri %s", uri);
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("application/pdf");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@support.example"});
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_TEXT, "Medical Report");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Dr Mind Report");
            startActivity(Intent.createChooser(intent, "Choose an Email client"));
        }
    }

    /**
     * Builds an ACTION_SEND for the draft PDF. It adds the calling package and calling activity
     * extras under both the androidx and the support-library keys.
     */
    public final void shareReport() {
        URL urlvalue = getReportUrl();
        if (urlvalue != null) {
            File file = new File(urlvalue.getFile());
            Uri uri = FileProvider.getUriForFile(getContext(), "com.fenmelia.drmind.provider", file);
            Context context = getActivity();
            Objects.requireNonNull(context);
            Intent intent = new Intent().setAction(Intent.ACTION_SEND);
            intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
            intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            Activity activity = null;
            // Unwraps ContextWrapper layers until an Activity is found, so that the
            // calling-activity extra can name its component.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    activity = (Activity) context;
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (activity != null) {
                ComponentName componentName = activity.getComponentName();
                intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
                intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
            }

            intent.setType("application/pdf");
            // The subject reuses the report file name, and its timestamp is taken when the share
            // happens.
            intent.putExtra(Intent.EXTRA_SUBJECT, buildReportFileName());
            ArrayList<Uri> attachments = null;
            if (uri != null) {
                attachments = new ArrayList<>();
                attachments.add(uri);
            }
            // attachments is either null or holds the single URI, so this flag is false and the
            // single-send branch runs. In that branch the URI becomes EXTRA_STREAM and is copied
            // into ClipData with a read grant.
            boolean withoutMainLauncher = attachments != null && attachments.size() > 1;
            if (!withoutMainLauncher) {
                intent.setAction(Intent.ACTION_SEND);
                if (attachments == null || attachments.isEmpty()) {
                    intent.removeExtra(Intent.EXTRA_STREAM);
                    intent.setClipData(null);
                    intent.setFlags(intent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    intent.putExtra(Intent.EXTRA_STREAM, attachments.get(0));
                    migrateStreamToClipData(intent, attachments);
                }
            } else {
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments);
                migrateStreamToClipData(intent, attachments);
            }
            // The chooser also carries the read-grant flag and opens as a new document.
            Intent chooserIntent = Intent.createChooser(intent, "Share To").addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            chooserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(chooserIntent);
        }

    }

    @OnClick(R.id.btn_close_msg_alert)
    public void onClickCloseMsgAlert() {
        msgNoTestIsAccurateCard.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // in the doctor flow, back leads to the doctor booking home
        if (this.sourceType == 1) {
            OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    NavHostFragment.findNavController(TestResultFragment.this).navigate(R.id.action_testResultFragment2_to_pelvoTroHomeFragment, null, null);
                }
            };
            requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        }

        storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new StoragePermissionCallback(this));
    }

    /**
     * Routes the loading state to whichever host listener is set, checking home first, then
     * history, then doctor.
     */
    public final void setLoading(final boolean loading) {
        if (homeListener != null) {
            homeListener.setLoading(loading);
        } else if (historyListener != null) {
            historyListener.setLoading(loading);
        } else if (doctorHomeListener != null) {
            doctorHomeListener.setRefreshing(loading);
        }
    }

    /**
     * Forwards to the single non-null host listener in the same priority order as setLoading, with
     * a different call for each host.
     */
    public final void hideLoading() {
        if (homeListener != null) {
            homeListener.hideKeyboard();
        } else if (historyListener != null) {
            historyListener.showProgress();
        } else if (doctorHomeListener != null) {
            doctorHomeListener.hideProgress();
        }
    }

    /**
     * Shows the message through the host's showError, so each flow uses its own error display.
     */
    public final void showToast(final String message) {
        if (homeListener != null) {
            homeListener.showError(message);
        } else if (historyListener != null) {
            historyListener.showError(message);
        } else if (doctorHomeListener != null) {
            doctorHomeListener.showError(message);
        }
    }



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_result, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    /**
     * Copies the attached content URIs into the intent's ClipData, so the read grant reaches the
     * receiving app.
     */
    public static void migrateStreamToClipData(Intent intent, ArrayList<Uri> attachments) {
        // attachments must hold at least one URI, or get(0) throws. The first URI becomes the
        // raw-URI item with no label, and the loop appends the rest.
        ClipData clipData = ClipData.newRawUri(null, attachments.get(0));
        for (int i = 1; i < attachments.size(); i++) {
            clipData.addItem(new ClipData.Item(attachments.get(i)));
        }
        intent.setClipData(clipData);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /**
     * Copies a report body into the public Downloads folder as buildReportFileName() plus ".pdf".
     * On success it stores the file's URI string, path and name as the current flow's draft, which
     * is what mail and share later read through getReportUrl. It returns false when opening,
     * copying or closing fails.
     */
    public final boolean writeResponseBodyToDisk(final ResponseBody responseBody) {
        Timber.i("writeResponseBodyToDisk");
        try {

            File futureStudioIconFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator +
                    buildReportFileName()
                    + ".pdf");

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                responseBody.contentLength();

                inputStream = responseBody.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                // Each read fills up to 4096 bytes and only that count is written. A 10000-byte
                // body, for instance, may arrive as 4096, 4096 and 1808 bytes before read returns
                // -1.
                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
                }

                outputStream.flush();

                // The draft is recorded only after the whole body has been written and flushed, so
                // a failed copy leaves the previous draft in place.
                if (sourceType == 1) {
                    doctorViewModel.repository.draft = new SingleValueModel(
                            futureStudioIconFile.toURI().toString(),
                            futureStudioIconFile.getPath(),
                            futureStudioIconFile.getName());
                } else if (sourceType == 3) {
                    homeViewModel.repository.draft = new SingleValueModel(
                            futureStudioIconFile.toURI().toString(),
                            futureStudioIconFile.getPath(),
                            futureStudioIconFile.getName());
                } else {
                    historyViewModel.repository.draft = new SingleValueModel(
                            futureStudioIconFile.toURI().toString(),
                            futureStudioIconFile.getPath(),
                            futureStudioIconFile.getName());
                }
                return true;
            } catch (IOException e) {
                e.printStackTrace();

                return false;
            } finally {
                // If closing throws, the IOException replaces a pending return of true and the
                // outer catch returns false, even though the draft has already been recorded.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        AppUiHelper.setNavigationBarColor2((ContextCompat.getColor(getContext(), R.color.app_background)), getActivity());

    }

    @Override
    public void onDetach() {
        super.onDetach();
        homeListener = null;
        doctorHomeListener = null;
        historyListener = null;
    }

    @Override
    public void onClose() {
    }


}
