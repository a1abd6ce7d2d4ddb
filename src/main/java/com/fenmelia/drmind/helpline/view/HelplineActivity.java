/*
 * Shows a helpline screen built on a MotionLayout and recolors the status and navigation bars as
 * the layout moves between its states. Reaching the end state builds the RecyclerView adapter over
 * the shared helplines list and posts a delayed initializer. Loading the list and sending feedback
 * both go through the view model's repository, and the results come back as LiveData to separate
 * observer classes. requestState records which of the two requests ran last, so onRetry from the
 * retry dialog can run it again with the saved arguments. dialNumber places a call directly, and
 * onCallDismissed opens this app's system settings page.
 */
package com.fenmelia.drmind.helpline.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hbb20.CountryCodePicker;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.helpline.adapter.HelplineAdapter;
import com.fenmelia.drmind.helpline.model.HelplineViewModel;

import app.home.MainActivity;
import app.medico.repo.MedicoRepository;
import app.cache.AppPrefs;
import app.api.model.ClinicListResponse;
import app.api.model.DeviceIdRequest;
import app.api.model.FeedbackRequest;
import helpline.contract.HelplineListener;
import helpline.contract.HelplineMarker;
import helpline.ui.FeedbackSheet;
import helpline.ui.HelplineCountryListener;
import helpline.ui.HelplineFeedbackObserver;
import helpline.ui.HelplineInitRunnable;
import helpline.ui.HelplinePhoneObserver;
import app.ui.widget.NetworkRetryDialog;
import app.ui.AppUiHelper;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public class HelplineActivity extends MainActivity implements HelplineListener, HelplineMarker, NetworkRetryDialog.Listener {
    /**
     * Used as a MotionLayout progress value, so passing it to setProgress moves the layout back to
     * progress 0.
     */
    public static final int INITIAL_STATE = 0;

    @BindView(R.id.rv_helpline)
    public RecyclerView helplineRv;

    @BindView(R.id.img_old_phone)
    public AppCompatImageView oldPhoneImg;

    @BindView(R.id.motion_helpline)
    public MotionLayout motionLayoutHelpline;

    @BindView(R.id.country_pick)
    public CountryCodePicker countryPickHelpline;

    /**
     * The same list object is handed to every adapter built when the end state is reached.
     */
    public final List<ClinicListResponse.ClinicData> helplines = new ArrayList<>();

    public HelplineViewModel viewModel4;
    public HelplineAdapter adapter;
    /**
     * Saved by submitFeedback so that onRetry can resend exactly the same values.
     */
    public String selectedCountryCode;
    public String userCountry, selectedPhone, selectedName;
    /**
     * 7 means the helpline list was requested last and 8 means feedback was sent last. It stays 0
     * until a request runs, and onRetry ignores any value other than 7 or 8.
     */
    public int requestState;

    /**
     * Created with this activity as its Listener, which is where onRetry comes from.
     */
    public NetworkRetryDialog contactHelper;
    public FeedbackSheet tracker;

    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_helpline);
        // The returned Unbinder is kept so that onDestroy can clear the bound view fields.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        // Scoped to this activity, so the same view model instance outlives configuration changes.
        viewModel4 = new ViewModelProvider(HelplineActivity.this).get(HelplineViewModel.class);
        contactHelper = NetworkRetryDialog.create(HelplineActivity.this, this);
        tracker = new FeedbackSheet();
        int colorBottom = this.getResources().getColor(R.color.helpline_bottom_view);
        getWindow().setNavigationBarColor(colorBottom);
        // Falls back to an empty string when no country is stored. The value is sent as the
        // country id in loadHelplines.
        userCountry = AppPrefs.getInstance().sharedPreferences.getString("_user_country", "");
        countryPickHelpline.setOnCountryChangeListener(new HelplineCountryListener(this));
        motionLayoutHelpline.setTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
                // The status bar takes the top color only for transitions that leave the start
                // state.
                if (startId == R.id.start) {
                    int colorTop = HelplineActivity.this.getResources().getColor(R.color.helpline_top_view);
                    AppUiHelper.setStatusBarColor(colorTop, HelplineActivity.this);
                }
            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                switch (currentId) {
                    case R.id.end:
                        Timber.i("end");
                        // A new adapter is created every time the end state is reached, so
                        // returning to it rebinds the list from scratch.
                        adapter = new HelplineAdapter(HelplineActivity.this, helplines, HelplineActivity.this);
                        helplineRv.setAdapter(adapter);
                        // Posted on the current thread's looper so that the runnable runs 150 ms
                        // after the adapter is attached.
                        new Handler().postDelayed(new HelplineInitRunnable(HelplineActivity.this), 150L);
                        break;
                    case R.id.collapse_helpline:
                        Timber.i("swipe_scroll_animate collapse_helpline");
                        int colorBottom = HelplineActivity.this.getResources().getColor(R.color.helpline_bottom_view);
                        AppUiHelper.setStatusBarColor(colorBottom, HelplineActivity.this);
                        break;
                    case R.id.expand_helpline:
                        Timber.i("swipe_scroll_animate expand_helpline");
                        int colorTop = HelplineActivity.this.getResources().getColor(R.color.helpline_top_view);
                        AppUiHelper.setStatusBarColor(colorTop, HelplineActivity.this);
                        // After expanding, progress is reset to INITIAL_STATE (0), which returns
                        // the layout to its start.
                        motionLayoutHelpline.setProgress(INITIAL_STATE);
                        break;
                    default:
                        Timber.i("default");
                        break;
                }
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding twice throws in the binding class. onDestroy calls it only once for each bind.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void dialNumber(String phoneNumber) {
        // ACTION_CALL dials without showing the dialer. It needs the CALL_PHONE permission, and
        // startActivity throws a SecurityException without it.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onFeedbackClosed() {
    }

    public final void loadHelplines() {
        String countryId = userCountry;
        // Set before the request is made so that a failure can be retried through onRetry case 7.
        requestState = 7;
        DeviceIdRequest helplineRequest = new DeviceIdRequest(countryId);
        MedicoRepository repository = viewModel4.repository;
        // Publish a loading state first, then let the API callback fill in the result.
        MutableLiveData<ApiResponse<ClinicListResponse>> data = new MutableLiveData<>();
        ApiResponse<ClinicListResponse> response = new ApiResponse<>();
        response.currentState = ApiResponse.State.LOADING;
        data.setValue(response);
        // The Retrofit call runs asynchronously, and its callback writes the final state into the
        // same LiveData.
        repository.api.getHelplineList(helplineRequest).enqueue(new MedicoRepository.ResponseCallback<>(data));
        // Each call installs a fresh LiveData and a new observer, so a retry replaces the list
        // slot in the view model.
        viewModel4.helplineList = data;
        viewModel4.helplineList.observe(HelplineActivity.this, new HelplinePhoneObserver(this));
    }

    @Override
    public void onCallDismissed() {
        // Opens this package's app details screen in system settings, in a new task.
        Intent intent =
                new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onRetry() {
        // Reruns whichever request set requestState last, using the arguments that request stored.
        switch (requestState) {
            case 7:
                loadHelplines();
                break;
            case 8:
                submitFeedback(selectedCountryCode, selectedPhone, selectedName);
                break;
            default:
                break;
        }
    }

    @Override
    public void submitFeedback(String code, String phoneNumber, String desc) {
        selectedCountryCode = code;
        selectedPhone = phoneNumber;
        selectedName = desc;
        // The arguments and state are recorded before sending, so a failed send can be repeated
        // unchanged through onRetry case 8.
        requestState = 8;
        // Argument order is code, description, two nulls, then phone.
        FeedbackRequest request = new FeedbackRequest(selectedCountryCode, selectedName, null, null, selectedPhone);
        // The repository returns the LiveData itself, unlike loadHelplines, which builds its own
        // LiveData and enqueues the call.
        viewModel4.helplineDetails = viewModel4.repository.sendFeedback(request);
        viewModel4.helplineDetails.observe(HelplineActivity.this, new HelplineFeedbackObserver(this));
    }
}
