/*
 * Shows the list of past test results, lets the user select entries and delete them, and opens a
 * result screen for a tapped entry. onCreate binds views, gets HistoryViewModel, picks doctor or
 * patient mode from the preferences version, sets a ContextualHistoryAdapter over historyList and
 * schedules a HistoryRefreshRunnable 100 ms later. Each network method stores a code in
 * savedPosition, publishes a LOADING ApiResponse in a new MutableLiveData, enqueues the Retrofit
 * call and attaches an observer bound to this activity; onRetry replays the call that matches the
 * stored code. Selection lives in each HistoryModel's selected flag and is mirrored on the
 * adapter's selectionMode and isActive fields.
 */
package com.fenmelia.drmind.history.view;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.request.TestResultResponse;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.doctor.views.DoctorHomeActivity;
import com.fenmelia.drmind.helpline.view.HelplineActivity;
import com.fenmelia.drmind.history.adapter.ContextualHistoryAdapter;
import com.fenmelia.drmind.history.model.HistoryViewModel;
import com.fenmelia.drmind.history.model.ScoreModel;
import com.fenmelia.drmind.home.HomeActivity;
import com.fenmelia.drmind.home.view.TestResultFragment;

import app.medico.repo.MedicoRepository;
import app.ui.AppUiHelper;
import app.home.MainActivity;
import app.home.HomeController;
import app.api.model.IdListRequest;
import app.api.model.ScoreHistoryResponse;
import app.api.model.SymptomIdRequest;
import app.ui.dialogs.DeleteHistoryDialogFragment;
import app.account.callback.ClinicActionListener;
import app.ui.callbacks.DialogCallback;
import app.ui.widget.FragmentNavigator;
import app.ui.widget.NetworkRetryDialog;
import history.callbacks.HistoryDetailsCallback;
import history.models.HistoryDetailsModel;
import history.models.HistoryModel;
import history.observers.HistoryLoadObserver;
import history.observers.HistoryRefreshRunnable;
import history.observers.HistoryUpdateObserver;
import history.observers.TestResultObserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import timber.log.Timber;

public class HistoryActivity extends MainActivity implements HistoryDetailsCallback, DialogCallback, ContextualHistoryAdapter.SelectionListener, NetworkRetryDialog.Listener, ClinicActionListener {

    public static final int DEFAULT_STATE = 0;

    @BindView(R.id.nestedScrollView2)
    public NestedScrollView nestedScrollViewHistory;

    @BindString(R.string.txt_delete)
    public String deleteTxt;

    @BindString(R.string.txt_clear_all)
    public String clearAllTxt;

    @BindView(R.id.layout_no_history)
    public View noHistoryView;

    @BindView(R.id.root_layout)
    public ConstraintLayout constraintLayoutRoot;

    @BindView(R.id.rv_history_category)
    public RecyclerView recyclerViewHistory;

    @BindView(R.id.btn_clear_history)
    public MaterialButton btnClearHistory;

    @BindView(R.id.title_activity_history)
    public AppCompatTextView titleNoHistoryTv;

    @BindView(R.id.view)
    public View viewBckGradient;

    /**
     * Rows from the last full history response; setStep takes every resultId from here when
     * nothing is selected, to delete everything.
     */
    public ArrayList<ScoreHistoryResponse.ScoreHistoryData> historyEntries = new ArrayList<>();

    public ContextualHistoryAdapter adapter;

    public final Set<Integer> selectedIds = new HashSet<>();

    /**
     * The adapter holds this same list, so flag changes made here show after notifyDataSetChanged.
     */
    public final ArrayList<HistoryModel> historyList = new ArrayList<>();

    public Unbinder unbinder;

    public String title, shortTitle, description, testCode, testName;

    public int historyId, historyTestId, historyScore;

    public ScoreModel score;

    public Date historyDate;

    public int lastResultIndex;

    /**
     * Ids sent to the delete request; setStep or clearSelection rebuilds it before each delete,
     * and a delete retry resends whatever it holds then.
     */
    public final ArrayList<Integer> selectedIdList = new ArrayList<>();

    /**
     * Must be set before clearSelection runs, which reads its resultId.
     */
    public HistoryModel selectedHistory;

    public boolean selectionMode;

    public TestResultResponse.ResponseData responseData;

    public boolean selectAll;

    public boolean singleSelect;

    public NetworkRetryDialog connectivityMonitor;

    public HistoryViewModel viewModel;

    public final ArrayList<HistoryModel> selectedItems = new ArrayList<>();

    public int lastHistoryIndex;

