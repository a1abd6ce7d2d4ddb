/*
 * Launch screen base that wraps each layout in a shared frame with a loading overlay and a
 * no-network view, fetches app config, and sends the user on to terms, walkthrough or home.
 * setContentView must run first, since it creates the view model, the retry dialog and the network
 * observer that the other methods use. The config request posts into a LiveData that
 * ApiResponseObserver watches, and the network retry dialog calls fetchConfig again through
 * onRetry. Each routing method starts the next activity with a fade and then finishes this one.
 */
package app.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.doctor.views.DoctorHomeActivity;
import com.fenmelia.drmind.home.HomeActivity;
import com.fenmelia.drmind.launch.TermsConditionActivity;
import com.fenmelia.drmind.model.BaseViewModel;
import com.fenmelia.drmind.walkthrough.WalkThroughActivity;
import app.medico.repo.MedicoRepository;
import app.cache.AppPrefs;
import app.ui.AppUiHelper;
import app.ui.widget.NetworkRetryDialog;
import app.ui.widget.NetworkStateLiveData;
import timber.log.Timber;

public class LaunchActivity extends AppCompatActivity implements NetworkRetryDialog.Listener {


    /**
     * Assigned in setContentView; routeToNextScreen and fetchConfig dereference it, so they need
     * that call to have run first.
     */
    public BaseViewModel viewModel;

    /**
     * openTerms parses this with Integer.valueOf, so it must hold a decimal integer string by
     * then, or a NumberFormatException is thrown.
     */
    public String termsServiceId;

    public NetworkRetryDialog networkMonitor;
    public FrameLayout rootContainer;
    public View loadingView;
    public View noNetworkLayout;

    @Override
    public void onRetry() {
        fetchConfig();
    }

    /**
     * The checks run in order. A user who has not accepted terms sees terms even on first launch.
     * Only after acceptance does a first launch go to the walkthrough, and every other case goes
     * home.
     */
    public final void routeToNextScreen() {
        if (!viewModel.preferences.sharedPreferences.getBoolean("_terms_condition", false)) {
            openTerms(true, false, false);
        } else if (viewModel.isFirstTimeAppLaunch()) {
            openWalkThrough();
        } else {
            openHome();
        }
    }


    public void fetchConfig() {
        Timber.i("getConfigData update");
        MedicoRepository repository = viewModel.repository;
        // A new LiveData is made on every call, so a retry gets a fresh observer and does not
        // reuse the earlier result.
        MutableLiveData data = new MutableLiveData<>();
        ApiResponse response = new ApiResponse<>();
        // The LOADING state is set synchronously before the request is queued, so the observer's
        // first emission is the loading state.
        response.currentState = ApiResponse.State.LOADING;
        data.setValue(response);
        // queue the config request; the callback posts its result into data
        repository.api.getConfigApp().enqueue(new MedicoRepository.ResponseCallback<>(data));
        data.observe(this, new ApiResponseObserver(this));

    }


    public void openHome() {
        Intent intent;
        // user type 1 opens the doctor home
        if (AppPrefs.getInstance().getUserType() == 1) {
            intent = new Intent(this, DoctorHomeActivity.class);
        } else {
            intent = new Intent(this, HomeActivity.class);
        }
        // CLEAR_TOP pops any existing instance of the target and the activities above it, instead
        // of stacking a duplicate.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }


    /**
     * All three flags are passed through as extras. routeToNextScreen uses true, false, false for
     * a user who has not yet accepted terms.
     */
    public final void openTerms(boolean isTermsServer, boolean policyUpdate, boolean isPolicyUpdateTitle) {

        Timber.i("Terms  %s ", isTermsServer + "policyUpdate" + policyUpdate);
        Intent intent = new Intent(this, TermsConditionActivity.class);
        intent.putExtra("isTermsServer", isTermsServer);
        intent.putExtra("policyUpdate", policyUpdate);
        intent.putExtra("isPolicyUpdateTitle", isPolicyUpdateTitle);
        intent.putExtra("termServiceId", Integer.valueOf(termsServiceId));
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();


    }


    public void openWalkThrough() {
        Intent intent = new Intent(this, WalkThroughActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }




    public void showError2(String message) {
        AppUiHelper.showStyledSnackbar(
                getWindow().getDecorView().getRootView(),
                message,
                getResources().getColor(R.color.dark_grey),
                getResources().getColor(R.color.colorAccent),
                R.drawable.ic_error_icon);
    }


    /**
     * Showing is immediate: the view becomes visible and then fades to opaque. Hiding fades to
     * transparent over 300 ms, then runs HideProgressRunnable. Does nothing if setContentView has
     * not yet found the loading view.
     */
    public void setLoadingView(boolean showView) {
        Timber.i("setLoadingView");
        try {
            if (loadingView == null) {
                return;
            }

            if (showView) {
                loadingView.setVisibility(View.VISIBLE);
                loadingView.animate().alpha(1.0f);

            } else {

                loadingView.animate().alpha(0.0f).setDuration(300).
                        withEndAction(new HideProgressRunnable(this));

            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    public void onDestroy() {
        super.onDestroy();
        // The retry dialog is created in setContentView, so it is null if that never ran.
        if (networkMonitor != null)
            networkMonitor.dismiss();
    }


    
    @Override
    public void setContentView(int layoutResID) {

        final LayoutInflater inflater = getLayoutInflater();
        // The frame is inflated with no parent and is handed to setContentView(View) below. That
        // is a different overload, so this override does not recurse.
        final View baseView = inflater.inflate(R.layout.activity_base_launch, null);
        rootContainer = baseView.findViewById(R.id.container);

        AppUiHelper.hideKeyboard(this);
        loadingView = baseView.findViewById(R.id.layout_loading_view);
        noNetworkLayout = baseView.findViewById(R.id.no_nw_layout);

        // Inflated against the container for its layout params, but with attachToRoot false, so it
        // is added explicitly on the next line.
        final View contentView = getLayoutInflater().inflate(layoutResID, rootContainer, false);
        rootContainer.addView(contentView);

        // The walkthrough layout is the only one that skips the font-scale adjustment.
        if (layoutResID != R.layout.activity_walkthrough) {
            AppUiHelper.applyFontScale(this, getResources().getConfiguration());

        }

        setContentView(baseView);
        viewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        new NetworkStateLiveData(this).observe(this, new BannerNetworkObserver(this));

        networkMonitor = NetworkRetryDialog.create(this, this);

    }

    /**
     * Closing the retry dialog takes no action here, while a retry reloads the config.
     */
    @Override
    public void onClose() {}
}
