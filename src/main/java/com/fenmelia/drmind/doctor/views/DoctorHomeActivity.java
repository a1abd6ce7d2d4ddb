package com.fenmelia.drmind.doctor.views;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.request.TestResultResponse;
import com.fenmelia.drmind.doctor.model.DoctorHomeViewModel;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import app.account.callback.DoctorAccountCallback;
import app.api.model.TestIdRequest;
import app.cache.AppPrefs;
import app.doctor.callbacks.DoctorHomeQuestionsObserver;
import app.doctor.callbacks.DoctorHomeStateObserver;
import app.doctor.callbacks.DoctorHomeSymptomsObserver;
import app.doctor.callbacks.FcmTokenListener;
import app.doctor.callbacks.FcmTokenSaveObserver;
import app.doctor.callbacks.TestResultObserver;
import app.home.MainActivity;
import app.ui.AppUiHelper;
import app.ui.widget.NetworkRetryDialog;
import timber.log.Timber;

/**
 * Host of the doctor home graph (home, take-test, the test screens, appointments, earnings,
 * notifications, reviews, logout, and the doctor account activity). It loads what the home
 * fragments ask for through DoctorAccountCallback and keeps the results in DoctorHomeViewModel.
 */
public class DoctorHomeActivity extends MainActivity implements DoctorAccountCallback, NetworkRetryDialog.Listener {

    /** Request that onRetry repeats: 1 account, 2 symptoms, 3 questions, 4 test result. */
    public static final int RETRY_ACCOUNT = 1, RETRY_SYMPTOMS = 2, RETRY_QUESTIONS = 3, RETRY_RESULT = 4;

    public DoctorHomeViewModel viewModel2;
    public FirebaseAuth firebaseAuth;
    public NetworkRetryDialog permissionHelper;
    public TestResultResponse.ResponseData testResult;
    public Binding binding;
    public int retryRequest;
    public boolean showHistory;
    public int selectedTestId;
    /** The take-test screen's search field; its text is the query that DoctorTakeTest searches for. */
    public EditText searchInput;

    /** Views of acitvity_home_doctor that the callbacks touch. */
    public static final class Binding {
        public final View root;
        public final BannerLayout bannerLayout;

        public Binding(View root) {
            this.root = root;
            this.bannerLayout = new BannerLayout(root.findViewById(R.id.doctor_banner_layout));
        }
    }

    public static final class BannerLayout {
        public final View root;
        public final View bannerView;

        public BannerLayout(View root) {
            this.root = root;
            this.bannerView = root.findViewById(R.id.doctor_banner_view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitvity_home_doctor);
        binding = new Binding(findViewById(R.id.doctor_home_root));
        viewModel2 = new ViewModelProvider(this).get(DoctorHomeViewModel.class);
        firebaseAuth = FirebaseAuth.getInstance();
        permissionHelper = NetworkRetryDialog.create(this, this);
        AppUiHelper.setStatusBarColor(getResources().getColor(R.color.doctor_home_top_view), this);
        getAccountDetails();
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenListener(this));
    }