    /**
     * True when the preferences version is 1; it chooses screen tracking, adapter styling and the
     * colours applied in onResume.
     */
    public boolean doctorMode;

    public Animation fadeInAnimation;


    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_history);

        unbinder = ButterKnife.bind(this);

        // ViewModelProvider scoped to this activity returns the same HistoryViewModel across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(HistoryViewModel.class);

        connectivityMonitor = NetworkRetryDialog.create(this, this);

        doctorMode = viewModel.getPreferencesVersion() == 1;

        if (doctorMode) {

            FenmeliaApplication.getInstance().trackScreen("DrHistory", getClass().getSimpleName());
        } else {

            FenmeliaApplication.getInstance().trackScreen("HistoryPage", getClass().getSimpleName());
        }

        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInAnimation.setDuration(2000);

        // Attaches the two-second fade so it plays when the gradient view is shown and drawn.
        viewBckGradient.setAnimation(fadeInAnimation);
        viewBckGradient.setVisibility(View.VISIBLE);

        adapter = new ContextualHistoryAdapter(this, doctorMode, historyList, this);
        recyclerViewHistory.setAdapter(adapter);

        // A no-argument Handler posts to the current thread's looper, here the main thread, so the
        // refresh runs 100 ms after onCreate on the UI thread.
        new Handler().postDelayed(new HistoryRefreshRunnable(this), 100);

        // Attached here and again in onResume, and detached in onPause, so the callback is set
        // only while the activity is resumed after the first pause.
        HomeController.getInstance().attachBaseCallback(this, this);

        // A stored status of "4" loads an AdMob interstitial and "6" loads a Facebook one; the
        // default "0" or any other value loads none.
        if (viewModel.preferences.sharedPreferences.getString("_ads_history_status", "0").equals("4")) {
            HomeController.getInstance().loadAdMobInterstitial();
        } else if (viewModel.preferences.sharedPreferences.getString("_ads_history_status", "0").equals("6")) {
            HomeController.getInstance().loadFacebookInterstitial();
        }
    }


    @Override
    public void onDestroy() {

        // The dialog is dismissed and the views are unbound after super.onDestroy(); unbind also
        // clears the view fields, so nothing may touch them afterwards.
        super.onDestroy();

        Timber.i("Destroy");

        if (connectivityMonitor != null) {

            connectivityMonitor.dismiss();
        }

        if (unbinder != null) {

            unbinder.unbind();
        }
    }

    @Override
    public void onPause() {

        Timber.i("onPause");

        // Detached before super.onPause() so the controller stops calling back into an activity
        // that is leaving the foreground.
        HomeController.getInstance().detachBaseCallback();

        super.onPause();
    }

    @Override
    public void onResume() {

        Timber.i("onResume");

        super.onResume();

        HomeController.getInstance().attachBaseCallback(this, this);

        AppUiHelper.hideKeyboard(this);

        // The mode colours are applied again on every resume, not only once in onCreate.
        if (doctorMode) {

            constraintLayoutRoot.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bck_gradient_doc_two, null));

            viewBckGradient.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.gradient_bck_doc, null));

            AppUiHelper.setStatusBarColor(getResources().getColor(R.color.doctor_home_top_view), this);

            nestedScrollViewHistory.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey_lightest)));
        } else {
            menuAdapter.navigateTo(1, false);

            constraintLayoutRoot.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.corner_banner, null));

            viewBckGradient.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bck_primary_gradient, null));
            AppUiHelper.setDefaultStatusBarColor(this);

            nestedScrollViewHistory.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.app_background)));
        }

        // this is for navigation bar color only
        final int color = getResources().getColor(R.color.app_background);

        getWindow().setNavigationBarColor(color);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onCancelClicked() {
        // Opens the result screen with the values stored from the last row click and result
        // response.
        showResultsScreen();
    }

    @Override
    public void onSaveClicked() {

    }


    /**
     * The position is passed as the symptomTestId extra; FLAG_ACTIVITY_CLEAR_TOP with navigateUpTo
     * returns to an existing home activity and finishes the ones above it. The patient branch also
     * calls resetToHome afterwards.
     */
    @Override
    public void scrollToPosition(int position) {

        popAllFragments();

        if (isDoctor) {

            Intent i = new Intent(getApplicationContext(), DoctorHomeActivity.class);

            i.putExtra("symptomTestId", position);

            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            navigateUpTo(i);
        } else {
            Intent i = new Intent(getApplicationContext(), HomeActivity.class);

            i.putExtra("symptomTestId", position);

            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            navigateUpTo(i);

            resetToHome();
        }
    }

    @Override
    public void onTestSelected(int position) {

    }

    @Override
    public void onClose() {

    }

    /**
     * Deletes only the one entry held in selectedHistory, marking singleSelect, and drops any ids
     * collected earlier.
     */
    @Override
    public void clearSelection() {
        popAllFragments();

        singleSelect = true;

        selectedIdList.clear();

        selectedIdList.add(selectedHistory.resultId);

        deleteSelectedHistory();
    }

    @Override
    public void onHide() {
        // Restores the clear-all label and clears every selection flag.
        updateDeleteButton(false);

        resetSelection();
    }

    @Override
    public void onRetry() {

        // Codes match the network methods: 3 reloads the tapped result, 10 reloads the full list
        // and 11 repeats the delete; any other code does nothing.
        if (savedPosition == 3) {

            loadHistoryForTest();
        } else if (savedPosition == 10) {

            loadAllHistory();
        } else if (savedPosition == 11) {

            deleteSelectedHistory();
        }
    }

    @Override
    public void onRowClicked(HistoryDetailsModel historyDetailsModel) {

        // The clicked row's fields are copied into activity state for showResultsScreen; only
        // historyId goes into the request sent by loadHistoryForTest.
        historyId = historyDetailsModel.resultId;
        historyTestId = historyDetailsModel.ageSelected;
        historyScore = historyDetailsModel.genderId;
        score = historyDetailsModel.scoreModel;
        historyDate = historyDetailsModel.dateTest;

        loadHistoryForTest();
    }

    @Override
    public void popAllFragments() {

        final FragmentManager fragmentManager = getSupportFragmentManager();

        // popBackStack is asynchronous, so the count stays the same while the loop runs and one
        // pop is queued for each back-stack entry.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
            fragmentManager.popBackStack();
        }
    }


    public final void loadAllHistory() {

        // savedPosition is static, so the retry code is shared by every instance of this activity.
        HistoryActivity.savedPosition = 10;

        MedicoRepository repository = viewModel.repository;

        MutableLiveData data = new MutableLiveData();

        ApiResponse response = new ApiResponse<>();
        // The LOADING state is set before observe, so the observer gets it first as soon as it is
        // attached.
        response.currentState = ApiResponse.State.LOADING;
        data.setValue(response);

        repository.api.getHistoryAll().enqueue(new MedicoRepository.ResponseCallback<>(data));

        // Each call makes a new LiveData with its own observer; an earlier LiveData keeps its
        // observer until the activity's lifecycle ends.
        viewModel.historyResponse = data;

        viewModel.historyResponse.observe(this, new HistoryLoadObserver(this));
    }

    public final void loadHistoryForTest() {

        HistoryActivity.savedPosition = 3;

        // The request carries historyId, the resultId copied in onRowClicked.
        SymptomIdRequest request = new SymptomIdRequest(historyId);

        MedicoRepository repository = viewModel.repository;

        MutableLiveData data = new MutableLiveData();

        ApiResponse response = new ApiResponse<>();
        response.currentState = ApiResponse.State.LOADING;
        data.setValue(response);

        repository.api.getHistory(request).enqueue(new MedicoRepository.ResponseCallback<>(data));

        viewModel.testResult = data;

        viewModel.testResult.observe(this, new TestResultObserver(this));
    }

    public final void deleteSelectedHistory() {

        savedPosition = 11;

        // The id list is read when the request is built, so it must be filled before this call.
        IdListRequest request = new IdListRequest(selectedIdList);

        MedicoRepository repository = viewModel.repository;

        MutableLiveData data = new MutableLiveData();

        ApiResponse response = new ApiResponse<>();
        response.currentState = ApiResponse.State.LOADING;
        data.setValue(response);

        repository.api.deleteHistory(request).enqueue(new MedicoRepository.ResponseCallback<>(data));

        // Observed through the local LiveData only; it is not stored on the view model.
        data.observe(this, new HistoryUpdateObserver(this));
    }

    public final void resetSelection() {
        // Every flag is cleared before the adapter leaves selection mode; it is notified both
        // after the flags change and after the modes change.
        for (HistoryModel item : historyList) {
            item.selected = false;
        }
        adapter.notifyDataSetChanged();
        selectionMode = false;
        adapter.isActive = false;
        adapter.selectionMode = selectionMode;
        adapter.notifyDataSetChanged();
    }

    public final void toggleSelection(int position) {
        // Flips the flag only at a position inside the list; an out-of-range position changes
        // nothing, but the checks below still run.
        for (int i = 0; i < historyList.size(); i++) {
            if (position == i) {
                historyList.get(i).selected = !historyList.get(i).selected;
                break;
            }
        }

        boolean hasSelection = hasSelection();

        // Example: clearing the last selected row gives hasSelection false, which ends selection
        // mode, restores the clear-all label and deactivates the adapter; selecting any row
        // switches the label to delete.
        if (!hasSelection) {
            Timber.i(">>>>>>>>>UPODATE");
            selectionMode = false;
            updateDeleteButton(false);
            adapter.isActive = false;
        } else updateDeleteButton(true);

        adapter.selectionMode = hasSelection;

        adapter.notifyDataSetChanged();
    }

    /**
     * Linear scan; an empty list returns false.
     */
    public final boolean hasSelection() {
        for (HistoryModel item : historyList) {
            if (item.selected) {
                return true;
            }
        }
        return false;
    }

    public void showEmptyState(boolean show_empty_view) {

        noHistoryView.setVisibility(show_empty_view ? View.VISIBLE : View.GONE);

        // The clear button is INVISIBLE rather than GONE, so it keeps its place in the layout
        // while the list is hidden.
        btnClearHistory.setVisibility(show_empty_view ? View.INVISIBLE : View.VISIBLE);

        recyclerViewHistory.setVisibility(show_empty_view ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showTab(int color) {
    }

    @Override
    public void showProgress() {

        showReportNotification();
    }

    @Override
    public void openHelpline() {
        // The menu icon is set inactive before the helpline screen opens with a fade transition.
        setMenuIconActive(false);

        Intent intent = new Intent(HistoryActivity.this, HelplineActivity.class);

        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void showResultsScreen() {

        Timber.i("showResultsScreen %s", testName);

        // Fed from activity fields filled earlier; any still unset is passed as null or zero.
        TestResultFragment testResultFragment = new TestResultFragment();
        testResultFragment.testResponse = responseData;
        testResultFragment.symptomName = title;
        testResultFragment.testTitle = shortTitle;
        testResultFragment.genderText = description;
        testResultFragment.ageText = testCode;
        testResultFragment.scoreModel = score;
        testResultFragment.resultDate = historyDate;
        testResultFragment.shortTitle = testName;

        FragmentNavigator.Builder builder = new FragmentNavigator.Builder(this, testResultFragment, R.id.container);
        // Added to the back stack under the same tag, so popAllFragments also removes it.
        builder.tag = "TEST_RESULT_FRAGMENT";
        builder.backStackName = "TEST_RESULT_FRAGMENT";
        builder.animated = false;
        builder.addToBackStack = true;
        builder.build().commit(false);
    }

    @Override
    public void showError(String error) {
        showMessage(error);
    }

    @Override
    public void setStep(int step) {

        // Called to run a delete: with rows selected, it collects their ids walking from the end,
        // so rows 0 and 2 of three give ids in order row 2, row 0. With none selected, it sets
        // selectAll and takes every id in historyEntries.
        selectedIdList.clear();

        if (hasSelection()) {
            selectedItems.clear();

            for (int n = historyList.size() - 1; n >= 0; n--) {

                HistoryModel historyModel = historyList.get(n);

                if (historyModel.selected) {
                    selectedIdList.add(historyModel.resultId);
                    selectedItems.add(historyModel);
                }
            }
        } else {
            selectAll = true;

            for (ScoreHistoryResponse.ScoreHistoryData modelList : historyEntries) {
                selectedIdList.add(modelList.getResultId());
            }
        }

        deleteSelectedHistory();
    }

    @Override
    public void setLoading(boolean loading) {
        setLoading2(loading);
    }

    /**
     * True shows the delete label and false the clear-all label.
     */
    public void updateDeleteButton(boolean hasSelection) {
        if (hasSelection) {

            btnClearHistory.setText(deleteTxt);
        } else {
            btnClearHistory.setText(clearAllTxt);
        }
    }

    @OnClick
    public void clearAllHistory() {

        Timber.i("hisotyry list %s", historyList.toString());

        // The dialog mode is 1 when some rows are selected and 2 when none are; this activity acts
        // as both the dialog's context and its callback target.
        int type = hasSelection() ? 1 : 2;

        DeleteHistoryDialogFragment deleteHistoryDialogFragment = new DeleteHistoryDialogFragment();
        deleteHistoryDialogFragment.context = this;
        deleteHistoryDialogFragment.historyRepository = this;
        deleteHistoryDialogFragment.historyType = 0;
        deleteHistoryDialogFragment.dialogMode = type;

        deleteHistoryDialogFragment.show(getSupportFragmentManager(), "DeleteHistoryDialog");
    }
}
