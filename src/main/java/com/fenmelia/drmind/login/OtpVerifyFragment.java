/*
 * Screen for entering a six-digit SMS code, used in two flows that onAttach chooses by the host's
 * type. The login flow (PhoneVerificationView) reads the phone number and resend token from the
 * shared LoginViewModel. The account flow (PhoneVerificationListener) takes the verification id
 * and number from navigation arguments. A 60-second timer runs before the resend link appears. In
 * the login flow, a true phoneLoginResult hides the verify button and starts a dots animation. On
 * verify, the typed code becomes a PhoneAuthCredential that is handed to the host.
 */
package com.fenmelia.drmind.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.login.model.LoginViewModel;
import com.fenmelia.drmind.my_account.model.MyAccountViewModel;
import com.fenmelia.drmind.third_party.FenmeliaGradientTextView;

import app.account.ui.PhoneVerificationListener;
import app.login.listeners.OtpVerifyFragmentArgs;
import app.login.listeners.ResendTokenObserver;
import app.login.verification.PhoneVerificationView;
import timber.log.Timber;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class OtpVerifyFragment extends Fragment {


  public LoginViewModel loginViewModel;
  public MyAccountViewModel accountViewModel;
  public PhoneVerificationView loginCallback;
  public PhoneVerificationListener phoneAuthCallback;

  public static final int DEFAULT_OTP_FLAG = 0;
  /**
   * Counts resend taps in the login flow. The first three taps raise it to 1, 2 and 3 and call
   * showResendButton; the fourth finds 3 and calls showResendOption, which resets it to 0.
   */
  public int resendAttempts = 0;

  @BindView(R.id.tv_otp_clock_time) public AppCompatTextView otpTimeTv;
  @BindView(R.id.msg_otp_verify_number) public AppCompatTextView msgOtpVerifyNumber;
  @BindView(R.id.resend_otp) public FenmeliaGradientTextView resendOtp;
  @BindView(R.id.tv_try_new_number) public FenmeliaGradientTextView tryNewNumberTv;
  @BindView(R.id.otp_pinView) public PinView otpPinView;
  @BindView(R.id.otp_verify_btn) public MaterialButton otpVerify;
  @BindView(R.id.tv_getting_ready_login) public AppCompatTextView gettingReadyTv;
  @BindView(R.id.time_clock_group) public Group timeClockGroup;

  public Unbinder unbinder;
  public Handler handler;
  public Runnable dotsRunnable;
  public CountDownTimer resendTimer;
  /**
   * Set in onAttach, which runs before onViewCreated, so the flow is known when the view model is
   * chosen.
   */
  public boolean isAccountFlow;
  public String verificationId;

  public OtpVerifyFragment() {
    // Required empty public constructor
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_otp, container, false);
    Timber.i("OtpVerifyFragment SCREEN");
    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    // Skips all setup when the fragment is no longer attached, because the view models need the
    // activity.
    if (!isAdded() || getActivity() == null) {
      return;
    }
    unbinder = ButterKnife.bind(this, view);
    // An account flow without arguments leaves verificationId null, and onClickVerifyOtp then does
    // nothing.
    if (isAccountFlow) {
      accountViewModel = new ViewModelProvider(getActivity()).get(MyAccountViewModel.class);
      if (getArguments() != null) {
        verificationId = OtpVerifyFragmentArgs.fromBundle(getArguments()).getVerificationId();
        showPhoneNumber(OtpVerifyFragmentArgs.fromBundle(getArguments()).getMobileNumber());
      }
    } else {
      loginViewModel = new ViewModelProvider(getActivity()).get(LoginViewModel.class);
      showPhoneNumber(loginViewModel.phoneNumber);
      // The activity is the owner here, so this observer lives as long as the activity rather than
      // this view.
      loginViewModel.resendToken.observe(getActivity(), ResendTokenObserver.INSTANCE);
    }

    // counts down the minute before the code can be resent
    resendTimer = new CountDownTimer(60000, 1000) {
      @Override public void onTick(long millisUntilFinished) {
        NumberFormat f = new DecimalFormat("00");
        otpTimeTv.setText((new StringBuilder()).append("00:").append(f.format(millisUntilFinished / 1000)).toString());
        Timber.i("tick.. %s", millisUntilFinished / 1000);
      }

      // When time runs out, the resend link takes the place of the clock and the try-new-number
      // link.
      @Override public void onFinish() {
        resendOtp.setVisibility(View.VISIBLE);
        timeClockGroup.setVisibility(View.GONE);
        tryNewNumberTv.setVisibility(View.GONE);
      }
    }.start();

    if (handler == null) handler = new Handler();
    if (dotsRunnable == null) {
      // cycles one to three trailing dots on the loading text
      dotsRunnable = new Runnable() {
        int dotCount = 0;

        @Override public void run() {
          dotCount++;
          if (dotCount == 1) {
            setLoadingText(OtpVerifyFragment.this, ".");
          } else if (dotCount == 2) {
            setLoadingText(OtpVerifyFragment.this, "..");
          } else if (dotCount == 3) {
            setLoadingText(OtpVerifyFragment.this, "...");
          }
          if (dotCount == 3) {
            dotCount = 0;
          }

          // Reposts every 200 ms until onDestroyView removes it.
          handler.postDelayed(this, 200);
        }
      };
    }

    if (!isAccountFlow) {
      loginViewModel.phoneLoginResult.observe(getViewLifecycleOwner(), new Observer() {
        @Override public void onChanged(Object verificationState) {

          // The LiveData value is cast straight to boolean, so it must hold a non-null Boolean.
          boolean flag = (boolean) verificationState;
          if (flag && isAdded()) {
            if (!(otpVerify == null)) {
              otpVerify.setVisibility(View.GONE);
              // DEFAULT_OTP_FLAG is 0, so the dots loop starts on the next turn of the message
              // queue.
              handler.postDelayed(dotsRunnable, DEFAULT_OTP_FLAG);
            }
          }
        }
      });
    }
  }

  public static void setLoadingText(OtpVerifyFragment  loginFragment, String s) {
    String defText = loginFragment.getString(R.string.txt_loading) + s;
    loginFragment.gettingReadyTv.setText(defText);
  }

  /**
   * Resets the resend counter and hides both the resend link and the clock. Only the login flow
   * gets the try-new-number link back.
   */
  public void showResendOption() {
    resendAttempts = 0;
    resendOtp.setVisibility(View.GONE);
    if (!isAccountFlow) {
      tryNewNumberTv.setVisibility(View.VISIBLE);
    }
    timeClockGroup.setVisibility(View.GONE);
  }

  public final void showPhoneNumber(String phoneNumber) {
    if (phoneNumber != null) {
      // Keeps the last three characters, so "9876543210" becomes "210" and is shown as the message
      // plus " --210". Math.max keeps a string shorter than three characters whole.
      phoneNumber = phoneNumber.substring(Math.max(phoneNumber.length() - 3, 0));
      phoneNumber = getString(R.string.msg_otp_six_digit_verify) + " --" + phoneNumber;
      msgOtpVerifyNumber.setText(phoneNumber);
    }
  }


  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // A host that implements both interfaces is treated as the login flow because that check comes
    // first. A host with neither throws.
    if (context instanceof PhoneVerificationView) {
      loginCallback = (PhoneVerificationView) context;
      isAccountFlow = false;
    } else if(context instanceof PhoneVerificationListener) {
      phoneAuthCallback = (PhoneVerificationListener) context;
      isAccountFlow = true;
    } else {
      throw new ClassCastException("you can access this class");
    }
  }

  @OnClick(R.id.resend_otp) public void onClickResendOtp() {
    // Only the login flow resends; in the account flow loginCallback is null and the tap does
    // nothing.
    if (loginCallback != null) {
      if (resendAttempts != 3) {
        resendAttempts += 1;
        loginCallback.showResendButton();
      } else {
        showResendOption();
      }
    }
  }

  @OnClick(R.id.tv_try_new_number) public void onClickTryNewNumberOtp() {
    loginViewModel.phoneNumber = null;
    NavHostFragment.findNavController(this)
        .navigate(R.id.action_otpVerifyFragment_to_patientLoginFragment, null, null);
  }

  @OnClick(R.id.otp_verify_btn) public void onClickVerifyOtp() {
    Timber.i("Count %s", otpPinView.getText());
    // The tap is ignored unless exactly six characters have been entered.
    if (otpPinView.getEditableText().length() == 6) {
      if (isAccountFlow) {
        if (phoneAuthCallback != null && verificationId != null) {
          Timber.i("phone cred %s", accountViewModel.deviceIdCache + "/n" + verificationId);
          // The account flow passes verificationId first, while the login flow passes
          // countryCodeName, where LoginActivity.onCodeSent keeps the verification id.
          PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, otpPinView.getEditableText().toString());
          phoneAuthCallback.onCredentialReceived(credential);
        }
      } else if(loginCallback != null) {
        Timber.i("phone cred %s", loginViewModel.countryCodeName);
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(loginViewModel.countryCodeName, otpPinView.getEditableText().toString());
        loginCallback.onCredentialReceived(credential);
      }

    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // The callback has to be removed before handler is nulled; otherwise a queued run would call
    // postDelayed on null.
    if (handler != null && dotsRunnable != null) {
      handler.removeCallbacks(dotsRunnable);
    }
    handler = null;
    dotsRunnable = null;
    if (resendTimer != null) {
      // Cancelling stops onTick and onFinish from touching views that are about to be unbound.
      resendTimer.cancel();
    }
    if (unbinder != null) unbinder.unbind();
  }
}