    /** Wires the search field: shown on the take-test screen only, each change handed to DoctorTakeTest. */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        searchInput = findViewById(R.id.doctor_search_input);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel2.message.setValue(s.toString());
            }
        });
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_doctor_home_fragment);
        host.getNavController().addOnDestinationChangedListener((controller, destination, arguments) ->
                searchInput.setVisibility(destination.getId() == R.id.doctorTakeTest ? View.VISIBLE : View.GONE));
    }

    public NavHostFragment getNavHost() {
        return (NavHostFragment) getSupportFragmentManager().getPrimaryNavigationFragment();
    }

    public void setProgressBar(boolean isLoading) {
        setLoading2(isLoading);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        setLoading2(isRefreshing);
    }

    @Override
    public void showProgress() {
        setLoading2(true);
    }

    @Override
    public void hideProgress() {
        setLoading2(false);
    }

    @Override
    public void showError(String error) {
        if (error != null) {
            showMessage(error);
        }
    }

    /**
     * Signs out locally and opens login. A forced logout shows the server's message first.
     */
    public void logout(boolean forceLogout, String message) {
        Timber.i("logout %s", forceLogout);
        if (forceLogout) {
            showError(message);
        }
        signOut(forceLogout);
    }

    /**
     * Sends a new FCM token to the backend once; the saved token is stored when the call succeeds.
     */
    public void updateFcmToken(String token) {
        String current = AppPrefs.getInstance().getCurrentFcmTokenId();
        if (token == null || token.equals(current)) {
            return;
        }
        viewModel2.updateFcmToken(token);
        viewModel2.fcmTokenResult.observe(this, new FcmTokenSaveObserver(token));
    }

    /** Opens the result of the test the doctor just finished. */
    public void showResult() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("QuestionTestResult", testResult);
        NavHostFragment host = getNavHost();
        if (host != null) {
            host.getNavController().navigate(R.id.testResultFragment2, bundle);
        }
    }

    @Override
    public void getAccountDetails() {
        retryRequest = RETRY_ACCOUNT;
        viewModel2.statusResult = viewModel2.repository.fetchUserAccount();
        viewModel2.statusResult.observe(this, new DoctorHomeStateObserver(this));
    }

    /**
     * Loads the symptom list, then opens the take-test screen, or the history when showHistory is
     * true.
     */
    @Override
    public void setLoading(boolean showHistory) {
        this.showHistory = showHistory;
        retryRequest = RETRY_SYMPTOMS;
        viewModel2.profileResult = viewModel2.repository.getSymptoms();
        viewModel2.profileResult.observe(this, new DoctorHomeSymptomsObserver(this, showHistory));
    }

    /** Starts the chosen test: loads its questions, then the observer opens the age step. */
    @Override
    public void onItemSelected(int testId) {
        selectedTestId = testId;
        retryRequest = RETRY_QUESTIONS;
        viewModel2.selectById(testId);
        viewModel2.detailResult = viewModel2.repository.fetchData(new TestIdRequest(testId));
        viewModel2.detailResult.observe(this, new DoctorHomeQuestionsObserver(this));
    }

    /** Sends the answers of the finished test; TestResultObserver then shows the result. */
    @Override
    public void refreshData() {
        retryRequest = RETRY_RESULT;
        viewModel2.submitTestResult();
        viewModel2.testResult.observe(this, new TestResultObserver(this));
    }

    @Override
    public void setSelectedIndex(int index) {
        selectedPosition = index;
    }

    /** Opens the details of the test selected in the view model (from the result screen). */
    @Override
    public void openFragment(View view, String stringTransitionName, Fragment fragment) {
        NavHostFragment host = getNavHost();
        if (host != null) {
            host.getNavController().navigate(R.id.testDetailsFragment2);
        }
    }

    /** Step 2 of a test is the questions screen. */
    public void navigateToStep(int step) {
        NavHostFragment host = getNavHost();
        if (step == 2 && host != null) {
            host.getNavController().navigate(R.id.questionsTestFragment2);
        }
    }

    @Override
    public void showTab(int color) {
        AppUiHelper.setStatusBarColor(color, this);
    }

    public void updateScreenColor(int color) {
        AppUiHelper.setStatusBarColor(color, this);
    }

    /** The search's close button: an empty query, which brings back the tabs. */
    public void onSearchClosed() {
        searchInput.setText("");
    }

    @Override
    public void onRetry() {
        switch (retryRequest) {
            case RETRY_ACCOUNT:
                getAccountDetails();
                break;
            case RETRY_SYMPTOMS:
                setLoading(showHistory);
                break;
            case RETRY_QUESTIONS:
                onItemSelected(selectedTestId);
                break;
            case RETRY_RESULT:
                refreshData();
                break;
        }
    }

    @Override
    public void onClose() {
        permissionHelper.dismiss();
    }
}
