/*
 * Terms-of-service screen that reads its flags and termServiceId from the launch intent and, 300
 * ms later, runs TermsRetryRunnable. It wires the checkbox and the link text to their listeners.
 * fetchTermsOfService and submitConsent each raise their own counter and send the reply to an
 * observer bound to this activity's lifecycle. handleTermsFailure closes the screen three seconds
 * after it is called.
 */
package com.fenmelia.drmind.launch;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.model.BaseViewModel;

import app.medico.repo.MedicoRepository;
import app.api.model.CategoryIdRequest;
import app.home.LaunchActivity;
import app.launch.listeners.TermsBottomSheetFragment;
import app.launch.listeners.TermsCheckedListener;
import app.launch.listeners.TermsClickListener;
import app.launch.listeners.TermsResponseObserver;
import app.launch.listeners.TermsRetryRunnable;
import app.launch.listeners.TosResponseObserver;
import app.ui.AppUiHelper;
import timber.log.Timber;

public class TermsConditionActivity extends LaunchActivity {

  public AppCompatTextView termsLinkTv;

  public String termsUrl;
  public boolean fullScreen;
  public boolean policyUpdate;
  public boolean isPolicyUpdateTitle;

  public static final int DEFAULT_TERMS_ID = 0;
  public int termServiceId;
  public int consentAttempts = 0;
  /**
   * fetchRetryCount and submitRetryCount each rise by one per call of the matching method and are
   * not reset in this class.
   */
  public int fetchRetryCount = 0;
  public int submitRetryCount = 0;

  public TermsBottomSheetFragment consentCallback;
  public MaterialCheckBox termsCheckBox;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppUiHelper.applyFontScale(this, getResources().getConfiguration());
    final int black = getResources().getColor(R.color.color_white);
    // update the navigation bar
    final Window window = getWindow();
    // The navigation bar color is set before setContentView and is read from color_white.
    window.setNavigationBarColor(black);
    setContentView(R.layout.activity_terms_condition);
    termsLinkTv = findViewById(R.id.tv_terms_conditions_link);

    if (getIntent() != null) {
      // getExtras() is used without a null check, so the launch intent must carry extras. Missing
      // keys give false for the booleans and 0 for termServiceId.
      fullScreen = getIntent().getExtras().getBoolean("isTermsServer");
      policyUpdate = getIntent().getExtras().getBoolean("policyUpdate");
      isPolicyUpdateTitle = getIntent().getExtras().getBoolean("isPolicyUpdateTitle");
      termServiceId = getIntent().getExtras().getInt("termServiceId");
      Handler handler = new Handler();
      // A delayed post runs only after onCreate returns, so termsCheckBox and the listeners below
      // are already set when the runnable fires.
      handler.postDelayed(new TermsRetryRunnable(this), 300);
    }
    Timber.i("tos %s", termsUrl);
    termsCheckBox = findViewById(R.id.checkBox_terms_condition);
    termsCheckBox.setOnCheckedChangeListener(new TermsCheckedListener(this));
    termsLinkTv.setOnClickListener(new TermsClickListener(this));
  }

  public final void fetchTermsOfService() {
    // The counter is raised before the request, so it also counts the attempt being made now.
    fetchRetryCount += 1;
    viewModel.getConsent(termServiceId).observe(this, new TosResponseObserver(this));
  }

  public final void submitConsent() {
    submitRetryCount += 1;
    BaseViewModel model = viewModel;
    // The consent request carries the same termServiceId that fetchTermsOfService uses.
    CategoryIdRequest request = new CategoryIdRequest(termServiceId);
    MedicoRepository repository = model.repository;
    // publish the loading state before the request is sent
    MutableLiveData data = new MutableLiveData<>();
    ApiResponse response = new ApiResponse<>();
    response.currentState = ApiResponse.State.LOADING;
    data.setValue(response);
    // ResponseCallback writes the reply into the same LiveData. Observing after enqueue loses
    // nothing, because LiveData hands its latest value to an observer once it becomes active.
    repository.api.sendConsent(request).enqueue(new MedicoRepository.ResponseCallback<>(data));
    data.observe(this, new TermsResponseObserver(this));
  }

  @Override public void onDestroy() {
    super.onDestroy();
    Timber.i("onDestroy");
  }

  /**
   * The terms could not be fetched or accepted after the retries: the flow cannot go on, so the
   * screen closes once the message has been shown.
   */
  public void handleTermsFailure() {
    // The delay leaves the failure message on screen for 3000 ms before finish runs.
    new Handler().postDelayed(this::finish, 3000);
  }
}
